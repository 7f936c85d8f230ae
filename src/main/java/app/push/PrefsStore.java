/*
 * Wraps the private SharedPreferences file "mnd_ps", storing the zone, install date, timestamp,
 * install id and FCM token under short keys. Writes use apply, which updates the in-memory values
 * at once and saves to disk in the background, so later reads in the same process see the new
 * value.
 */
package app.push;

import android.content.Context;
import android.content.SharedPreferences;

import app.device.AppEnvironment;

import java.util.Calendar;
import java.util.UUID;

public final class PrefsStore {
    public final AppEnvironment contextProvider;

    public PrefsStore(AppEnvironment contextProvider) {
        this.contextProvider = contextProvider;
    }

    public final String getZone() {
        return this.getString("z");
    }

    public final void setZone(String zone) {
        this.putString("z", zone);
    }

    public final String getDate() {
        String date = this.getString("s");
        // Returns an empty string instead of null until getInstallId has recorded the install
        // date.
        return date == null ? "" : date;
    }

    /**
     * The timestamp is stored as a long under "t", while every other value in this class is stored
     * as a string.
     */
    public final void setTimestamp(long timestamp) {
        SharedPreferences.Editor editor = this.contextProvider.getContext()
                .getSharedPreferences("mnd_ps", Context.MODE_PRIVATE).edit();
        editor.putLong("t", timestamp);
        editor.apply();
    }

    public final String getFcmToken() {
        return this.getString("fcm_token");
    }

    public final void setFcmToken(String token) {
        this.putString("fcm_token", token);
    }

    public final void putString(String key, String value) {
        SharedPreferences.Editor editor = this.contextProvider.getContext()
                .getSharedPreferences("mnd_ps", Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * A missing key gives null, which callers such as getInstallId and the logging flag check rely
     * on to detect a first run.
     */
    public final String getString(String key) {
        return this.contextProvider.getContext()
                .getSharedPreferences("mnd_ps", Context.MODE_PRIVATE).getString(key, null);
    }

    public final String getInstallId() {
        String id = this.getString("p");
        // The id is created on the first request and returned unchanged after that.
        if (id == null) {
            id = UUID.randomUUID().toString();
            this.putString("p", id);
            // Calendar.MONTH counts from zero, hence the +1 below; for example, month index 2 and
            // day 5 are written as "-03-05" after a four-digit year padded with zeros.
            Calendar calendar = Calendar.getInstance();

            // the first call also records the install date
            this.putString("s", String.format("%04d-%02d-%02d",
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.DAY_OF_MONTH)));
        }
        return id;
    }
}
