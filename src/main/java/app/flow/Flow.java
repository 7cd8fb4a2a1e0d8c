/*
 * Single-method contract: a suspending collect that pushes values into the given collector.
 */
package app.flow;

import kotlin.coroutines.Continuation;

public interface Flow {
    Object collect(FlowCollector collector, Continuation continuation);
}
