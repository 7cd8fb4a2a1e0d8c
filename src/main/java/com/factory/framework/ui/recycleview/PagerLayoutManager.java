/*
 * Vertical LinearLayoutManager that registers for its RecyclerView's child attach callbacks and
 * sets a one-time flag when the first child appears.
 */
package com.factory.framework.ui.recycleview;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PagerLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener {

    /**
     * Set to true on the first child attach; nothing in this class clears it.
     */
    public boolean firstChildAttached;

    @Override
    public final boolean canScrollVertically() {
        return true;
    }

    @Override
    public final void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
    }

    /**
     * The listener is registered only once the RecyclerView is attached to a window, so attach
     * callbacks start only after this point.
     */
    @Override
    public final void onAttachedToWindow(RecyclerView view) {
        view.addOnChildAttachStateChangeListener(this);
        super.onAttachedToWindow(view);
    }

    @Override
    public final void onChildViewAttachedToWindow(View view) {
        if (!firstChildAttached) {
            firstChildAttached = true;
        }
    }

    @Override
    public final void onChildViewDetachedFromWindow(View view) {
    }

    /**
     * Passes a null Context, so LinearLayoutManager falls back to its default vertical, unreversed
     * layout.
     */
    protected PagerLayoutManager() {
        super(null);
    }
}
