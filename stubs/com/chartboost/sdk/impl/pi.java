// Stand-in for the Chartboost SDK's pi: only the members the fragments call.
package com.chartboost.sdk.impl;

public class pi {
    public k2.Tree w() {
        return null;
    }
}
