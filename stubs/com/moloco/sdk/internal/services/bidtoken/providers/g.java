// Stand-in for the Moloco SDK's g: only the members the fragment calls.
package com.moloco.sdk.internal.services.bidtoken.providers;

public final class g implements j<Object> {
    public g(Object batteryInfo) {
    }
}
