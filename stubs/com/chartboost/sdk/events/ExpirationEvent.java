// Stand-in for the Chartboost SDK's ExpirationEvent: only the members the fragments call.
package com.chartboost.sdk.events;

public class ExpirationEvent {}
