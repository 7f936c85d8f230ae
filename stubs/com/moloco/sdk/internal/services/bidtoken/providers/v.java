// Stand-in for the Moloco SDK's v: only the members the fragment calls.
package com.moloco.sdk.internal.services.bidtoken.providers;

public final class v implements j<Object> {
    public v(com.moloco.sdk.internal.services.bidtoken.t tcfProvider) {
    }
}
