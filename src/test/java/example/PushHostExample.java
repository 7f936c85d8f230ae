/*
 * Robolectric creates HostApp before the test, so init runs in its onCreate with zone
 * "example-zone"; the test then makes four more calls through report. report catches every
 * Throwable, so a failing call prints its exception and the rest still run. Nothing is asserted;
 * the printed lines are the output.
 */
package example;

import android.app.Application;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.velrenor.android.sdk.Mnd;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The host's part, under Robolectric: an Application that starts the SDK, then each other
 * Mnd.push call, printing what each returns or throws. Run with `mvn test -Dtest=PushHostExample`.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PushHostExample.HostApp.class)
public class PushHostExample {

    public static class HostApp extends Application {
        @Override
        public void onCreate() {
            super.onCreate();
            report("init(application, \"example-zone\")", () -> Mnd.push.init(this, "example-zone"));
        }
    }

    /**
     * Catching Throwable also covers Errors, so one call failing in any way cannot stop the calls
     * after it.
     */
    static void report(String call, Runnable host) {
        try {
            host.run();
            System.out.println("[host] " + call + ": returned");
        } catch (Throwable thrown) {
            System.out.println("[host] " + call + " threw " + thrown);
        }
    }

    @Test
    public void callsEachMndPushEntry() {
        // The callback is a Kotlin function returning Unit, so the Java lambda must return
        // Unit.INSTANCE.
        report("tryToSubscribe(callback)", () -> Mnd.push.tryToSubscribe(granted -> {
            System.out.println("[host] subscribe callback: " + granted);
            return Unit.INSTANCE;
        }));
        report("onNewToken(\"host-token\")", () -> Mnd.push.onNewToken("host-token"));
        Bundle data = new Bundle();
        // The data sits under mndmsg, the key the handler reads, so the message goes past the
        // missing-key check.
        data.putString("mndmsg", "bm90IGVuY3J5cHRlZA==");
        report("onMessageReceived(message)", () -> Mnd.push.onMessageReceived(new RemoteMessage(data)));
        report("openNotificationsSettings()", () -> Mnd.push.openNotificationsSettings());
    }
}
