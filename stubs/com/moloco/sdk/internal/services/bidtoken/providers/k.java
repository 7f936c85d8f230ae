// Stand-in for the Moloco SDK's k: only the members the fragment calls.
package com.moloco.sdk.internal.services.bidtoken.providers;

public final class k {
}
