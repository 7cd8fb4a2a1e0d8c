package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.torreno.tarot.R;

/**
 * Internal helper class, used for applying the {@code materialThemeOverlay} theme attribute
 * to views.
 */
public abstract class ThemeOverlayHelper {

  /**
   * The {@code android:theme} and {@code app:theme} attributes; the first one that is set is
   * applied on top of the overlay theme.
   */
  public static final int[] themeAttrs =
      new int[] {
          android.R.attr.theme,
          R.attr.theme
      };

  /**
   * Single-entry array, so index 0 of the TypedArray read in wrapContext is materialThemeOverlay.
   */
  public static final int[] overlayAttrs =
      new int[] {
          R.attr.materialThemeOverlay
      };

  /**
   * Wraps the context in the theme defined under the {@code materialThemeOverlay} attribute,
   * unless none is defined or the context already uses that theme. The style from
   * {@code android:theme}, or else from {@code app:theme}, is then applied to the wrapper's theme.
   */
  public static Context wrapContext(
      Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    TypedArray a = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
    // A result of 0 means no overlay theme is set. The array is recycled straight after this read
    // and must not be used again.
    int themeResourceId = a.getResourceId(0 /* index */, 0);
    a.recycle();

    // If the context already uses this theme resource, it is returned as is rather than wrapped a
    // second time.
    boolean wrapped =
        (context instanceof ContextThemeWrapper)
            && ((ContextThemeWrapper) context).getThemeResId() == themeResourceId;
    if (themeResourceId != 0 && !wrapped) {
      // Override the theme of the ContextWrapper with the overlay's theme.
      ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, themeResourceId);

      TypedArray contextA = context.obtainStyledAttributes(attrs, themeAttrs);
      int frameworkTheme = contextA.getResourceId(0, 0);
      int appcompatTheme = contextA.getResourceId(1, 0);
      contextA.recycle();
      // android:theme wins when both attributes are set.
      int theme = frameworkTheme != 0 ? frameworkTheme : appcompatTheme;
      if (theme != 0) {
        // force=true lets the view's own theme replace values the overlay already defined.
        contextThemeWrapper.getTheme().applyStyle(theme, /* force= */ true);
      }
      return contextThemeWrapper;
    }
    return context;
  }
}
