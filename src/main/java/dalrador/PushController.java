package dalrador;

import android.content.Intent;
import android.net.Uri;

import app.device.AppEnvironment;
import app.push.LogFacade;
import app.push.Logger;
import com.velrenor.android.sdk.PushOptions;
import coroutines.CoroutineScopeHolder;
import push.RetryHelper;

public final class PushController {
    public final Logger logger;
    public final DalraDorManager subscriptions;
    public final PayloadHandler payloads;
    public final CoroutineScopeHolder scope;
    public final AppEnvironment environment;

    public PushController(Logger logger, DalraDorManager subscriptions, PayloadHandler payloads, CoroutineScopeHolder scope, AppEnvironment environment) {
        this.logger = logger;
        this.subscriptions = subscriptions;
        this.payloads = payloads;
        this.scope = scope;
        this.environment = environment;
    }

    /**
     * Runs payloads.initialize() on both branches, whether or not subscription is launched at
     * startup.
     */
    public final void start(PushOptions options) {
        LogFacade.info(logger, "Initializing push, zoneId: " + environment.getZoneId());
        if (options.getSubscribeOnStartup()) {
            LogFacade.info(logger, "Subscribe on startup is enabled");
            scope.launch((s, continuation) -> new SubscribeAction(this, null).invoke(continuation));
        } else {
            LogFacade.info(logger, "Subscribe on startup is disabled");
            subscriptions.launchFcmIfPermitted();
        }
        payloads.initialize();
    }

    public void openNotificationSettings() {
        // The per-app notification settings screen exists from Android 8.0 (Oreo); older versions
        // fall back to the app details screen.
        String action = RetryHelper.isOreoOrLater() ? "android.settings.APP_NOTIFICATION_SETTINGS" : "android.settings.APPLICATION_DETAILS_SETTINGS";
        Intent intent = new Intent(action);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Read by the Oreo notification screen; older screens ignore it.
        intent.putExtra("android.provider.extra.APP_PACKAGE", environment.getContext().getPackageName());
        if (!RetryHelper.isOreoOrLater()) {
            // The app details screen identifies the app only through a package: URI.
            intent.setData(Uri.fromParts("package", environment.getContext().getPackageName(), null));
        }
        environment.getContext().startActivity(intent, null);
    }
}
