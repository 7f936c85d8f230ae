/*
 * Suspends until the messaging subscription to one topic completes. messaging must already be
 * assigned.
 */
package app.push

import kotlinx.coroutines.tasks.await

class SubscribeTopicTask(private val pushManager: PushManager, private val topic: String) {
  suspend fun subscribe() {
    pushManager.messaging.subscribeToTopic(topic).await()
  }
}
