package app.device;

import app.push.PushManager;

public final class LoggerHolder {
    public final PushManager logger;

    /**
     * Captures the coordinator once, so it must be built after PushServices has assigned it.
     */
    public LoggerHolder(PushServices services) {
        this.logger = services.logCoordinator;
    }
}
