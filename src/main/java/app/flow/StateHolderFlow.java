package app.flow;

/**
 * A MutableFlow that keeps its current value; FlowAdapter and ChannelFlowContinuation collect it.
 */
public abstract class StateHolderFlow implements MutableFlow {
}
