/*
 * Resolves messaging from the named FirebaseApp, fetches a token with retries, and publishes the
 * result to PushManager.tokenState.
 */
package app.push

import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineScope
import push.RetryHelper

class RefreshTokenCoroutine(private val scope: CoroutineScope, private val pushManager: PushManager) {
  suspend fun refresh() {
    runCatching {
      pushManager.messaging = FirebaseApp.getInstance(pushManager.fbInstanceName)
        .get(FirebaseMessaging::class.java)
    }.mapCatching {
      // Errors that ErrorMessages recognizes are passed as abort conditions, and attempts are
      // bounded by retryCount.
      RetryHelper.retry(pushManager.retryCount, abortIf = { e -> isKnownError(e) }) {
        FetchTokenTask(pushManager).fetchToken()
      }
    }.onSuccess { token: String ->
      pushManager.logger.info("Fetched FCM token: $token")
    }.fold(onSuccess = { token ->
      pushManager.tokenState.value = SuccessState(token)
    }, onFailure = { e ->
      pushManager.logger.error("Failed to fetch FCM token", e)
      val msg = ErrorMessages.getErrorMessage(e)
      if (msg != null && msg.isNotBlank()) {
        // An empty hint, such as for IllegalArgumentException, is not logged, but the error still
        // counts as known.
        pushManager.logger.error(msg)
      }
      pushManager.tokenState.value = if (msg != null) {
        CriticalErrorState(e)
      } else {
        ErrorState(e)
      }
    })
  }

  companion object {
    fun isKnownError(e: Exception): Boolean {
      return ErrorMessages.getErrorMessage(e) != null
    }
  }
}
