package app.progress;

/**
 * One segment of an indeterminate indicator; color is the ARGB colour it is drawn in.
 */
public final class IndicatorSegment {
    public int color;
}
