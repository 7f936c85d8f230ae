// Stand-in for the Chartboost SDK's s: only the members the fragments call.
package com.chartboost.sdk.impl;

public enum s { INTERSTITIAL }
