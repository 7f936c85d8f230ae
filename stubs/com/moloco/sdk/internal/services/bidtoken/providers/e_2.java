// Stand-in for the Moloco SDK's e_2: only the members the fragment calls.
package com.moloco.sdk.internal.services.bidtoken.providers;

public final class e_2 implements j<Object> {
    public e_2(Object context) {
    }
}
