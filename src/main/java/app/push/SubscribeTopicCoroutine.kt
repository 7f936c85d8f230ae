/*
 * Subscribes to one topic through RetryHelper with retryCount and logs the final failure instead
 * of rethrowing it.
 */
package app.push

import push.RetryHelper

class SubscribeTopicCoroutine(
  private val pushManager: PushManager,
  private val topic: String
) {
  suspend fun subscribe() {
    try {
      RetryHelper.retry(pushManager.retryCount) {
        SubscribeTopicTask(pushManager, topic).subscribe()
      }
    } catch (e: Exception) {
      pushManager.logger.error("Failed to subscribe to topic: $topic", e)
    }
  }
}
