package tv.vlive.ui.home.account;

/**
 * Called with the package id of the newly chosen language.
 */
public interface OnChangeTranslationLanguageListener {
	void onTranslationLanguageChanged(String packageId);
}
