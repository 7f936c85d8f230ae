// Stand-in for the Chartboost SDK's Interstitial: only the members the fragments call.
package com.chartboost.sdk.ads;

public class Interstitial {
    private final String location;

    public Interstitial(String location) {
        this.location = location;
    }

    public String getLocation() {
        return location;
    }
}
