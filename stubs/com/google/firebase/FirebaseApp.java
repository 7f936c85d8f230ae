// Stand-in for Firebase's FirebaseApp: only the members this SDK calls. The "[DEFAULT]" app is the
// one a host's google-services setup provides; no other app exists here.
package com.google.firebase;

import com.google.firebase.messaging.FirebaseMessaging;

public final class FirebaseApp {
    private static final FirebaseApp DEFAULT = new FirebaseApp();
    private final FirebaseMessaging messaging = new FirebaseMessaging();

    private FirebaseApp() {
    }

    public static FirebaseApp getInstance(String name) {
        if (!"[DEFAULT]".equals(name)) {
            throw new IllegalStateException("FirebaseApp with name " + name + " doesn't exist. ");
        }
        return DEFAULT;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Class<T> component) {
        if (component != FirebaseMessaging.class) {
            throw new IllegalArgumentException("No component " + component.getName());
        }
        return (T) messaging;
    }
}
