// Stand-in for the Chartboost SDK's ImpressionEvent: only the members the fragments call.
package com.chartboost.sdk.events;

public class ImpressionEvent {}
