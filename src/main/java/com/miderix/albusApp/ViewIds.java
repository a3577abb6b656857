/*
 * Short names for the view and menu-item ids of the albusApp screens; each field holds the int of
 * the R.id entry it is set from, so a lookup by either finds the same view.
 */
package com.miderix.albusApp;

/**
 * Ids of the views and menu items that the albusApp screens look up.
 */
public final class ViewIds {
    public static final int CONTENT_CONTAINER = R.id.content_container;
    public static final int AD_BANNER = R.id.ad_banner;
    /**
     * MENU_SETTINGS to MENU_ABOUT are the menu-item ids; like every R.id entry, each is a distinct
     * int from the view ids around them.
     */
    public static final int MENU_SETTINGS = R.id.menu_settings;
    public static final int MENU_FEEDBACK = R.id.menu_feedback;
    public static final int MENU_SHARE = R.id.menu_share;
    public static final int MENU_CONSENT = R.id.menu_consent;
    public static final int MENU_ABOUT = R.id.menu_about;
    public static final int APP_TITLE = R.id.app_title;
    public static final int APP_VERSION = R.id.app_version;
    public static final int DESCRIPTION_TEXT = R.id.description_text;
    public static final int CONTACT_TEXT = R.id.contact_text;
    public static final int LICENSE_BUTTON = R.id.license_button;
    public static final int PRIVACY_BUTTON = R.id.privacy_button;
    /**
     * FEEDBACK_TITLE to SEND_BUTTON keep the names of their resources. A resource renamed in XML
     * must be renamed here too, or the R reference no longer compiles.
     */
    public static final int FEEDBACK_TITLE = R.id.feedback_title;
    public static final int CHOICE_BUTTONS = R.id.choice_buttons;
    public static final int POSITIVE_BUTTON = R.id.positive_button;
    public static final int NEGATIVE_BUTTON = R.id.negative_button;
    public static final int THANKS_PANEL = R.id.thanks_panel;
    public static final int RATE_BUTTON = R.id.rate_button;
    public static final int FEEDBACK_INPUT_PANEL = R.id.feedback_input_panel;
    public static final int FEEDBACK_EDIT_TEXT = R.id.feedback_edit_text;
    public static final int SEND_BUTTON = R.id.send_button;
    public static final int TITLE_TEXT = R.id.title_text;
    public static final int LINKS_CONTAINER = R.id.links_container;
    public static final int SWITCH_CONTAINER = R.id.switch_container;
    public static final int SAVE_BUTTON = R.id.save_button;
    public static final int AGREE_BUTTON = R.id.agree_button;
    public static final int heading = R.id.heading;
    public static final int paragraphContainer = R.id.paragraph_container;
}
