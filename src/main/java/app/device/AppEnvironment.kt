package app.device

import android.content.Context
import coroutines.AppInfo

/**
 * Manages application environment details and configurations.
 *
 * This class instantiates and maintains information about the application's
 * environment, including the application context and zone ID.
 */
class AppEnvironment(pushServices: PushServices) {
  val appInfo: AppInfo = pushServices.appInfo
  val context: Context
    get() = appInfo.context

  val zoneId: String
    get() = appInfo.zoneId

  /** Returns a string resource using the application context, if available. */
  fun getResourceString(name: String, defaultValue: String): String {
    val id = appInfo.context.resources.getIdentifier(name, "string", appInfo.context.packageName)
    // getIdentifier returns 0 when no string resource has this name. In that case the lookup is
    // skipped and the default is returned.
    if (id != 0) {
      return appInfo.context.getString(id) ?: defaultValue
    }
    return defaultValue
  }
}
