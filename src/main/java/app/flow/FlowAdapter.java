/*
 * Exposes a MutableFlow as a read-only flow. collect casts the wrapped flow to StateHolderFlow, so
 * any other implementation fails with ClassCastException, and it always reports
 * COROUTINE_SUSPENDED.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class FlowAdapter implements ReadableFlow, Flow {
    public final MutableFlow flow;

    public FlowAdapter(MutableFlow flow) {
        this.flow = flow;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        ((StateHolderFlow) this.flow).collect(collector, continuation);
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
