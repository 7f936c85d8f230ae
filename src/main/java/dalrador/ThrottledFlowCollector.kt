package dalrador

import android.content.Context
import app.push.LogFacade
import kotlinx.coroutines.flow.FlowCollector

internal class ThrottledFlowCollector(
  private val downstream: FlowCollector<PushPayload>,
  private val handler: PayloadHandler
) : FlowCollector<PushPayload> {

  override suspend fun emit(value: PushPayload) {
    // Skip if we've sent within the last (interval - 5%)
    val now = System.currentTimeMillis()
    // The last shown time is read from preferences once, then cached on the handler; the lock guards
    // that first load.
    val last = synchronized(handler) {
        handler.lastShownTime ?: handler.storage.contextProvider.appInfo.getContext().getSharedPreferences(
            "mnd_ps", Context.MODE_PRIVATE
        ).getLong("t", 0L)
        .also { handler.lastShownTime = it }
    }
    val intervalMs = value.intervalSeconds * 1000
      // With a 3600 s interval, a payload passes once more than 3420000 ms have elapsed; a stored
      // 0 lets the first one through.
      val shouldEmit = now - last > intervalMs * 0.95
    if(!shouldEmit) LogFacade.info(handler.logger, "cabdf707-1d50-4bd0-b42b-d1e7343b7bc5")

    if (shouldEmit) downstream.emit(value)
  }
}
