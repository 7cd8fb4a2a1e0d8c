// Stand-in for androidx.viewbinding:viewbinding (not served); members used by the app only.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
