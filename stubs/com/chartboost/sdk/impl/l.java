// Stand-in for the Chartboost SDK's l: only the members the fragments call.
package com.chartboost.sdk.impl;

public class l {}
