package coroutines;

import android.app.Application;
import android.content.Context;

/**
 * Application, zone and Firebase instance name, set once by PushServices.
 */
public final class AppInfo {
    private Context context;
    private String zoneId;
    private String instanceName;

    public void initialize(Application application, String zoneId, String fbInstanceName) {
        this.context = application;
        this.zoneId = zoneId;
        this.instanceName = fbInstanceName;
    }

    public Context getContext() {
        return context;
    }

    public String getZoneId() {
        return zoneId;
    }

    /**
     * Null when no Firebase instance name was given.
     */
    public String getInstanceName() {
        return instanceName;
    }
}
