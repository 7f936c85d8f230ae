// Stand-in for the Moloco SDK's c_2: only the members the fragment calls.
package com.moloco.sdk.internal.services.bidtoken.providers;

public final class c_2 implements j<Object> {
    public c_2(Object displayInfo) {
    }
}
