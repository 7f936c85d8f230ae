// Stand-in for the Chartboost SDK's jb: only the members the fragments call.
package com.chartboost.sdk.impl;

public final class jb {
    public static void e(String message) {}
}
