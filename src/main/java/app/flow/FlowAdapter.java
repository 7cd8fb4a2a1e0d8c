package app.flow;

import app.coroutines.Continuation;
import app.coroutines.intrinsics.SuspendMarker;

/**
 * Read-only view of a MutableFlow. flow must be a StateHolderFlow, or collect throws.
 */
public final class FlowAdapter implements ReadableFlow, Flow {
    public final MutableFlow flow;

    public FlowAdapter(MutableFlow flow) {
        this.flow = flow;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        ((StateHolderFlow) this.flow).collect(collector, continuation);
        // Always reports suspension, whatever collect returned.
        return SuspendMarker.COROUTINE_SUSPENDED;
    }
}
