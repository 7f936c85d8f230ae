/*
 * Unit tests of fragments of Chartboost's internal classes, built with stub dependencies. Two
 * tests drive e7 with qh events of two th types and check what e returns and the count map d. The
 * other two build a za over a Rec callback, fire its callbacks or its a(Throwable), and check what
 * Rec received along with lastC and lastD.
 */
package com.chartboost.sdk.impl

import com.chartboost.sdk.ads.Interstitial
import com.chartboost.sdk.callbacks.InterstitialCallback
import com.chartboost.sdk.events.*
import java.util.concurrent.TimeoutException
import org.junit.Assert.*
import org.junit.Test

class ChartboostFragmentsTest {
    /**
     * Records the arguments of onAdLoaded and onAdShown in call order, two entries per call, so
     * seen[1] and seen[3] are the errors of the first and second load.
     */
    private class Rec : InterstitialCallback {
        val seen = mutableListOf<Any?>()
        override fun onAdClicked(event: ClickEvent, error: ClickError?) {}
        override fun onAdDismiss(event: DismissEvent) {}
        override fun onAdExpired(event: ExpirationEvent) {}
        override fun onAdLoaded(event: CacheEvent, cacheError: CacheError?) { seen.addAll(listOf(event, cacheError)) }
        override fun onAdRequestedToShow(event: ShowEvent) {}
        override fun onAdShown(event: ShowEvent, error: ShowError?) { seen.addAll(listOf(event, error)) }
        override fun onImpressionRecorded(event: ImpressionEvent) {}
    }

    private val typeA = th { "a" }
    private val typeB = th { "b" }

    @Test
    fun e7PassesThreeThenOneErrorThenNull() {
        // Three typeA events at 1, 2 and 3 s come back unchanged; the fourth at 4 s gets an ma
        // carrying TOO_MANY_EVENTS, and the fifth gets null.
        val limiter = e7(3, 60)
        for (t in 1..3) {
            val event = qh(typeA, t * 1000L)
            assertSame(event, limiter.e(event))
        }
        val error = limiter.e(qh(typeA, 4000L))
        assertTrue(error is ma)
        assertEquals(th.f_2.TOO_MANY_EVENTS, (error as ma).errorType)
        assertNull(limiter.e(qh(typeA, 5000L)))
    }

    @Test
    fun e7WindowResetCountsFromOne() {
        val limiter = e7(3, 60)
        repeat(3) { limiter.e(qh(typeB, 0L)) }
        // After three events at 0 ms, one at 61 000 ms comes back unchanged, and d[typeB] is 1,
        // not 4.
        val later = qh(typeB, 61_000L)
        assertSame(later, limiter.e(later))
        assertEquals(1, limiter.d[typeB])
    }

    private fun newZa(rec: Rec) = za(ya(), rec, Interstitial("home"), b6())

    @Test
    fun wrapperForwardsLoadAndFlagsShowError() {
        val rec = Rec()
        val ad = newZa(rec)
        val loaded = CacheEvent("id", ad.e())
        ad.o.onAdLoaded(loaded, null)
        assertEquals(listOf(loaded, null), rec.seen)
        // A load with a null error leaves lastC true; later, a show with an error leaves lastD
        // false, and the error is still passed on to Rec.
        assertEquals(true, ad.lastC)

        val shown = ShowEvent("id", ad.e())
        val error = ShowError(ShowError.Code.INTERNAL)
        ad.o.onAdShown(shown, error)
        assertEquals(false, ad.lastD)
        assertSame(error, rec.seen.last())
    }

    @Test
    fun loadFailureMapsThrowableToCacheErrorCode() {
        val rec = Rec()
        val ad = newZa(rec)
        // A TimeoutException gives code TIMEOUT; any other throwable, here IllegalStateException,
        // gives INTERNAL.
        ad.a(TimeoutException())
        assertEquals(CacheError.Code.TIMEOUT, (rec.seen[1] as CacheError).code)
        ad.a(IllegalStateException())
        assertEquals(CacheError.Code.INTERNAL, (rec.seen[3] as CacheError).code)
    }
}
