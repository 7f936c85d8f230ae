package app.device

import android.app.Application
import android.os.Build
import android.provider.Settings
import android.webkit.WebView
import java.util.Calendar
import push.RetryHelper

/**
 * Utility object that provides user agent strings for the MND SDK.
 *
 * This object offers two methods to generate and provide user agent information for the SDK: -
 * [getUserAgent] extracts the Chrome version from the application's package information to build a
 * standard user agent string that's compatible with web services - [getSdkUserAgent] creates a user
 * agent string that includes SDK-specific information such as the SDK version, package name, and
 * device details
 *
 * If the Chrome version cannot be used, it falls back to the WebView version and then to an
 * estimate based on the current date.
 */
object UserAgent {
  @JvmStatic fun getUserAgent(application: Application): String {
    try {
      val packageInfo = application.packageManager.getPackageInfo("com.android.chrome", 0)
      val chromeVersionName = packageInfo.versionName!!
      // Only the major number is kept, so "120.0.6099.144" gives 120. A non-numeric major throws
      // and falls through to the WebView branch.
      val chromeVersion = chromeVersionName.split(".")[0]
      val chromeVersionInt = chromeVersion.toInt()
      // Versions below 65 are handled like a missing Chrome: the throw is caught and the WebView
      // branch runs.
      if (chromeVersionInt < 65) {
        throw IllegalStateException("Chrome version too old")
      }
      return "Mozilla/5.0 (Linux; Android ${Build.VERSION.RELEASE}; ${Build.MODEL}) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/${chromeVersionInt}.0.0.0 Mobile Safari/537.36"
    } catch (e: Exception) {
      // Chrome missing or too old: fall back to the WebView version
      try {
        // Throwing here skips straight to the date-based estimate.
        if (!RetryHelper.isOreoOrLater()) {
          throw IllegalStateException("Not Oreo")
        }
        // use WebView version
        val webView = WebView.getCurrentWebViewPackage()
        val webViewVersion = webView!!.versionName!!
        return "Mozilla/5.0 (Linux; Android ${Build.VERSION.RELEASE}; ${Build.MODEL}; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/${webViewVersion} Safari/537.36"
      } catch (e: Exception) {
        // WebView version unavailable as well; estimate the version from the date
        val cal = Calendar.getInstance()
        cal.set(Calendar.YEAR, 2024)
        cal.set(Calendar.MONTH, Calendar.DECEMBER)
        cal.set(Calendar.DAY_OF_MONTH, 1)
        val now = Calendar.getInstance().timeInMillis
        val diffInMillis = now - cal.timeInMillis
        // The offset from the anchor is measured in 30.4-day months. For example, 365 days later
        // gives 12.006, truncated to 12, so 131 + 12 = 143. Dates before the anchor yield lower
        // versions.
        val diffInMonths = diffInMillis / 1000 / 60 / 60 / 24 / 30.4
        // version 131 on 2024-12-01 plus one version per average month
        val assumedVersion = 131 + diffInMonths.toInt()
        return "Mozilla/5.0 (Linux; Android ${Build.VERSION.RELEASE}; ${Build.MODEL}) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/${assumedVersion}.0.0.0 Mobile Safari/537.36"
      }
    }
  }

  @JvmStatic fun getSdkUserAgent(application: Application): String {
    // If reading the setting throws or returns null, listOfNotNull drops the device name instead
    // of printing it.
    val friendlyName = runCatching {
      Settings.Global.getString(application.contentResolver, "device_name")
    }
    // parts: SDK version, package name, brand and model, device name if readable
    return "MND Android SDK (" + listOfNotNull(
      "1.0.0", application.packageName, "${Build.BRAND} ${Build.MODEL}",
      friendlyName.getOrNull()
    ).joinToString("; ") + ")"
  }
}
