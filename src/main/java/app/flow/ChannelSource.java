package app.flow;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.ProducerScope;

/**
 * A flow that sends its values into a producer channel; may return COROUTINE_SUSPENDED.
 */
public abstract class ChannelSource {
    public abstract Object collectChannel(ProducerScope channel, Continuation continuation);
}
