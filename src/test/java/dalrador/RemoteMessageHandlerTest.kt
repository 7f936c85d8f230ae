/*
 * Checks two early exits of RemoteMessageHandler.onMessageReceived: a message without the mndmsg
 * key, and one whose mndmsg value can't be decrypted. In both cases the handler only logs, either
 * a fixed INFO line or a DEBUG line with a stack trace, and payloadState stays null.
 */
package dalrador

import android.os.Bundle
import android.util.Log
import app.push.Logger
import app.sync.LogSink
import com.google.firebase.messaging.RemoteMessage
import coroutines.CoroutineScopeHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RemoteMessageHandlerTest {
  private val lines = mutableListOf<String>()
  private val logger = Logger(Log.INFO, LogSink { lines += it })
  // The cipher can't be built from the hidden key; these paths stop before or at it.
  private val handler = RemoteMessageHandler(null, null, null, CoroutineScopeHolder(lazyOf(logger)), logger)

  @Test
  fun messageWithoutDataKeyIsDropped() {
    // Only a key other than mndmsg is present.
    handler.onMessageReceived(RemoteMessage(Bundle().apply { putString("other", "x") }))
    assertEquals("INFO: 41c09569-c12b-439e-8781-d4838c1c95a2", lines.last())
    assertNull(handler.payloadState.value)
  }

  @Test
  fun undecryptableMessageIsLoggedAndDropped() {
    handler.onMessageReceived(RemoteMessage(Bundle().apply { putString("mndmsg", "AAAA") }))
    // The DEBUG label and the newline show that a throwable's stack trace follows the fixed
    // message.
    assertTrue(lines.any { it.startsWith("DEBUG: b2fb688e-6098-4ded-bc7e-00838b4c7639\n") })
    assertNull(handler.payloadState.value)
  }
}
