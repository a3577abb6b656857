/*
 * Holds the resource id that both activities set as the action bar icon.
 */
package com.miderix.albusApp;

public final class ActionBarIconIds {
    public static final int ACTION_BAR_ICON = 2131558400;
}
