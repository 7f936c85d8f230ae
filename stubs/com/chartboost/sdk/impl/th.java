// Stand-in for the Chartboost SDK's th: only the members the fragments call.
package com.chartboost.sdk.impl;

public interface th {
    String getValue();

    enum f_2 { TOO_MANY_EVENTS }
}
