package app.sync

import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import org.json.JSONArray
import org.json.JSONObject

internal object FlushLoop {

    /**
     * Flushes buffered log entries at an adaptive backoff interval. Each
     * iteration snapshot-drains the buffer under the buffer's lock, then
     * releases it before posting. On failure the drained batch is put back
     * in front of the buffer, marked with the UTC failure time, the buffer is
     * cut to its maximum size and the delay doubles up to the maximum; on
     * success the delay is reset.
     */
    suspend fun CoroutineScope.flush(buffer: BufferedLogger, url: String) {
        var currentDelay = buffer.minDelay

        while (isActive) {
            try {
                // Waiting comes first, so the first flush happens only after minDelay. A
                // cancellation thrown here is caught below, but isActive is then false, so the
                // loop ends.
                delay(currentDelay)

                // The lock object is the buffer, which BufferedLogger.log also locks while it
                // writes to buffer.entries. Copying and clearing under one lock
                // means entries added during the post wait for the next round and are neither lost
                // nor sent twice.
                val entries = synchronized(buffer) {
                    val snapshot = buffer.entries.toList()
                    buffer.entries.clear()
                    snapshot
                }
                // An empty buffer skips the post and leaves the delay unchanged.
                if (entries.isEmpty()) continue

                val messagesArray = JSONArray()
                entries.forEach { messagesArray.put(it) }
                val body = JSONObject().apply { put("m", messagesArray) }

                val result = buffer.endpoint.post(url, body)

                if (result.isFailure) {
                    // Calendar.MONTH is zero-based, hence the +1.
                    val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                    val timestamp = String.format(
                        "%04d-%02d-%02d %02d:%02d:%02d",
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH) + 1,
                        calendar.get(Calendar.DAY_OF_MONTH),
                        calendar.get(Calendar.HOUR_OF_DAY),
                        calendar.get(Calendar.MINUTE),
                        calendar.get(Calendar.SECOND),
                    )

                    synchronized(buffer) {
                        val failed = entries.map { entry ->
                            if (entry.startsWith("Failed to send at")) entry
                            else "Failed to send at $timestamp: $entry"
                        }
                        // The failed batch goes in front of newer entries, so take() drops the
                        // newest. With maxSize 100, 80 failed plus 30 new gives 110 and the last
                        // 10 new are lost.
                        val merged = failed + buffer.entries
                        buffer.entries.clear()
                        buffer.entries.addAll(merged.take(buffer.maxSize))
                    }
                    // With min 1 and max 8 the delay runs 1, 2, 4, 8, 8.
                    currentDelay = currentDelay.times(2).coerceAtMost(buffer.maxDelay)
                }

                if (result.isSuccess) {
                    currentDelay = buffer.minDelay
                }
            } catch (_: Throwable) {
                // Errors are swallowed so the loop keeps running.
            }
        }
    }
}
