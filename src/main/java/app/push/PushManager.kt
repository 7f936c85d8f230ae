/*
 * Holds the current push token as an Envelope state and launches token-refresh or
 * topic-subscription coroutines on the held scope. onNewToken does nothing until fbInstanceName is
 * set, and messaging is assigned by the refresh.
 */
package app.push

import com.google.firebase.messaging.FirebaseMessaging
import coroutines.CoroutineScopeHolder
import kotlinx.coroutines.flow.MutableStateFlow

class PushManager(val logger: Logger, val scope: CoroutineScopeHolder) {
  val retryCount = 10
  /**
   * Holds the ImmediateDispatcher placeholder until a refresh stores a success, error or critical
   * error.
   */
  val tokenState: MutableStateFlow<Envelope> = MutableStateFlow(ImmediateDispatcher.INSTANCE)
  val tokenFlow = FlowAdapter(tokenState)
  lateinit var fbInstanceName: String
  lateinit var messaging: FirebaseMessaging

  fun onNewToken(token: String) {
    logger.info("Received new FCM token: $token")
    // Only an equal token in a SuccessState skips the refresh. Error states and the placeholder
    // always refresh.
    if ((tokenState.value as? SuccessState)?.token == token) {
      logger.info("Token is the same as the current one, skipping update")
      return
    }
    if (!::fbInstanceName.isInitialized) {
      logger.info("Messaging is not initialized, skipping update")
      return
    }
    scope.launch {
      RefreshTokenCoroutine(
        this,
        this@PushManager
      ).refresh()
    }
  }

  fun subscribeToTopic(topic: String) {
    logger.info("Subscribing to topic: $topic")
    scope.launch {
      SubscribeTopicCoroutine(
        this@PushManager,
        topic
      ).subscribe()
    }
  }
}
