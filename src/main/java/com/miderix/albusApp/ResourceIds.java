/*
 * Holds one int resource id, adBannerHeight, assigned once in a static initializer.
 */
package com.miderix.albusApp;

public final class ResourceIds {
    public static final int adBannerHeight;
    static {
        adBannerHeight = 2131099730;
    }
}
