package res;

/**
 * Material's MaterialCalendarItem attributes in the order CalendarItemStyle reads them (insets left,
 * right, top, bottom, then item fill colour, shape appearance, its overlay, stroke colour, stroke
 * width, text colour). aapt v1 numbers Material's attrs in another order, so its own
 * R.styleable.MaterialCalendarItem would put other attributes at these indexes.
 */
public final class Styleables {
    /**
     * Indexes follow this order: insetLeft is 0 and itemTextColor is 9. Moving an entry changes
     * which attribute every later index reads.
     */
    public static final int[] CALENDAR_ITEM = {
            android.R.attr.insetLeft,
            android.R.attr.insetRight,
            android.R.attr.insetTop,
            android.R.attr.insetBottom,
            com.google.android.material.R.attr.itemFillColor,
            com.google.android.material.R.attr.itemShapeAppearance,
            com.google.android.material.R.attr.itemShapeAppearanceOverlay,
            com.google.android.material.R.attr.itemStrokeColor,
            com.google.android.material.R.attr.itemStrokeWidth,
            com.google.android.material.R.attr.itemTextColor
    };
}
