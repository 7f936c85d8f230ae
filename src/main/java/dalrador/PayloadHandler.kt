package dalrador

import app.push.Logger
import app.push.PrefsStore
import app.sync.DeliveryInfo
import app.sync.ResultsFetcher
import coroutines.CoroutineScopeHolder

/**
 * Turns each push message into a shown notification: queries the message's endpoint and shows the
 * first result that can be shown.
 */
class PayloadHandler(
  val source: RemoteMessageHandler,
  val sender: NotificationSender,
  val repository: ResultsFetcher,
  val storage: PrefsStore,
  val logger: Logger,
  val scope: CoroutineScopeHolder,
  val packageName: String,
) {
  /** Time of the last shown notification in ms; loaded from preferences key "t" on first use. */
  @Volatile
  var lastShownTime: Long? = null

  fun initialize() {
    scope.launch { ObserveFlowCoroutine(this@PayloadHandler) }
  }

  suspend fun handle(payload: PushPayload) {
    val query = app.sync.PushPayload(packageName, DeliveryInfo(storage.fcmToken, storage.installId))
    val results = FetchRequestCoroutine(this, payload, query).getOrNull() ?: return
    if (results.any { sender.trySend(it) }) {
      val now = System.currentTimeMillis()
      storage.setTimestamp(now)
      lastShownTime = now
    }
  }
}
