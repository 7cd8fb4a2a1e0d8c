/*
 * Coroutine continuation for SourceFlow.collect that keeps the collector across a suspension. On
 * resume it stores the result, sets the sign bit of label and re-enters collect with a null
 * collector, returning whatever collect returns.
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.internal.SafeCollector;

public final class CollectContinuation extends ContinuationImpl {
    public SafeCollector collector;
    public Object result;
    public int label;
    public final SourceFlow flow;

    public CollectContinuation(SourceFlow flow, ContinuationImpl completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        int label = this.label;
        this.label = (label | Integer.MIN_VALUE);
        return flow.collect(null, this);
    }
}
