/*
 * Starts FCM token collection once notification permission is granted, and subscribes the token
 * for the current zone. launchFcmIfPermitted checks permission and the started flag, then triggers
 * a token refresh and collects successful token-flow envelopes through an EventCollector built on
 * this manager. subscribe only resubscribes when the token or zone has changed, and it persists
 * both only after the server call succeeds.
 */
package dalrador

import app.device.AppEnvironment
import app.device.LogBridge
import app.device.LoggerHolder
import app.device.SessionHolder
import app.push.CriticalErrorState
import app.push.LogFacade
import app.push.Logger
import app.push.PrefsStore
import app.push.RefreshTokenCoroutine
import app.sync.SubscribeRequest
import app.sync.SubscriptionClient
import coroutines.CoroutineScopeHolder
import kotlinx.coroutines.flow.takeWhile
import java.util.concurrent.atomic.AtomicBoolean
import push.RetryHelper

class DalraDorManager(
    val scope: CoroutineScopeHolder,
    val topicSubscriber: LogBridge,
    val permissionChecker: SessionHolder,
    val tokenProvider: LoggerHolder,
    val subscriptionClient: SubscriptionClient,
    val preferences: PrefsStore,
    val logger: Logger,
    val zoneProvider: AppEnvironment
) {
    private val retryCount = 10

    /**
     * getAndSet checks and claims startup in one atomic step, so concurrent callers cannot both
     * launch collection.
     */
    val started = AtomicBoolean(false)

    fun launchFcmIfPermitted() {
        if (!permissionChecker.session.isNotificationPermissionGranted()) {
            LogFacade.info(logger, "Notification permission is not granted, do not launch FCM")
            return
        }

        if (started.getAndSet(true)) {
            LogFacade.info(logger, "FCM already started")
            return
        }

        scope.launch {
            LogFacade.info(logger, "Receiving FCM token")
            val pushManager = tokenProvider.pushManager
            pushManager.fbInstanceName = zoneProvider.appInfo.instanceName ?: "[DEFAULT]"
            pushManager.scope.launch { RefreshTokenCoroutine(this, pushManager).refresh() }
            // Collection ends at the first CriticalErrorState, and FilteringCollector drops the
            // other non-success envelopes.
            topicSubscriber.pushManager.tokenFlow
                .takeWhile { it !is CriticalErrorState }
                .collect(FilteringCollector(EventCollector(this@DalraDorManager)))
        }
    }

    suspend fun subscribe(token: String) {
        LogFacade.info(logger, "Subscribing to zone ${zoneProvider.zoneId} with FCM token: $token")

        val isTokenEqual = (preferences.fcmToken == token)
            .also { if (!it) LogFacade.info(logger, "Token is different or not set") }

        val isZoneEqual = (zoneProvider.zoneId == preferences.zone)
            .also { if (!it) LogFacade.info(logger, "Zone is different or not set") }

        // For example, a new token with an unchanged zone fails this check, so the topic and
        // server subscriptions run again.
        if (isTokenEqual && isZoneEqual) {
            LogFacade.info(logger, "Already subscribed")
            return
        }

        topicSubscriber.subscribeToTopic(zoneProvider.zoneId)
        RetryHelper.retry(retryCount) {
            subscriptionClient.subscribe(
                SubscribeRequest(preferences.installId, token, zoneProvider.appInfo.context.packageName)
            )
        }.onFailure {
            // On failure nothing is persisted, so a later call with the same token still sees a
            // mismatch and tries again.
            return
        }

        LogFacade.info(logger, "Persisting FCM token and zoneId")
        preferences.fcmToken = token
        preferences.zone = zoneProvider.zoneId
    }
}
