/*
 * Asks the user for notification permission and, if it is granted, starts FCM token collection
 * through the controller's subscriptions object, then reports the outcome to an optional callback.
 * The permission request and the startup run on the default scope's context. The callback is
 * invoked on the main scope's context with true when permission was granted and false when it was
 * denied.
 */
package dalrador

import app.push.CriticalErrorState
import app.push.LogFacade
import app.push.RefreshTokenCoroutine
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.withContext

class SubscribeAction(
    private val pushController: PushController,
    private val callback: ((Boolean) -> Unit)?
) {
    suspend operator fun invoke() {
        with(pushController.subscriptions) {
            LogFacade.info(logger, "Requesting subscription")
            val allowed = withContext(scope.defaultScope.coroutineContext) {
                if (!permissionChecker.session.requestPermission()) {
                    LogFacade.info(
                        logger,
                        "User denied notification permission, do not launch FCM"
                    )
                    return@withContext false
                } else {
                    LogFacade.info(
                        logger,
                        "User granted notification permission, launching FCM"
                    )
                }

                // A true started flag means collection is already running, so this only logs, and
                // allowed still comes back true.
                if (started.getAndSet(true)) {
                    LogFacade.info(logger, "FCM already started")
                } else {
                    scope.launch {
                        LogFacade.info(logger, "Receiving FCM token")
                        val pushManager = tokenProvider.pushManager
                        pushManager.fbInstanceName =
                            zoneProvider.appInfo.instanceName ?: "[DEFAULT]"
                        pushManager.scope.launch { RefreshTokenCoroutine(this, pushManager).refresh() }
                        // Stops at the first CriticalErrorState and passes only SuccessState
                        // envelopes to an EventCollector on the subscriptions object.
                        topicSubscriber.pushManager.tokenFlow
                            .takeWhile { it !is CriticalErrorState }
                            .collect(FilteringCollector(EventCollector(this@with)))
                    }
                }
                return@withContext true
            }
            withContext(pushController.scope.mainScope.coroutineContext) {
                callback?.invoke(allowed)
            }
        }
    }
}
