// Stand-in for androidx.databinding:databinding-runtime (not served); members used by the app only.
package androidx.databinding;

import android.view.View;

/**
 * Makes the binding for a layout; the app's DataBinderMapperImpl implements it.
 */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(View view, int layoutId);
}
