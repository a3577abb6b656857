package com.miderix.albusApp;

/**
 * A fragment can be root, popup or neither. BaseActivity casts every content fragment to this
 * interface.
 */
public interface FlowScreen {
    /**
     * Root level screens mark ends of the flow
     * Popup screens are overlaying the current screen
     */
    boolean isRootScreen();

    boolean isPopupScreen();
}
