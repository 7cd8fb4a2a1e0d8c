/*
 * Holds a volatile state reference that code can compare-and-set through the static STATE_UPDATER.
 * The string given to newUpdater must match the field name, or class initialisation fails.
 */
package app.flow;

import app.flow.internal.AbstractSlot;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicStateHolder extends AbstractSlot {
    public static final AtomicReferenceFieldUpdater STATE_UPDATER;

    static {
        STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(AtomicStateHolder.class, Object.class, "_state");
    }

    private volatile Object _state;
}
