/*
 * Loads the payload's alternate image as a Bitmap on the fetcher's IO scope context, and returns
 * null without fetching when no alternate URL is set.
 */
package dalrador

import android.graphics.Bitmap
import app.push.LoadBitmapCoroutine
import app.sync.NotificationData
import kotlinx.coroutines.withContext

class AltImageUrlLoader(
    private val payload: NotificationData,
    private val sender: NotificationSender
) {
    suspend operator fun invoke(): Bitmap? {
        val url = payload.altImageUrl ?: return null
        return withContext(sender.urlFetcher.scopeHolder.ioScope.coroutineContext) {
            LoadBitmapCoroutine(sender.urlFetcher, url).load()
        }
    }
}
