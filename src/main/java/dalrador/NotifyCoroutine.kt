/*
 * Posts the notification under id 0 in single mode, so each new one replaces the last; otherwise
 * it uses a random id.
 */
package dalrador

import android.app.Notification
import androidx.core.app.NotificationManagerCompat
import kotlin.random.Random

internal suspend fun NotifyCoroutine(manager: NotificationManagerCompat, owner: NotificationSender, notification: Notification) {
    manager.notify(if (owner.singleNotificationMode) {
        0
    } else {
        Random.nextInt(Int.MAX_VALUE)
    }, notification)
}
