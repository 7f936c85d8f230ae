/*
 * Each message goes to the LogSink with a level label. The debug and error methods also write to
 * logcat under the tag Mnd when the configured level permits it.
 */
package app.push;

import android.util.Log;

import app.sync.LogSink;

import kotlin.Unit;

public final class Logger implements LogApi {
    public final int level;
    public final LogSink sink;

    public Logger(int level, LogSink sink) {
        this.level = level;
        this.sink = sink;
    }

    public final Unit debug(String message, Throwable tr) {
        log(Log.DEBUG, message, tr);
        Unit logged;
        // With level 4 (INFO), debug skips logcat and returns null. With level 3 or lower it
        // returns Unit when Log.d reports bytes written.
        if (this.level > Log.DEBUG) {
            logged = null;
        } else {
            logged = Log.d("Mnd", message, tr) > 0 ? Unit.INSTANCE : null;
        }
        return logged;
    }

    public final Unit error(String message, Throwable tr) {
        log(Log.ERROR, message, tr);
        Unit logged;
        if (this.level > Log.ERROR) {
            logged = null;
        } else {
            logged = Log.e("Mnd", message, tr) > 0 ? Unit.INSTANCE : null;
        }
        return logged;
    }

    public final void log(int priority, String message, Throwable throwable) {
        String label;
        switch (priority) {
            case Log.DEBUG:
                label = "DEBUG";
                break;
            case Log.INFO:
                label = "INFO";
                break;
            case Log.WARN:
                label = "WARN";
                break;
            case Log.ERROR:
                label = "ERROR";
                break;
            default:
                // Priorities not listed above become "L" plus their number, so VERBOSE (2) gives
                // "L2".
                label = "L" + priority;
        }
        // A stack trace, when present, is placed on its own lines after the message.
        String trace = (throwable != null) ? "\n" + Log.getStackTraceString(throwable) : "";
        String logMessage = label + ": " + message + trace;
        sink.log(logMessage);
    }
}
