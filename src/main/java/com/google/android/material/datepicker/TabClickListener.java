package com.google.android.material.datepicker;

import android.view.View;

import com.factory.framework.base.BaseTabGroupActivity;

/**
 * The tab click listener (kind 2): selects the tab whose view was tapped.
 */
public final class TabClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseTabGroupActivity activity;

    public TabClickListener(int kind, BaseTabGroupActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Matches by view identity. A tap on a view that is not one of the tabs selects nothing.
        for (int i = 0; i < activity.tabs.size(); i++) {
            if (activity.tabs.get(i).view == v) {
                activity.selectTab(i);
                return;
            }
        }
    }
}
