package dalrador

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.device.AppEnvironment
import app.push.ActivityHolder
import app.push.PrefsStore
import app.sync.SubscriptionClient
import com.velrenor.android.sdk.components.RequestPermissionActivity
import coroutines.CoroutineScopeHolder
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.sync.withLock
import push.RetryHelper

/**
 * The notification permission: checks it, and on API 33+ asks for it through
 * RequestPermissionActivity.
 */
class Session(
  val activities: ActivityHolder,
  @JvmField val runner: CoroutineScopeHolder,
  val subscriptionClient: SubscriptionClient,
  val preferences: PrefsStore,
  val environment: AppEnvironment,
) {
  @Volatile
  private var pendingResult: CompletableDeferred<Boolean>? = null

  fun isNotificationPermissionGranted(): Boolean {
    val context = environment.context
    return if (RetryHelper.shouldRequestPermission()) {
      ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) ==
        PackageManager.PERMISSION_GRANTED
    } else {
      NotificationManagerCompat.from(context).areNotificationsEnabled()
    }
  }

  /**
   * True when granted; on API 33+ waits for a current activity, starts the permission screen from
   * it and suspends until [onResult]; below 33 a missing permission can't be asked for: false.
   */
  suspend fun requestPermission(): Boolean {
    if (isNotificationPermissionGranted()) return true
    if (!RetryHelper.shouldRequestPermission()) return false
    return activities.lock.withLock {
      val activity = activities.activityFlow.mapNotNull { it.get() }.first()
      val result = CompletableDeferred<Boolean>()
      pendingResult = result
      activity.startActivity(Intent(activity, RequestPermissionActivity::class.java))
      result.await().also { pendingResult = null }
    }
  }

  fun onResult(granted: Boolean) {
    pendingResult?.complete(granted)
  }
}
