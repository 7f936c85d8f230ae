/*
 * Robolectric tests of PushManager's token and topic handling. After each call that launches work
 * on the holder's defaultScope comes settle(), which joins every child of that scope's job within
 * 5 s, so the assertions see the finished state. The token tests show four outcomes. A valid token
 * stores the token read from Firebase. A missing Firebase app gives a CriticalErrorState holding
 * an IllegalStateException. A token equal to the current SuccessState is skipped and logged. A
 * token that arrives before fbInstanceName is set leaves the initial state in place.
 */
package app.push

import android.util.Log
import app.sync.LogSink
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import coroutines.CoroutineScopeHolder
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PushManagerTest {
  private val lines = CopyOnWriteArrayList<String>()
  private val logger = Logger(Log.INFO, LogSink { lines.add(it) })
  private val holder = CoroutineScopeHolder(lazyOf(logger))
  private val manager = PushManager(logger, holder)
  /**
   * Looks up the messaging component of the default Firebase app each time it is read.
   */
  private val fcm get() = FirebaseApp.getInstance("[DEFAULT]").get(FirebaseMessaging::class.java)

  /** Waits for every coroutine launched on the holder's defaultScope. */
  private fun settle() = runBlocking {
    withTimeout(5000) { holder.defaultScope.coroutineContext.job.children.toList().joinAll() }
  }

  @Test fun newTokenStoresFirebaseToken() {
    manager.fbInstanceName = "[DEFAULT]"
    manager.onNewToken("x"); settle()
    // The stored value is Firebase's own token, not the "x" passed in.
    assertEquals(SuccessState(fcm.token.result), manager.tokenState.value)
  }

  @Test fun missingFirebaseAppIsCritical() {
    manager.fbInstanceName = "other"
    manager.onNewToken("x"); settle()
    val state = manager.tokenState.value
    assertTrue("$state", state is CriticalErrorState && state.throwable is IllegalStateException)
  }

  @Test fun currentTokenIsSkipped() {
    manager.fbInstanceName = "[DEFAULT]"
    manager.tokenState.value = SuccessState("t")
    manager.onNewToken("t"); settle()
    assertEquals(SuccessState("t"), manager.tokenState.value)
    assertTrue(lines.contains("INFO: Token is the same as the current one, skipping update"))
  }

  @Test fun tokenBeforeInstanceNameIsSkipped() {
    manager.onNewToken("x"); settle()
    // The initial tokenState value is the ImmediateDispatcher.INSTANCE object, and it is still
    // there.
    assertSame(ImmediateDispatcher.INSTANCE, manager.tokenState.value)
  }

  @Test fun subscribeReachesFirebase() {
    // Removing the topic first makes the later contains check depend on this test's subscribe.
    fcm.topics.remove("news")
    manager.fbInstanceName = "[DEFAULT]"
    manager.messaging = fcm
    manager.subscribeToTopic("news"); settle()
    assertTrue(fcm.topics.contains("news"))
  }

  /**
   * The failure is logged at DEBUG with its stack trace. The scopes use a SupervisorJob, so a
   * second launch on the same holder still runs.
   */
  @Test fun failingCoroutineIsLoggedAndScopeKeepsWorking() = runBlocking {
    holder.launch { throw IllegalStateException("boom") }.join()
    assertTrue(lines.any { it.startsWith("DEBUG: Coroutine exception\n") && "boom" in it })
    val ran = CompletableDeferred<Unit>()
    holder.launch { ran.complete(Unit) }
    withTimeout(5000) { ran.await() }
  }
}
