/*
 * Presents a MutableStateFlow as a Flow of Envelope. Each collection runs over the state with a
 * FilteringCollector wrapped around the caller's collector.
 */
package app.push;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class FlowAdapter implements Flow<Envelope> {
   public final MutableStateFlow state;

   public FlowAdapter(MutableStateFlow state) {
      this.state = state;
   }

   @Override
   public final Object collect(FlowCollector collector, Continuation continuation) {
      Object result = this.state.collect(new FilteringCollector(collector), continuation);
      // COROUTINE_SUSPENDED is passed through so the caller suspends; any other completion is
      // normalized to Unit.
      return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
   }
}
