/*
 * Builds and wires the whole push stack in one constructor, starting from the coroutine scope, app
 * info and an environment and ending with the controller. Several helpers receive this partly
 * built instance and copy one field from it at once. The order of assignments therefore matters:
 * pushManager must be set before LogBridge and the logger holders are built, and session must be
 * set before the callback and the session holders. The static instance is filled in by
 * PushServiceInitializer after the constructor returns.
 */
package app.device;

import android.app.Application;
import android.util.Log;

import app.push.ActivityHolder;
import app.push.LogFacade;
import app.push.Logger;
import app.push.PrefsStore;
import app.push.PushManager;
import app.push.UrlFetcher;

import app.sync.AesCipher;
import app.sync.BufferedLogger;
import app.sync.ByteConstants;
import app.sync.Endpoint;
import app.sync.LogSink;
import app.sync.NoOpLogger;
import app.sync.ResultsFetcher;
import app.sync.SubscriptionClient;

import com.velrenor.android.sdk.PushOptions;

import coroutines.AppInfo;
import coroutines.CoroutineScopeHolder;

import dalrador.DalraDorManager;
import dalrador.NotificationSender;
import dalrador.PayloadHandler;
import dalrador.PushController;
import dalrador.RemoteMessageHandler;
import dalrador.Session;

import kotlin.LazyKt;
import kotlin.random.Random;
import kotlin.text.StringsKt;

public final class PushServices {
    /**
     * PushServiceInitializer assigns this and refuses a second initialization once it is non-null.
     */
    public static PushServices instance;
    public static final PushServiceInitializer initializer = new PushServiceInitializer();
    public final Session session;
    public final Logger logger;
    public final PushManager pushManager;
    public final AppInfo appInfo;
    public final AnalyticsSession permissionCallback;
    public final PushController pushController;
    public final RemoteMessageHandler remoteMessageHandler;
    public final CoroutineScopeHolder scopeHolder;

    public PushServices(Application application, String zoneId, PushOptions options) {
        // The logger supplier runs only when the lazy value is first read, so nothing may read it
        // before the logger field below is assigned.
        this.scopeHolder = new CoroutineScopeHolder(LazyKt.lazy(() -> loggerOf(this)));
        this.appInfo = new AppInfo();
        this.appInfo.initialize(application, zoneId, options.getFbInstanceName());
        AppEnvironment environment = new AppEnvironment(this);
        // Trailing slashes are trimmed so paths can be appended cleanly; for example a value
        // ending in "v1//" ends up ending in "v1".
        String baseUrl = StringsKt.trimEnd(
                environment.getResourceString(
                        "mnd_subscribe_support_url",
                        "https://push.example/v1/android"),
                new char[]{'/'}
        );
        // This cipher is keyed with the zone id and shared by the subscription endpoint and the
        // remote message handler. Payload fetching builds its own cipher further down.
        AesCipher aesCipher = new AesCipher(ByteConstants.emptyPayload, environment.getZoneId());
        String userAgent = UserAgent.getSdkUserAgent(application);
        Endpoint endpoint = new Endpoint(this.scopeHolder, aesCipher, userAgent);
        PrefsStore prefs = new PrefsStore(environment);
        // Key "l" remembers the sampling decision. Only the text "true" (in any case) parses to
        // true, any other text gives false, and a missing key gives null, which triggers sampling.
        String storedFlag = prefs.getString("l");
        Boolean loggerEnabled = storedFlag != null ?
                Boolean.parseBoolean(storedFlag) : null;
        boolean forceLog;
        if (loggerEnabled != null) {
            forceLog = loggerEnabled;
        } else {
            // remote logging is sampled once and the outcome is remembered
            double probability = Double.parseDouble(
                    environment.getResourceString("mnd_logs_probability", "0.05"));
            // With the default probability 0.05, a draw of 0.03 enables remote logging and a draw
            // of 0.07 disables it. A non-numeric resource makes parseDouble throw, which aborts
            // construction.
            forceLog = Random.Default.nextDouble() < probability;
            prefs.putString("l", String.valueOf(forceLog));
        }
        // Only sampled-in installs get a BufferedLogger that sends through the subscription
        // endpoint and base URL.
        LogSink logSink = forceLog ?
                new BufferedLogger(endpoint, baseUrl, prefs, environment, this.scopeHolder) :
                new NoOpLogger();
        // The resource value wins if present; otherwise the options level is raised to at least
        // Log.INFO (4). For example, an options level of 3 gives 4, so debug messages still reach
        // the sink but skip logcat. A non-numeric resource makes parseInt throw.
        this.logger = new Logger(
                Integer.parseInt(
                        environment.getResourceString(
                                "mnd_log_level",
                                String.valueOf(Math.max(Log.INFO, options.getLogLevel()))
                        )
                ),
                logSink);
        LogFacade.debug(this.logger, "c5e33a50-014c-41b8-8f2d-5131321acdbb: " + userAgent);
        this.pushManager = new PushManager(this.logger, this.scopeHolder);
        ActivityHolder activityHolder = new ActivityHolder(environment);
        SubscriptionClient subscriptionClient = new SubscriptionClient(
                baseUrl, endpoint, this.logger, environment);
        // The session must be assigned before the permission callback and the holders below read
        // services.session.
        this.session = new Session(activityHolder, this.scopeHolder, subscriptionClient, prefs,
                environment);
        this.permissionCallback = new AnalyticsSession(this);
        // The subscription manager gets the push manager through LogBridge and LoggerHolder and
        // the session through SessionHolder, each copied at this moment.
        DalraDorManager subscription = new DalraDorManager(this.scopeHolder,
                new LogBridge(this), new SessionHolder(this),
                new LoggerHolder(this), subscriptionClient, prefs,
                this.logger, environment);
        // The handler reaches the push manager and the session through LoggerProvider and
        // SessionProvider.
        this.remoteMessageHandler = new RemoteMessageHandler(
                new LoggerProvider(this),
                aesCipher,
                new SessionProvider(this),
                this.scopeHolder,
                this.logger
        );
        // Payload fetching uses its own cipher, its own user agent from getUserAgent and its own
        // endpoint, separate from the subscription ones.
        AesCipher fetchCipher = new AesCipher(ByteConstants.fetchPayload, environment.getZoneId());
        String fetchUa = UserAgent.getUserAgent(application);
        LogFacade.debug(this.logger, "aa57876e-ddab-4f7a-9c94-dad1b9951d1f: " + fetchUa);
        Endpoint fetchEndpoint = new Endpoint(this.scopeHolder, fetchCipher, fetchUa);
        ResultsFetcher resultsFetcher = new ResultsFetcher(fetchEndpoint, environment);
        UrlFetcher urlFetcher = new UrlFetcher(this.scopeHolder, this.logger, fetchUa);
        NotificationSender sender = new NotificationSender(urlFetcher,
                this.logger, this.scopeHolder,
                environment, options.getSingleNotificationMode());
        // PayloadHandler combines the remote message handler, the notification sender and the
        // results fetcher, and also receives the app's package name.
        PayloadHandler payloadHandler = new PayloadHandler(
                this.remoteMessageHandler, sender, resultsFetcher, prefs,
                this.logger, this.scopeHolder, environment.getContext().getPackageName());
        // This is the last assignment, so every final field is set once the constructor returns.
        this.pushController = new PushController(
                this.logger, subscription, payloadHandler,
                this.scopeHolder, environment);
    }

    /**
     * Reading the field before it is assigned in the constructor returns null.
     */
    public static final Logger loggerOf(PushServices services) {
        return services.logger;
    }
}
