package tv.vlive.ui.home.account;

/**
 * Opening the language setting and closing the menu.
 */
public interface OnTranslationLanguageMenuItemClickListener {
	void onLanguageSettingClick();
	void onLanguageMenuClosed();
}
