/*
 * Wraps an interstitial's callback so that each event is forwarded to k() cast to
 * InterstitialCallback, with the load and show events first setting flags through c and d. The ad
 * operations (show, click, invalidate, readiness) are passed to h() cast as ya. Failures are
 * mapped to TIMEOUT when the throwable is a TimeoutException and to INTERNAL otherwise. l() looks
 * up the renderable's URL that expiration watching uses.
 */
package com.chartboost.sdk.impl

import android.content.Context
import android.view.View
import com.chartboost.sdk.ads.Interstitial
import com.chartboost.sdk.callbacks.InterstitialCallback
import com.chartboost.sdk.events.CacheError
import com.chartboost.sdk.events.CacheEvent
import com.chartboost.sdk.events.ClickError
import com.chartboost.sdk.events.ClickEvent
import com.chartboost.sdk.events.DismissEvent
import com.chartboost.sdk.events.ExpirationEvent
import com.chartboost.sdk.events.ImpressionEvent
import com.chartboost.sdk.events.ShowError
import com.chartboost.sdk.events.ShowEvent
import com.chartboost.sdk.internal.Model.CBError
import java.net.URL
import java.util.concurrent.TimeoutException

class za(api: ya, callback: InterstitialCallback, interstitial: Interstitial, dependencyContainer: b6) :
    k2(interstitial, api, callback, dependencyContainer, j(s.INTERSTITIAL)) {

    /**
     * Only onAdLoaded, onAdRequestedToShow and onAdShown do more than forward; they update a flag
     * before forwarding, so the flag is already set when the outer callback runs.
     */
    @JvmField
    val o: InterstitialCallback = object : InterstitialCallback {

        override fun onAdClicked(event: ClickEvent, error: ClickError?) {
            (k() as InterstitialCallback).onAdClicked(event, error)
        }

        override fun onAdDismiss(event: DismissEvent) {
            (k() as InterstitialCallback).onAdDismiss(event)
        }

        override fun onAdExpired(event: ExpirationEvent) {
            (k() as InterstitialCallback).onAdExpired(event)
        }

        override fun onAdLoaded(event: CacheEvent, cacheError: CacheError?) {
            // c(true) runs whatever cacheError holds, so a failed load sets the flag as well.
            c(true)
            (k() as InterstitialCallback).onAdLoaded(event, cacheError)
        }

        override fun onAdRequestedToShow(event: ShowEvent) {
            d(true)
            (k() as InterstitialCallback).onAdRequestedToShow(event)
        }

        override fun onAdShown(event: ShowEvent, error: ShowError?) {
            // For example, a show that ends with a ShowError passes false here, replacing the true
            // set in onAdRequestedToShow.
            d(error == null)
            (k() as InterstitialCallback).onAdShown(event, error)
        }

        override fun onImpressionRecorded(event: ImpressionEvent) {
            (k() as InterstitialCallback).onImpressionRecorded(event)
        }
    }
    /**
     * Built once from k2.a(this) at construction, and f() always returns this same instance.
     */
    @JvmField
    val p: l = k2.a(this)

    override fun a(throwable: Throwable, showEvent: ShowEvent,) {
        // The throwable is wrapped in a new Exception, so a non-Exception Throwable still reaches
        // ShowError as its cause.
        val errorCode = if (throwable is TimeoutException)
            ShowError.Code.TIMEOUT
        else
            ShowError.Code.INTERNAL

        (k() as InterstitialCallback).onAdShown(showEvent, ShowError(errorCode, Exception(throwable)))
    }

    override fun i(): InterstitialCallback {
        return o
    }

    override fun f(): l {
        return p
    }

    override fun m() {
        (h() as ya).a("", CBError.b_2.INVALID_RESPONSE)
    }

    /**
     * The load is reported through i(), which is the wrapper o, so c(true) also runs after p().
     */
    override fun o() {
        p()
        i().onAdLoaded(CacheEvent("", e()), null)
    }

    override fun n(): Boolean {
        return (h() as ya).b()
    }

    override fun d() {
        (h() as ya).a()
    }

    override suspend fun b(context: Context): Result<Nothing?> {
        (h() as ya).b(e() as Interstitial, i())
        // Always succeeds; a failure in the ya call surfaces as a thrown exception, not as a
        // failed Result.
        return Result.success(null)
    }

    override fun l(): URL? {
        // The video renderable is either the first renderable or the first one nested inside it
        val renderables = g().g()?.c()?.t()
        // If the first renderable is neither uj nor pi, or the nested list is empty, the result is
        // null, which is logged and then returned.
        val videoRenderable = renderables?.firstOrNull() as? uj
            ?: (renderables?.firstOrNull() as? pi)?.w()?.t()?.firstOrNull() as? uj

        if (videoRenderable == null) {
            jb.e("Could not find VideoRenderable for ad with location ${(e() as Interstitial).location} to observe expiration.")
        }
        return videoRenderable?.z()
    }

    override fun a(view: View?, showEvent: ShowEvent) {
        (k() as InterstitialCallback).onAdShown(showEvent, null)
    }

    override fun b(sessionStarted: Boolean) {
        // Both branches use SESSION_NOT_STARTED: true reports it as a cache failure, false as a
        // show failure.
        if (sessionStarted) {
            (k() as InterstitialCallback).onAdLoaded(CacheEvent(null, e()), CacheError(CacheError.Code.SESSION_NOT_STARTED))
        } else {
            (k() as InterstitialCallback).onAdShown(ShowEvent(null, e()),
                ShowError(ShowError.Code.SESSION_NOT_STARTED))
        }
    }

    override fun a(currentClickId: String) {
        (h() as ya).a(e() as Interstitial, i(), currentClickId)
    }

    override fun a(throwable: Throwable) {
        val errorCode = if (throwable is TimeoutException)
            CacheError.Code.TIMEOUT
        else
            CacheError.Code.INTERNAL

        // Unlike the show-error path, a Throwable that is not an Exception passes a null cause
        // here. The report goes through i(), so c(true) runs.
        i().onAdLoaded(CacheEvent("", e()), CacheError(errorCode, throwable as? Exception))
    }
}
