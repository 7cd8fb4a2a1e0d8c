package app.flow;

import app.coroutines.Continuation;

/**
 * emit takes one value and may return COROUTINE_SUSPENDED.
 */
public interface FlowCollector {
    Object emit(Object value, Continuation continuation);
}
