// Stand-in for the Moloco SDK's e_2: only the members the fragment calls.
package com.moloco.sdk.internal.ilrd;

public final class e_2 {
}
