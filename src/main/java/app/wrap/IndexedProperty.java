package app.wrap;

import android.util.Property;

import app.progress.IndicatorSegment;
import app.progress.LinearIndeterminateDelegate;

/**
 * A float property picked by kind. Kind 8 is the animation fraction of a
 * LinearIndeterminateDelegate: setting it after the animator repeated moves every segment on to the
 * next configured colour, and redraws the indicator.
 */
public final class IndexedProperty extends Property<Object, Float> {
    public final int kind;

    public IndexedProperty(Class<Float> type, String name, int kind) {
        super(type, name);
        this.kind = kind;
    }

    @Override
    public Float get(Object object) {
        return ((LinearIndeterminateDelegate) object).fraction;
    }

    @Override
    public void set(Object object, Float value) {
        LinearIndeterminateDelegate delegate = (LinearIndeterminateDelegate) object;
        delegate.fraction = value;
        if (delegate.hasStarted) {
            delegate.hasStarted = false;
            int[] colors = delegate.spec.indicatorColors;
            delegate.segmentIndex = (delegate.segmentIndex + 1) % colors.length;
            for (IndicatorSegment segment : delegate.indicators) {
                segment.color = colors[delegate.segmentIndex];
            }
        }
        if (delegate.indicator != null) {
            delegate.indicator.invalidateSelf();
        }
    }
}
