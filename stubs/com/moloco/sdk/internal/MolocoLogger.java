// Stand-in for the Moloco SDK's MolocoLogger: only the members the fragment calls.
package com.moloco.sdk.internal;

public final class MolocoLogger {
    public static void info(String tag, String msg) {
        System.out.println(tag + ": " + msg);
    }
}
