// Stand-in for the Moloco SDK's s: only the members the fragment calls.
package com.moloco.sdk.internal.services.bidtoken.providers;

public final class s implements j<Object> {
    public s(Object memoryInfo) {
    }
}
