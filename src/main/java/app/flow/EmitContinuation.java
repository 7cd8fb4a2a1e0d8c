package app.flow;

import app.channels.ProducerChannel;
import app.coroutines.impl.ContinuationBase;

/**
 * Keeps the state of a suspended ChannelSource.collectChannel between resumptions.
 */
public final class EmitContinuation extends ContinuationBase {
    public ProducerChannel channel;
    public Object result;
    public int label;
    public final ChannelSource source;

    public EmitContinuation(ChannelSource source, ContinuationBase completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        int label = this.label;
        // The top bit of label is set before collectChannel is re-entered with a null argument.
        this.label = (label | Integer.MIN_VALUE);
        return source.collectChannel(null, this);
    }
}
