package dalrador;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

public final class PayloadCollector implements FlowCollector {
    public final PayloadHandler handler;

    public PayloadCollector(PayloadHandler handler) {
        this.handler = handler;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Object result = handler.handle((PushPayload) value, continuation);
        // Pass the suspension marker through so the caller suspends; otherwise complete with Unit.
        return  result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
