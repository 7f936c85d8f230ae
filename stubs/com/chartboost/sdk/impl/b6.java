// Stand-in for the Chartboost SDK's b6: only the members the fragments call.
package com.chartboost.sdk.impl;

public class b6 {}
