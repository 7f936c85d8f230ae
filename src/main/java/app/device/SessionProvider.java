/*
 * Copies the PushServices session once, so it must be built after the session is assigned.
 */
package app.device;

import dalrador.Session;

public final class SessionProvider {
    public final Session session;

    public SessionProvider(PushServices services) {
        this.session = services.session;
    }
}
