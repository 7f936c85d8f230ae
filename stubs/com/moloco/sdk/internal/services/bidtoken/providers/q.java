// Stand-in for the Moloco SDK's q: only the members the fragment calls.
package com.moloco.sdk.internal.services.bidtoken.providers;

import kotlin.jvm.functions.Function0;

public final class q implements j<Object> {
    public q(Function0<?> scheduler) {
    }
}
