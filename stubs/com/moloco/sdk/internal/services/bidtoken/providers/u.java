// Stand-in for the Moloco SDK's u: only the members the fragment calls.
package com.moloco.sdk.internal.services.bidtoken.providers;

public final class u implements j<Object> {
    public u(Object audioInfo) {
    }
}
