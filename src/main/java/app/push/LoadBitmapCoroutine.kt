/*
 * Fetches a URL's bytes through the UrlFetcher with its retry count, decodes them into a Bitmap,
 * and logs any failure before returning null.
 */
package app.push

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlinx.coroutines.coroutineScope
import push.RetryHelper

class LoadBitmapCoroutine(
    private val source: UrlFetcher,
    private val url: String,
) {

    suspend fun load(): Bitmap? = coroutineScope {
        val result = RetryHelper
            .retry(source.retryCount) {
                // Turns fetch exceptions into a failed Result.
                runCatching {
                    source.fetchBytes(url)
                }
            }
        // A fetch failure passes through unchanged; decode exceptions are captured too.
        val bitmap = result.mapCatching { bytes ->
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        }

        bitmap.exceptionOrNull()?.run {
            // Without a result from the error report, only the id is reported
            if (source.logger.debug("bb860201-b7ea-4fca-96ba-e29a36384986", this) == null) {
                source.logger.info("bb860201-b7ea-4fca-96ba-e29a36384986")
            }
        }

        bitmap.getOrNull()
    }
}
