// Stand-in for the Chartboost SDK's ShowEvent: only the members the fragments call.
package com.chartboost.sdk.events;

public class ShowEvent {
    public ShowEvent(String adId, Object ad) {}
}
