// Stand-in for the Mintegral SDK's SdkLogger: only the members the fragment calls.
package com.mbridge.msdk.foundation.tools;

public final class SdkLogger {
    public static void logError(String tag, String msg) {
        System.out.println("E/" + tag + ": " + msg);
    }

    public static void logDetail(String tag, String msg) {
        System.out.println("D/" + tag + ": " + msg);
    }
}
