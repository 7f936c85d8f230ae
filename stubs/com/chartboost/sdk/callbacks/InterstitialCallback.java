// Stand-in for the Chartboost SDK's InterstitialCallback: only the members the fragments call.
package com.chartboost.sdk.callbacks;

import com.chartboost.sdk.events.CacheError;
import com.chartboost.sdk.events.CacheEvent;
import com.chartboost.sdk.events.ClickError;
import com.chartboost.sdk.events.ClickEvent;
import com.chartboost.sdk.events.DismissEvent;
import com.chartboost.sdk.events.ExpirationEvent;
import com.chartboost.sdk.events.ImpressionEvent;
import com.chartboost.sdk.events.ShowError;
import com.chartboost.sdk.events.ShowEvent;

/**
 * Lists the seven callbacks that ChartboostFragmentsTest's Rec implements; each gets an event, and
 * click, load and show also get an error that may be null.
 */
public interface InterstitialCallback {
    void onAdClicked(ClickEvent event, ClickError error);

    void onAdDismiss(DismissEvent event);

    void onAdExpired(ExpirationEvent event);

    void onAdLoaded(CacheEvent event, CacheError error);

    void onAdRequestedToShow(ShowEvent event);

    void onAdShown(ShowEvent event, ShowError error);

    void onImpressionRecorded(ImpressionEvent event);
}
