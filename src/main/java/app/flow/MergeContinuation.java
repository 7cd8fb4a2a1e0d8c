package app.flow;

import app.channels.ChannelCursor;
import app.channels.ReceivingChannel;
import app.coroutines.Continuation;
import app.coroutines.impl.ContinuationBase;

/**
 * Keeps the state of a suspended ChannelFlows.emitAll between resumptions.
 */
public final class MergeContinuation extends ContinuationBase {
    public FlowCollector collector;
    public ReceivingChannel channel;
    public ChannelCursor cursor;
    public boolean consume;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(final Object value) {
        this.result = value;
        int label = this.label;
        // The top bit of label is set before emitAll is re-entered with null and false arguments.
        // Its state must come from the fields here.
        this.label = (Integer.MIN_VALUE | label);
        return ChannelFlows.emitAll(null, null, false, this);
    }

    public MergeContinuation(Continuation completion) {
        super(completion);
    }
}
