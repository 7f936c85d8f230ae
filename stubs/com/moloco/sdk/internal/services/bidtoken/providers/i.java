// Stand-in for the Moloco SDK's i: only the members the fragment calls.
package com.moloco.sdk.internal.services.bidtoken.providers;

public final class i implements j<Object> {
    public i(Object connectionInfo) {
    }
}
