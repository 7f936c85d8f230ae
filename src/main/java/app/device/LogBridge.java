package app.device;

import app.push.PushManager;

public final class LogBridge {
    public final PushManager pushManager;

    /**
     * Captures the push manager once, so it must be built after PushServices has assigned it.
     */
    public LogBridge(PushServices services) {
        this.pushManager = services.pushManager;
    }

    public final void subscribeToTopic(String topic) {
        this.pushManager.subscribeToTopic(topic);
    }
}
