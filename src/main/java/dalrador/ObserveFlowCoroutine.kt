package dalrador

internal suspend fun ObserveFlowCoroutine(store: PayloadHandler) {
    // Each payload is throttled before PayloadCollector sees it; this suspends while the flow
    // runs.
    store.source.payloadFlow.collect(ThrottledFlowCollector(PayloadCollector(store), store))
}
