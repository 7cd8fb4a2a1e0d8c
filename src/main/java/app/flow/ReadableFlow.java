/*
 * Marker for a flow that is only collected and never emitted into.
 */
package app.flow;

public interface ReadableFlow extends Flow {
}
