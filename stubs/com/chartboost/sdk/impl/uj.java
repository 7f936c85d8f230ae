// Stand-in for the Chartboost SDK's uj: only the members the fragments call.
package com.chartboost.sdk.impl;

import java.net.URL;

public class uj {
    public URL z() {
        return null;
    }
}
