// Stand-in for the Moloco SDK's b_2: only the members the fragment calls.
package com.moloco.sdk.internal.services.bidtoken.providers;

public final class b_2 implements j<Object> {
    public b_2(Object storageInfo) {
    }
}
