package com.miderix.exercisegen;

/**
 * Colours of the subscription screen.
 */
public final class ResourceColors {
    /**
     * A colour resource id, not a colour value.
     */
    public static final int feature_text = R.color.feature_text;
}
