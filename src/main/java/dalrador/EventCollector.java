package dalrador;

import app.push.SuccessState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

public final class EventCollector implements FlowCollector{
    public final DalraDorManager subscriptions;

    public EventCollector(DalraDorManager subscriptions){
        this.subscriptions = subscriptions;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Assumes every value is a SuccessState; any other Envelope type throws
        // ClassCastException.
        Object result = subscriptions.subscribe(((SuccessState) value).getToken(), continuation);
        // Pass the suspension marker through so the caller suspends; otherwise return Unit and
        // drop subscribe's result.
        return  result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
