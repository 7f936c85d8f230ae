// Stand-in for the Chartboost SDK's ma: only the members the fragments call.
package com.chartboost.sdk.impl;

public class ma extends qh {
    // the error type passed in, kept so it can be observed
    public final th.f_2 errorType;

    public ma(th.f_2 errorType, String value, Object c, Object d, Object e, Object f, int mask, Object marker) {
        super(null, null);
        this.errorType = errorType;
    }
}
