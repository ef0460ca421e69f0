package tv.vlive.ui.model;

/**
 * Row of the settings "about" screen; it carries no data, its presence selects the about layout.
 */
public class SettingsAboutModel {
}
