package coroutines

import app.push.Logger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The SDK's coroutine scopes; a failure in one coroutine is logged by LoggingExceptionHandler and
 * cancels no other.
 */
class CoroutineScopeHolder(@JvmField val logger: Lazy<Logger>) {
  private val handler = LoggingExceptionHandler(CoroutineExceptionHandler, this)
  val defaultScope = CoroutineScope(SupervisorJob() + Dispatchers.Default + handler)
  val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO + handler)
  val mainScope = CoroutineScope(SupervisorJob() + Dispatchers.Main + handler)

  fun launch(block: suspend CoroutineScope.() -> Unit): Job = defaultScope.launch(block = block)
}
