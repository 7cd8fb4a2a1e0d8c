package com.factory.framework.base;

/**
 * A tab fragment that hosts tabs of its own; it sets up the shared toolbar itself when it becomes active.
 */
public abstract class BaseScrollTabGroupFragment extends BaseTabOptionFragment {
    /**
     * Sets up the shared toolbar for this group's tabs when the group becomes active.
     */
    public abstract void resetToolbar();
}
