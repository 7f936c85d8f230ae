// Stand-in for the Chartboost SDK's DismissEvent: only the members the fragments call.
package com.chartboost.sdk.events;

public class DismissEvent {}
