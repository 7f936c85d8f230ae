package app.device;

import app.push.PushManager;

public final class LogBridge {
    public final PushManager logger;

    /**
     * Captures the coordinator once, so it must be built after PushServices has assigned it.
     */
    public LogBridge(PushServices services) {
        this.logger = services.logCoordinator;
    }

    public final void log(String message) {
        this.logger.subscribeToTopic(message);
    }
}
