/*
 * Checks how RetryHelper.retry counts attempts. A block that always throws runs exactly times
 * times, and the last exception escapes. An abortIf that returns true stops after one run with
 * that same exception. A failed Result is retried like a throw, and if the last allowed attempt
 * still fails, that Result is returned rather than thrown.
 */
package push

import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class RetryHelperTest {
  @Test fun throwingBlockRunsTimesAndThrowsLast() = runBlocking {
    var n = 0
    // The message is built after n++, so the third and last throw says e3.
    val e = runCatching { RetryHelper.retry<Unit>(3) { n++; throw IOException("e$n") } }.exceptionOrNull()
    assertEquals(3, n)
    assertEquals("e3", e?.message)
  }

  @Test fun abortIfStopsAfterFirstAttempt() = runBlocking {
    var n = 0
    val e = IllegalStateException()
    val thrown = runCatching { RetryHelper.retry<Unit>(5, abortIf = { true }) { n++; throw e } }.exceptionOrNull()
    assertEquals(1, n)
    assertSame(e, thrown)
  }

  @Test fun failedResultIsRetriedUntilSuccess() = runBlocking {
    var n = 0
    val r = RetryHelper.retry(5) { n++; if (n < 3) Result.failure(IOException()) else Result.success("ok") }
    assertEquals(3, n)
    assertEquals("ok", r.getOrNull())
  }

  @Test fun resultStillFailingIsReturned() = runBlocking {
    var n = 0
    val last = IOException("last")
    // Only the second attempt returns last; with times 2, that failure is the Result handed back.
    val r = RetryHelper.retry(2) { n++; Result.failure<String>(if (n == 2) last else IOException()) }
    assertEquals(2, n)
    assertSame(last, r.exceptionOrNull())
  }
}
