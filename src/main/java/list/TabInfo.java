package list;

import android.view.View;

import com.factory.framework.base.BaseTabOptionFragment;

/**
 * One tab of a BaseTabGroupActivity: its fragment class, the id of its view in the tab widget (-1 for none),
 * and, once selected, the view and the fragment.
 */
public class TabInfo {
    public Class<? extends BaseTabOptionFragment> fragmentClass;
    /**
     * -1 marks a tab with no view; the no-argument constructor leaves it there.
     */
    public int viewId = -1;
    /**
     * view and fragment stay null until the tab is first selected.
     */
    public View view;
    public BaseTabOptionFragment fragment;

    public TabInfo() {
    }

    public TabInfo(Class<? extends BaseTabOptionFragment> fragmentClass, int viewId) {
        this.fragmentClass = fragmentClass;
        this.viewId = viewId;
    }
}
