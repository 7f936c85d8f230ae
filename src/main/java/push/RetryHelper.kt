package push

import android.os.Build
import kotlin.coroutines.cancellation.CancellationException

object RetryHelper {
  /** Read by NotificationJson; no job matches against it. */
  @JvmField
  val pattern = Regex("^https?://\\S+$")

  /**
   * Runs [block] up to [times] times. A throw, or a failed Result returned by the block, is retried
   * unless [abortIf] is true for it; the last failure is thrown or returned.
   */
  suspend fun <T> retry(times: Int, abortIf: (Exception) -> Boolean = { false }, block: suspend () -> T): T {
    var attempt = 1
    while (true) {
      val outcome = try {
        block()
      } catch (e: CancellationException) {
        throw e
      } catch (e: Exception) {
        if (attempt >= times || abortIf(e)) throw e
        attempt++
        continue
      }
      val error = (outcome as? Result<*>)?.exceptionOrNull()
      if (error == null || attempt >= times || (error is Exception && abortIf(error))) return outcome
      attempt++
    }
  }

  /** API 26 and above. */
  @JvmStatic
  fun isOreoOrLater(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

  /** API 33 and above, where POST_NOTIFICATIONS must be requested at run time. */
  @JvmStatic
  fun shouldRequestPermission(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
}
