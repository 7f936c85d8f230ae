// Stand-in for the Chartboost SDK's j: only the members the fragments call.
package com.chartboost.sdk.impl;

public class j {
    public j(s adType) {}
}
