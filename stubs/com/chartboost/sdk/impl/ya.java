// Stand-in for the Chartboost SDK's ya: only the members the fragments call.
package com.chartboost.sdk.impl;

import com.chartboost.sdk.ads.Interstitial;
import com.chartboost.sdk.callbacks.InterstitialCallback;
import com.chartboost.sdk.internal.Model.CBError;

public class ya {
    public void a() {}

    public void a(String location, CBError.b_2 error) {}

    public void a(Interstitial ad, InterstitialCallback callback, String clickId) {}

    public boolean b() {
        return false;
    }

    public void b(Interstitial ad, InterstitialCallback callback) {}
}
