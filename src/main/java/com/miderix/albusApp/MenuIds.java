/*
 * Holds the resource id of the options menu that BaseActivity inflates.
 */
package com.miderix.albusApp;

public final class MenuIds {
    public static final int MAIN_MENU = 2131492867;
}
