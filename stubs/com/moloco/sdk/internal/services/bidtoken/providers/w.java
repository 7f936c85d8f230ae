// Stand-in for the Moloco SDK's w: only the members the fragment calls.
package com.moloco.sdk.internal.services.bidtoken.providers;

public final class w implements j<Object> {
    public w() {
    }
}
