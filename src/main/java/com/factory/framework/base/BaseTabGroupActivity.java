/*
 * Hosts several tab fragments in one content container and shows one at a time, creating each
 * fragment only when its tab is first selected. In onCreate, createTabs supplies tab templates,
 * which are copied into tabs by position. selectTab binds the tab views to the shared click
 * listener on its first call, builds the tab's fragment if missing and adds it hidden, then
 * switchToFragment moves the selected mark and visibility to it. currentFragment and currentIndex
 * are shared by these methods. After recreation, onCreate reads the saved index and drops restored
 * tab fragments, and onResume selects the saved tab again.
 */
package com.factory.framework.base;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.datepicker.TabClickListener;
import com.torreno.tarot.R;

import list.TabInfo;

/**
 * 带有多个Tab的Activity
 */
public abstract class BaseTabGroupActivity extends BaseToolbarActivity {
    /**
     * Keyed by tab position, 0 to n-1 in createTabs order; an entry's fragment stays null until
     * selectTab first creates it.
     */
    public final SparseArray<TabInfo> tabs = new SparseArray<TabInfo>();
    /**
     * Set once the tab views are bound, so the tab widget lookup runs only on the first selectTab
     * call.
     */
    public boolean tabsReady;
    public ViewGroup tabWidget;
    public BaseTabOptionFragment currentFragment;
    public int currentIndex;
    /**
     * Set by onCreate when there is saved state and cleared in onResume, which then selects the
     * saved tab.
     */
    public boolean restorePending = false;

    /**
     * One listener instance is shared by every tab view.
     */
    public final TabClickListener tabClickListener = new TabClickListener(2, this);

    /**
     * 创建该ViewGroup下的Tab数组，tabs要在onCreate方法下创建
     *
     * @return TabInfo类数组，包含Tab的信息
     */
    public abstract TabInfo[] createTabs();

    /**
     * 选中第index个Tab
     *
     * @param index Tab的索引值（从0开始）
     */
    public final void selectTab(int index) {
        // The first call needs the content view with R.id.tabwidget already set, or tabWidget is
        // null and binding the tab views fails.
        if (!tabsReady) {
            tabWidget = findViewById(R.id.tabwidget);

            for (int i = (tabs.size() - 1); i >= 0; i--) {
                // A viewId of -1 marks a tab with no view of its own; such a tab gets no click
                // listener and no selected state.
                if (tabs.get(i).viewId != -1) {
                    tabs.get(i).view = tabWidget.findViewById(tabs.get(i).viewId);
                    tabs.get(i).view.setOnClickListener(this.tabClickListener);
                }
            }

            tabsReady = true;
        }

        // An out-of-range index is ignored: with 3 tabs, selectTab(3) or selectTab(-1) changes
        // nothing.
        if (index >= 0 && index < tabs.size()) {
            TabInfo tab = tabs.get(index);
            // The fragment is built once per tab; later selections reuse the stored one.
            if (tab != null && tab.fragment == null) {
                final FragmentManager fragMgr = getSupportFragmentManager();
                final FragmentTransaction transaction = fragMgr.beginTransaction();

                final String tag = tab.fragmentClass.getName();
                // Built from the class name, so the tab class needs a public no-argument
                // constructor and must extend BaseTabOptionFragment, or the cast fails.
                final BaseTabOptionFragment carrier = (BaseTabOptionFragment) Fragment.instantiate(
                        this, tag);
                // The index lets the fragment register itself again in tabs after state restore.
                carrier.tabIndex = index;
                carrier.selected = false;
                tab.fragment = carrier;

                if (!carrier.isAdded())
                    transaction.add(R.id.tabcontent, carrier);

                if (tab.viewId != -1) {
                    tab.view = tabWidget.findViewById(tab.viewId);
                    tab.view.setOnClickListener(this.tabClickListener);
                }

                // Added hidden, so switchToFragment alone controls what is shown; committing with
                // state loss allowed avoids an exception when state has already been saved.
                transaction.hide(carrier);
                transaction.commitAllowingStateLoss();
            }

            // Selecting the tab that is already current reaches switchToFragment, which returns
            // false and does nothing.
            switchToFragment(tabs.get(index).fragment);
        }
    }

    /**
     * 显示选中的fragment，隐藏当前fragment
     *
     * @param fragment 要显示的fragment
     */
    public final boolean switchToFragment(BaseTabOptionFragment fragment)
    {
        // Identity check: no tab marks or transaction change when the fragment is already current.
        if (fragment == currentFragment) return false;

        // Only the tab owning the fragment is marked selected and sets currentIndex; if no tab
        // owns it, currentIndex keeps its old value.
        for (int i = 0; i < tabs.size(); ++i) {
            final View v = tabs.get(i).view;
            if (fragment == tabs.get(i).fragment) {
                if (v != null) v.setSelected(true);
                currentIndex = i;
            } else {
                if (v != null) v.setSelected(false);
            }
        }

        final FragmentManager fragMgr = getSupportFragmentManager();
        final FragmentTransaction transaction = fragMgr.beginTransaction();

        final BaseTabOptionFragment last = currentFragment;
        currentFragment = fragment;
        if (last != null) {
            // Deselecting before hiding lets the old fragment run onHide while it is still
            // current.
            last.deselect();
            transaction.hide(last);
            last.setActive(false);
        }

        // A fragment whose created flag is still false is not selected here; its own onResume or
        // visibility hook selects it later.
        if (fragment.created) {
            fragment.select();
        }
        transaction.show(currentFragment);
        // setActive takes effect only once the fragment's view exists.
        fragment.setActive(true);
        transaction.commitAllowingStateLoss();

        return true;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (currentFragment != null) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The saved index is read before super.onCreate, so restorePending is already set when
        // onResume runs.
        if (savedInstanceState != null) {
            currentIndex = savedInstanceState.getInt("currentIndex");
            restorePending = true;
        }

        super.onCreate(savedInstanceState);
        // Tab fragments come back with the saved state, as onDestroy removes them only after it was
        // saved; they go here, and selectTab adds fresh ones.
        if (savedInstanceState != null) {
            final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (Fragment restored : getSupportFragmentManager().getFragments()) {
                if (restored instanceof BaseTabOptionFragment) transaction.remove(restored);
            }
            // commitNow removes the restored fragments at once, before selectTab adds fresh
            // instances.
            transaction.commitNow();
        }

        TabInfo[] tabs = createTabs();
        // Copies carry only class, view id and view, so each tab starts with no fragment of its
        // own.
        for (int i = 0; i < tabs.length; i++) {
            TabInfo copy = new TabInfo();
            copy.fragmentClass = tabs[i].fragmentClass;
            copy.viewId = tabs[i].viewId;
            copy.view = tabs[i].view;
            this.tabs.put(i, copy);
        }
    }

    @Override
    public void onDestroy() {
        for (int i = 0; i < tabs.size(); i++) {
            final TabInfo tab = tabs.get(i);
            // Each created fragment is removed in its own transaction, and tabs is cleared so no
            // fragment is referenced after destroy.
            if (tab != null && tab.fragment != null) {
                final FragmentManager fragMgr = getSupportFragmentManager();
                final FragmentTransaction transaction = fragMgr.beginTransaction();
                transaction.remove(tab.fragment);
                transaction.commitAllowingStateLoss();
            }
        }
        tabs.clear();

        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // onPause deselects the visible fragment; onResume selects it again if it is still
        // unselected.
        if (currentFragment != null && currentFragment.created) {
            currentFragment.deselect();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Restoring here, after the subclass's onCreate has finished, means the tabs and layout
        // exist when selectTab runs.
        if (restorePending) {
            restorePending = false;
            selectTab(currentIndex);
        }

        if (currentFragment != null && currentFragment.created && !currentFragment.selected) {
            currentFragment.select();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in onCreate.
        outState.putInt("currentIndex", currentIndex);
    }
}
