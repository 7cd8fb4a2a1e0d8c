/*
 * Coroutine continuation for StateHolderFlow.collect. Its fields keep the owner, collector, slot,
 * job and previous state alive across a suspension. On resume, invokeSuspend stores the result,
 * sets the sign bit of label and re-enters collect with a null collector. It then reports
 * COROUTINE_SUSPENDED whatever collect returned.
 */
package app.flow;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.Job;

public final class ChannelFlowContinuation extends ContinuationImpl {
    public StateHolderFlow owner;
    public FlowCollector collector;
    public AtomicStateHolder slot;
    public Job job;
    public Object oldState;
    public Object result;
    public int label;
    public final StateHolderFlow flow;

    public ChannelFlowContinuation(StateHolderFlow flow, ContinuationImpl completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        int label = this.label;
        this.label = (label | Integer.MIN_VALUE);
        flow.collect(null, this);
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
