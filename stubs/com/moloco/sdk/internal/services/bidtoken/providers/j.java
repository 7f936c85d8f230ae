// Stand-in for the Moloco SDK's j: only the members the fragment calls.
package com.moloco.sdk.internal.services.bidtoken.providers;

public interface j<T> {
}
