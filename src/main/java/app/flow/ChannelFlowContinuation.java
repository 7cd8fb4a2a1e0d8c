package app.flow;

import app.async.TaskJob;
import app.coroutines.impl.ContinuationBase;
import app.coroutines.intrinsics.SuspendMarker;

/**
 * Keeps the locals of a suspended StateHolderFlow.collect between resumptions.
 */
public final class ChannelFlowContinuation extends ContinuationBase {
    public StateHolderFlow owner;
    public FlowCollector collector;
    public AtomicStateHolder slot;
    public TaskJob job;
    public Object oldState;
    public Object result;
    public int label;
    public final StateHolderFlow flow;

    public ChannelFlowContinuation(StateHolderFlow flow, ContinuationBase completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        int label = this.label;
        this.label = (label | Integer.MIN_VALUE);
        // Re-enters collect with a null collector after setting the top bit of label. Its return
        // value is ignored and suspension is always reported.
        flow.collect(null, this);
        return SuspendMarker.COROUTINE_SUSPENDED;
    }
}
