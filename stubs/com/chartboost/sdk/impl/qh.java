// Stand-in for the Chartboost SDK's qh: only the members the fragments call.
package com.chartboost.sdk.impl;

public class qh {
    private final th type;
    private final Long timeMs;

    public qh(th type, Long timeMs) {
        this.type = type;
        this.timeMs = timeMs;
    }

    public th f() {
        return type;
    }

    public Long i() {
        return timeMs;
    }
}
