/*
 * Collector contract: a suspending emit that receives each value of a flow.
 */
package app.flow;

import kotlin.coroutines.Continuation;

public interface FlowCollector extends kotlinx.coroutines.flow.FlowCollector<Object> {
    Object emit(Object value, Continuation continuation);
}
