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
    public final Logger context;
    public final DalraDorManager subscriptions;
    public final PayloadHandler payloads;
    public final CoroutineScopeHolder scope;
    public final AppEnvironment zones;

    public PushController(Logger context, DalraDorManager subscriptions, PayloadHandler payloads, CoroutineScopeHolder scope, AppEnvironment zones) {
        this.context = context;
        this.subscriptions = subscriptions;
        this.payloads = payloads;
        this.scope = scope;
        this.zones = zones;
    }

    /**
     * Runs payloads.initialize() on both branches, whether or not subscription is launched at
     * startup.
     */
    public final void start(PushOptions options) {
        LogFacade.info(context, "Initializing push, zoneId: " + zones.getZoneId());
        if (options.getSubscribeOnStartup()) {
            LogFacade.info(context, "Subscribe on startup is enabled");
            scope.launch((s, continuation) -> new SubscribeAction(this, null).invoke(continuation));
        } else {
            LogFacade.info(context, "Subscribe on startup is disabled");
            subscriptions.launchFcmIfPermitted();
        }
        payloads.initialize();
    }

    public void openNotificationSettings() {
        // The per-app notification settings screen exists from Android 8.0 (Oreo); older versions
        // fall back to the app details screen.
        String action = RetryHelper.isOreoOrLater() ? "android.settings.APP_NOTIFICATION_SETTINGS" : "android.settings.APPLICATION_DETAILS_SETTINGS";
        Intent intent = new Intent(action);
        // FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(268435456);
        // Read by the Oreo notification screen; older screens ignore it.
        intent.putExtra("android.provider.extra.APP_PACKAGE", zones.getContext().getPackageName());
        if (!RetryHelper.isOreoOrLater()) {
            // The app details screen identifies the app only through a package: URI.
            intent.setData(Uri.fromParts("package", zones.getContext().getPackageName(), (String) null));
        }
        zones.getContext().startActivity(intent, null);
    }
}
