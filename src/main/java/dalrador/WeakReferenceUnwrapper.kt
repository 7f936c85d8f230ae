package dalrador

import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.FlowCollector

/**
 * Transforms a `Flow<WeakReference<PushPayload>>` into a `Flow<PushPayload>`,
 * by unwrapping and dropping any entries where the reference has been cleared.
 */
internal class WeakReferenceUnwrapper(private val downstream: FlowCollector<PushPayload>) : FlowCollector<WeakReference<PushPayload>> {
    override suspend fun emit(value: WeakReference<PushPayload>) {
        // A cleared reference emits nothing, so downstream sees only payloads still reachable when
        // collected.
        value.get()?.let { downstream.emit(it) }
    }
}
