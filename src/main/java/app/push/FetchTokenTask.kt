/*
 * Awaits the current registration token from PushManager.messaging, which must already be
 * assigned.
 */
package app.push

import kotlinx.coroutines.tasks.await

class FetchTokenTask(private val pushManager: PushManager) {
  suspend fun fetchToken(): String {
    return pushManager.messaging.token.await()
  }
}
