// Stand-in for the Moloco SDK's m: only the members the fragment calls.
package com.moloco.sdk.internal.services.bidtoken.providers;

import java.util.List;

public final class m implements l {
    public final List<j<?>> providers;

    public m(List<j<?>> providers) {
        this.providers = providers;
    }
}
