/*
 * Declares a queue contract that also reports a fixed capacity and can be cancelled.
 */
package app.cache;

import io.reactivex.functions.Cancellable;

public interface CapacityQueue extends SimpleQueue, Cancellable {
    int capacity();
}
