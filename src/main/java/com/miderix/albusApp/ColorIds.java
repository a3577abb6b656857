package com.miderix.albusApp;

/**
 * Colours of the albusApp screens' texts.
 */
public final class ColorIds {
    /**
     * Each constant holds the same value as the colour id it is set from.
     */
    public static final int TEXT_COLOR = R.color.text_color;
    public static final int TITLE_COLOR = R.color.title_color;
    public static final int headingText = R.color.heading_text;
}
