/*
 * Forwards envelopes downstream but drops the ImmediateDispatcher placeholder that PushManager's
 * token state starts with.
 */
package app.push

import kotlinx.coroutines.flow.FlowCollector

class FilteringCollector(private val downstream: FlowCollector<Envelope>) : FlowCollector<Envelope> {
  override suspend fun emit(value: Envelope) {
    if (value !is ImmediateDispatcher) {
      downstream.emit(value)
    }
  }
}
