/*
 * A flow that can both be collected and accept emitted values.
 */
package app.flow;

public interface MutableFlow extends Flow, FlowCollector, ReadableFlow {
}
