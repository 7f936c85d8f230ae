package dalrador;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

public final class StateFlowAdapter implements Flow {

    public final StateFlow source;

    public StateFlowAdapter(StateFlow source) {
        this.source = source;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // StateFlow.collect never completes normally, so this returns only by suspending or on
        // cancellation.
        Object result = source.collect(new WeakReferenceUnwrapper(collector), continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
