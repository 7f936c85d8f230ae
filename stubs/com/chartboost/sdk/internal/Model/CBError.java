// Stand-in for the Chartboost SDK's CBError: only the members the fragments call.
package com.chartboost.sdk.internal.Model;

public class CBError {
    public enum b_2 { INVALID_RESPONSE }
}
