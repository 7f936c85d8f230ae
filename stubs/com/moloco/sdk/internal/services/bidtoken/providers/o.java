// Stand-in for the Moloco SDK's o: only the members the fragment calls.
package com.moloco.sdk.internal.services.bidtoken.providers;

public final class o implements j<Object> {
    public o(Object screenInfo, Object densityInfo) {
    }
}
