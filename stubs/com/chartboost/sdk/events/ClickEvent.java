// Stand-in for the Chartboost SDK's ClickEvent: only the members the fragments call.
package com.chartboost.sdk.events;

public class ClickEvent {}
