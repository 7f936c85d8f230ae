/*
 * Robolectric tests of UserAgent.getUserAgent. Each test installs a fake Chrome package with a
 * chosen version and checks which Chrome token ends up in the agent string.
 */
package app.device

import android.content.pm.PackageInfo
import android.webkit.WebView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView

@RunWith(RobolectricTestRunner::class)
class UserAgentTest {
  private val app = RuntimeEnvironment.getApplication()

  private fun installChrome(version: String?) = shadowOf(app.packageManager).installPackage(
    PackageInfo().apply { packageName = "com.android.chrome"; versionName = version })

  @Test
  fun chromeMajorVersionIsUsed() {
    installChrome("120.0.6099.144")
    assertTrue(UserAgent.getUserAgent(app).contains(") AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Mobile"))
  }

  @Test
  fun oldChromeFallsBackToWebView() {
    // With Chrome at 64, the agent is built from the WebView package's version instead, which is
    // kept whole (118.0.1) and comes with the wv marker.
    installChrome("64.0.1")
    ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { versionName = "118.0.1" })
    assertTrue(UserAgent.getUserAgent(app).contains("; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/118.0.1 Safari"))
  }

  @Test
  fun missingVersionsFallBackToDateEstimate() {
    installChrome(null)
    val agent = UserAgent.getUserAgent(app)
    assertFalse(agent.contains("; wv)"))
    // With no version, the major number is an estimate, and the test only requires it to be at
    // least 131; the agent string is the assertion's message.
    assertTrue(agent, Regex("Chrome/(\\d+)\\.0\\.0\\.0 Mobile").find(agent)!!.groupValues[1].toInt() >= 131)
  }
}
