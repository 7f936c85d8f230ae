/*
 * Forwards status callbacks to the Session taken from PushServices. A result goes straight to the
 * session, while completion launches a CompleteAction for that session on the session's runner.
 */
package app.device;

import dalrador.CompleteAction;
import dalrador.Session;
import dalrador.StatusCallback;

public final class AnalyticsSession implements StatusCallback {
    public final Session session;

    public AnalyticsSession(PushServices services) {
        this.session = services.session;
    }

    @Override
    public final void onResult(boolean status) {
        this.session.onResult(status);
    }

    @Override
    public final void onComplete() {
        this.session.runner.launch((scope, continuation) -> new CompleteAction(this.session).invoke(continuation));
    }
}
