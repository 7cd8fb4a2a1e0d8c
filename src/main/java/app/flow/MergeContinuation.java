/*
 * Continuation for ChannelFlows.emitAll that keeps the collector, channel, iterator and consume
 * flag across suspensions. On resume it stores the value, sets the sign bit of label and re-enters
 * emitAll with null and false arguments, returning its result.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.channels.ChannelIterator;
import kotlinx.coroutines.channels.ReceiveChannel;

public final class MergeContinuation extends ContinuationImpl {
    public FlowCollector collector;
    public ReceiveChannel channel;
    public ChannelIterator cursor;
    public boolean consume;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(final Object value) {
        this.result = value;
        int label = this.label;
        this.label = (Integer.MIN_VALUE | label);
        return ChannelFlows.emitAll(null, null, false, this);
    }

    public MergeContinuation(Continuation completion) {
        super(completion);
    }
}
