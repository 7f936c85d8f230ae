/*
 * Waits one second, then signals the activity's notification permission result setter that the
 * request is complete.
 */
package dalrador

import com.velrenor.android.sdk.components.RequestPermissionActivity
import kotlinx.coroutines.delay

class PermissionDelayer(
    private val activity: RequestPermissionActivity
) {
    suspend operator fun invoke() {
        delay(1000L)
        activity.notificationPermissionResultSetter.onComplete()
    }
}
