package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer

import android.webkit.JavascriptInterface
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.EventHandler
import org.json.JSONException

/**
 * JavaScript Interface to forward callbacks from Template to Application.
 */
internal class TemplateJavascriptInterface(
    private val eventHandler: EventHandler,
) {
    /**
     * Handle interactions from creative.
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun onEvent(event: String) {
        // WebView calls this on its bridge thread, not the main thread; the raw event string goes
        // straight to the handler.
        eventHandler.handleEvent(event)
    }

    /**
     * Allow logging in JavaScript.
     */
    @JavascriptInterface
    fun log(message: String) {
        // Creative-supplied text is logged as-is under one fixed tag.
        MolocoLogger.info(TAG, message)
    }

    /**
     * Returns Moloco Android SDK version to the creative.
     */
    @JavascriptInterface
    fun sdkVersion(): String = "4.0.0"

    private companion object {
        private const val TAG: String = "TemplateJavascript"
    }
}
