/*
 * Static helpers that cast any LogApi to Logger before logging, so a LogApi of another type throws
 * ClassCastException.
 */
package app.push;

import android.util.Log;

import kotlin.Unit;

public abstract class LogFacade {
    public static void info(LogApi api, String message) {
        Logger logger = (Logger) api;
        logger.log(Log.INFO, message, null);
        // The message always reaches the sink, but it reaches logcat only when the level is INFO
        // (4) or lower.
        if (logger.level <= Log.INFO) {
            Log.i("Mnd", message, null);
        }
    }

    public static Unit debug(LogApi api, String message) {
        return ((Logger) api).debug(message, null);
    }

    public static void error(LogApi api, String message) {
        ((Logger) api).error(message, null);
    }
}
