/*
 * Tracks a tab fragment's selection state and gates lazy loading on it, for BaseTabGroupActivity
 * and nested tab groups. select and deselect move the fragment between shown and hidden through
 * onShow and onHide, whose showing and hiding flags make repeated calls return early. isLoadable
 * adds the selected flag to the base check. Data loads once from the first onResume, or from
 * setUserVisibleHint when the fragment becomes visible, each calling loadData and then select.
 * tabIndex is saved and restored so that onActivityCreated can put the fragment back into the
 * activity's tabs.
 */
package com.factory.framework.base;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import list.TabInfo;

/**
 * Base fragment for tab activity.
 */
public abstract class BaseTabOptionFragment extends BaseFragment {
    /**
     * True after select runs on a created fragment, false again after deselect.
     */
    public boolean selected = false;
    public boolean initialized = false;
    /**
     * showing and hiding guard select and deselect: calling select twice runs the second call as a
     * no-op until onHide clears showing.
     */
    public boolean showing = false;
    public boolean hiding = false;
    /**
     * Written only through setActive, which ignores calls made before the view exists.
     */
    public boolean active;
    public boolean viewCreated = false;
    public Toolbar toolbar;

    /**
     * 设置后，下一次select()只清除该标记；若父Fragment是BaseScrollTabGroupFragment则不做任何事
     */
    public boolean awaitingParent = false;

    /**
     * Set by the activity before the fragment is added, and carried across recreation through the
     * saved state.
     */
    public int tabIndex;

    @Override
    public final boolean isLoadable() {
        return super.isLoadable() && selected;
    }

    public final void deselect() {
        // selected is cleared even when the fragment is not yet created; onHide runs only when it
        // is.
        if (hiding) {
            return;
        }

        selected = false;
        if (created) {
            onHide();
        }
    }

    public final void select() {
        if (showing) {
            return;
        }

        if (awaitingParent) {
            final Fragment fragment = getParentFragment();
            if ((fragment != null) && (fragment instanceof BaseScrollTabGroupFragment)) {
                return;
            }
            awaitingParent = false;
            return;
        }

        // When the fragment is not created, selected stays false but onShow and setActive still
        // run.
        if (created) {
            selected = true;
            // On a switch from inactive, the toolbar menu is cleared, after a scroll tab group
            // first resets its toolbar.
            if (!active) {
                Toolbar toolbar = getToolbar();
                if (toolbar != null) {
                    if (this instanceof BaseScrollTabGroupFragment) {
                        ((BaseScrollTabGroupFragment) this).resetToolbar();
                    }
                    toolbar.getMenu().clear();
                }
            }
        }

        onShow();
        setActive(true);
    }

    /**
     * Overrides should call super, or the showing and hiding guards stop tracking the real state.
     */
    public void onHide() {
        showing = false;
        hiding = true;
    }

    public void onShow() {
        showing = true;
        hiding = false;
    }

    public final void setActive(boolean active) {
        if (viewCreated) {
            this.active = active;
        }
    }

    /**
     * Lookup order: cached toolbar, this fragment's fragmentToolbar, then the parent tab
     * fragment's fragmentToolbar, else null.
     */
    private Toolbar getToolbar() {
        if (toolbar == null) {
            toolbar = fragmentToolbar;
        }
        if (toolbar != null) {
            return toolbar;
        }
        Fragment fragment = getParentFragment();
        if ((fragment != null) && (fragment instanceof BaseTabOptionFragment)) {
            BaseTabOptionFragment baseFragment = (BaseTabOptionFragment) fragment;
            return baseFragment.fragmentToolbar;
        }
        getActivity();
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null && getActivity() instanceof BaseTabGroupActivity) {
            SparseArray<TabInfo> tabs = ((BaseTabGroupActivity) getActivity()).tabs;
            // The class check keeps a fragment from claiming another tab's slot.
            if (tabs.get(tabIndex).fragmentClass == getClass()) {
                tabs.get(tabIndex).fragment = this;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Same key that onSaveInstanceState writes.
            tabIndex = savedInstanceState.getInt("fragmentIndex");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // setActive has no effect until this flag is set.
        viewCreated = true;
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs once per instance; it uses the base isLoadable, which ignores selected, so the
        // first resume can load data before the tab is selected.
        if (!initialized) {
            if (super.isLoadable()) {
                loadData();
                lazyLoaded = true;
                select();
            } else if (lazyLoaded && selected) {
                select();
            }
            initialized = true;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("fragmentIndex", tabIndex);
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Unlike onResume, this path uses the overridden isLoadable, so it loads only when the
        // fragment is also selected.
        if (getUserVisibleHint()) {
            if (isLoadable()) {
                loadData();
                lazyLoaded = true;
                select();
            } else if (lazyLoaded && selected) {
                select();
            }
        }
    }
}
