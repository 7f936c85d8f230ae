/*
 * Checks two fragments of the Moloco SDK. l.a.a() must return an m whose providers are eleven
 * classes in a fixed order, and a new object on each call. TemplateJavascriptInterface.onEvent
 * must pass its raw string to the EventHandler unchanged.
 */
package com.moloco.sdk

import com.moloco.sdk.internal.services.bidtoken.providers.b_2
import com.moloco.sdk.internal.services.bidtoken.providers.c_2
import com.moloco.sdk.internal.services.bidtoken.providers.e_2
import com.moloco.sdk.internal.services.bidtoken.providers.g
import com.moloco.sdk.internal.services.bidtoken.providers.i
import com.moloco.sdk.internal.services.bidtoken.providers.l
import com.moloco.sdk.internal.services.bidtoken.providers.m
import com.moloco.sdk.internal.services.bidtoken.providers.o
import com.moloco.sdk.internal.services.bidtoken.providers.q
import com.moloco.sdk.internal.services.bidtoken.providers.s
import com.moloco.sdk.internal.services.bidtoken.providers.u
import com.moloco.sdk.internal.services.bidtoken.providers.v
import com.moloco.sdk.internal.services.bidtoken.providers.w
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.TemplateJavascriptInterface
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.EventHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test

class MolocoFragmentsTest {
    @Test
    fun compositeHoldsElevenProvidersInOrder() {
        // The cast fails the test first if the result is not an m.
        val composite = l.a.a() as m
        assertEquals(
            listOf(
                w::class.java, v::class.java, s::class.java, e_2::class.java, u::class.java,
                i::class.java, c_2::class.java, o::class.java, g::class.java, b_2::class.java,
                q::class.java,
            ),
            composite.providers.map { it.javaClass },
        )
        // A second call must not return the same instance.
        assertNotSame(composite, l.a.a())
    }

    @Test
    fun onEventForwardsRawStringToHandler() {
        val received = mutableListOf<String>()
        val bridge = TemplateJavascriptInterface(object : EventHandler {
            override fun handleEvent(event: String) {
                received += event
            }
        })
        // The event text is JSON but is compared as a plain string, so it must reach the handler
        // exactly as given, with no parsing or re-encoding.
        val raw = """{"type":"click","x":1}"""
        bridge.onEvent(raw)
        assertEquals(listOf(raw), received)
    }
}
