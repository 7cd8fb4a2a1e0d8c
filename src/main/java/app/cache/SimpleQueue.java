/*
 * Minimal queue contract: add, remove, test for emptiness and clear elements.
 */
package app.cache;

public interface SimpleQueue {
    void clear();

    boolean isEmpty();

    boolean offer(Object value);

    Object poll();
}
