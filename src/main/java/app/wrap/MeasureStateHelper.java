package app.wrap;

import android.view.View;

import java.util.ArrayDeque;

/**
 * Two roles under one name. Made with a view, it keeps that panel view and the measure specs of its
 * latest pass (width at 0, height at 1). Made with (kind, flag), it is a queue of pending posts that
 * poll() takes from.
 */
public final class MeasureStateHelper {
    public final int[] measureSpecs = new int[2];
    public final View panelView;
    private final ArrayDeque<Object> pending = new ArrayDeque<>();

    public MeasureStateHelper(View panelView) {
        this.panelView = panelView;
    }

    public MeasureStateHelper(int kind, boolean flag) {
        this.panelView = null;
    }

    /** The oldest pending post, or null when there is none. */
    public synchronized Object poll() {
        return pending.poll();
    }
}
