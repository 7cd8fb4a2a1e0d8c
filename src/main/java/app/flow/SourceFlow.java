package app.flow;

/**
 * A Flow whose collect is resumed through CollectContinuation.
 */
public abstract class SourceFlow implements Flow {
}
