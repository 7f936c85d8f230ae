// Stand-in for the Moloco SDK's EventHandler: only the members the fragment calls.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers;

public interface EventHandler {
    void handleEvent(String event);
}
