package app.device;

import app.push.PushManager;

public final class LoggerHolder {
    public final PushManager pushManager;

    /**
     * Captures the push manager once, so it must be built after PushServices has assigned it.
     */
    public LoggerHolder(PushServices services) {
        this.pushManager = services.pushManager;
    }
}
