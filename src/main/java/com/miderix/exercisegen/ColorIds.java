package com.miderix.exercisegen;

/**
 * Colours of the exercisegen screens.
 */
public final class ColorIds {
    /**
     * A colour resource id, not a colour value.
     */
    public static final int textPrimary = R.color.text_primary;
}
