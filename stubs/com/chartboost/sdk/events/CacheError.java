// Stand-in for the Chartboost SDK's CacheError: only the members the fragments call.
package com.chartboost.sdk.events;

public class CacheError {
    public enum Code { TIMEOUT, INTERNAL, SESSION_NOT_STARTED }

    // the code passed in, kept so it can be observed
    public final Code code;

    public CacheError(Code code) {
        this(code, null);
    }

    public CacheError(Code code, Exception exception) {
        this.code = code;
    }
}
