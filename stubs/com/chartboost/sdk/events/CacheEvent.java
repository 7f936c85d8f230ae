// Stand-in for the Chartboost SDK's CacheEvent: only the members the fragments call.
package com.chartboost.sdk.events;

public class CacheEvent {
    public CacheEvent(String adId, Object ad) {}
}
