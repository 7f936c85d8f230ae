/*
 * Creates the PushServices instance under a lock on this initializer. Any call made after the
 * static instance has been set fails with IllegalStateException, so that field is written only
 * once through this path.
 */
package app.device;

import android.app.Application;

import com.velrenor.android.sdk.PushOptions;

public final class PushServiceInitializer {
    public final PushServices initialize(Application application,
                                         String zoneId,
                                         PushOptions options) {
        PushServices services;
        synchronized (this) {
            if (PushServices.instance != null) {
                throw new IllegalStateException("Push Notification Services already initialized");
            }
            // Because the field is assigned inside the lock, a concurrent second caller finds it
            // non-null and throws.
            services = PushServices.instance = new PushServices(application, zoneId, options);
        }
        return services;
    }
}
