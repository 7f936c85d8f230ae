// Stand-in for the Chartboost SDK's ClickError: only the members the fragments call.
package com.chartboost.sdk.events;

public class ClickError {}
