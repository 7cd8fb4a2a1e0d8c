/*
 * Coroutine continuation for ChannelSource.collectChannel that keeps the producer channel across a
 * suspension. On resume it stores the result, sets the sign bit of label and re-enters
 * collectChannel with a null argument, passing its return value through.
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.channels.ProducerScope;

public final class EmitContinuation extends ContinuationImpl {
    public ProducerScope channel;
    public Object result;
    public int label;
    public final ChannelSource source;

    public EmitContinuation(ChannelSource source, ContinuationImpl completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        int label = this.label;
        this.label = (label | Integer.MIN_VALUE);
        return source.collectChannel(null, this);
    }
}
