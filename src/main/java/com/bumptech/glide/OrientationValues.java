package com.bumptech.glide;

/**
 * GradientTextView's orientation values: an orientation is kept as its ordinal + 1, so 0 means
 * "not set".
 */
public final class OrientationValues {
    /** The stored values 1..count of the count orientations, indexed by ordinal. */
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    /** The ordinal of a stored value. */
    public static int ordinal(int value) {
        return value - 1;
    }
}
