package app.device;

import app.push.PushManager;

public final class LoggerProvider {
    public final PushManager pushManager;

    /**
     * Captures the push manager once, so it must be built after PushServices has assigned it.
     */
    public LoggerProvider(PushServices services) {
        this.pushManager = services.pushManager;
    }
}
