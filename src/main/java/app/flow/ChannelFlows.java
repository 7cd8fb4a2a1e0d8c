package app.flow;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.flow.FlowKt;

public final class ChannelFlows {
    /**
     * Emits every element received from channel to collector. With consume, the channel is
     * cancelled when this ends; without it, the channel stays open for other receivers.
     */
    public static Object emitAll(FlowCollector collector, ReceiveChannel channel, boolean consume, Continuation continuation) {
        if (consume) {
            return FlowKt.emitAll(collector, channel, continuation);
        }
        return FlowKt.receiveAsFlow(channel).collect(collector, continuation);
    }
}
