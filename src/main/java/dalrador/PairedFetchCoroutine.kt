/*
 * Runs both image loads as parallel children of the calling scope and waits for both, pairing icon
 * with big image; a null means that bitmap is absent.
 */
package dalrador

import android.graphics.Bitmap
import app.sync.NotificationData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.PairedFetchCoroutine(request: NotificationData, notifier: NotificationSender): Pair<Bitmap?, Bitmap?> {
    val icon = async { AltImageUrlLoader(request, notifier)() }
    val image = async { ImageUrlLoader(request, notifier)() }
    return icon.await() to image.await()
}
