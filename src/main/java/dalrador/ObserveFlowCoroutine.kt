/*
 * Collects payloads through the throttle filter and then into PayloadCollector.
 */
package dalrador

internal suspend fun ObserveFlowCoroutine(handler: PayloadHandler) {
    handler.source.payloadFlow.collect(ThrottledFlowCollector(PayloadCollector(handler), handler))
}
