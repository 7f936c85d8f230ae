/*
 * Wraps a flow collector and forwards only SuccessState envelopes to it, silently dropping every
 * other envelope.
 */
package dalrador

import app.push.Envelope
import app.push.SuccessState
import kotlinx.coroutines.flow.FlowCollector

class FilteringCollector(
    private val collector: FlowCollector<Envelope>
) : FlowCollector<Envelope> {

    override suspend fun emit(value: Envelope) {
        if (value is SuccessState) {
            collector.emit(value)
        }
    }
}
