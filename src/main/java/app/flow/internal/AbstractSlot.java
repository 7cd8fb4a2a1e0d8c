package app.flow.internal;

/**
 * Base of the per-collector slots a state flow hands out; it adds no members of its own.
 */
public abstract class AbstractSlot {
}
