/*
 * Checks Logger's two outputs. Every line goes to the LogSink with a label prefix, while the level
 * only decides what reaches logcat under tag Mnd.
 */
package app.push

import android.util.Log
import app.sync.LogSink
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LoggerTest {
  private val lines = mutableListOf<String>()
  private fun logger(level: Int) = Logger(level, LogSink { lines.add(it) })

  // Robolectric's Log.d always returns 0, so debug() returns null at every level here; what
  // reaches logcat is read from ShadowLog instead.
  @Test fun debugAlwaysReachesSinkButLevelGatesLogcat() {
    assertNull(logger(Log.INFO).debug("info-level", null))
    logger(Log.DEBUG).debug("debug-level", null)
    assertEquals(listOf("DEBUG: info-level", "DEBUG: debug-level"), lines)
    assertEquals(listOf("debug-level"), ShadowLog.getLogsForTag("Mnd").map { it.msg })
  }

  @Test fun logLabelsAndFacadeInfo() {
    val e = RuntimeException("boom")
    val logger = logger(Log.INFO)
    // A level with no name, such as 2, is labelled L2, and the throwable's stack trace follows
    // after a newline.
    logger.log(2, "v", e)
    // The facade call reaches the same sink with the INFO label.
    LogFacade.info(logger, "m")
    assertEquals(listOf("L2: v\n" + Log.getStackTraceString(e), "INFO: m"), lines)
  }
}
