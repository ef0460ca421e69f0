package tv.vlive.ui.model;

import android.text.TextUtils;

import com.naver.vapp.model.conninfo.ConnInfoManager;
import com.naver.vapp.setting.VSettings;
import com.naver.vapp.utils.LocaleUtils;

import tv.vlive.application.LocaleManager;

/**
 * Builds the in-app celeb content URL and tracks whether that page has loaded and how tall it is.
 */
public class PostContentModel {
    private String title, language;
    private String celebId;
    private boolean translate;
    private boolean loaded, noTranslate, eventEnabled;
    private int height;

    public PostContentModel(String celebId, String title, String language, boolean translate, boolean noTranslate, boolean eventEnabled) {
        this.celebId = celebId;
        this.title = title;
        this.language = language;
        this.translate = translate;
        this.loaded = false;
        this.noTranslate = noTranslate;
        this.eventEnabled = eventEnabled;
    }

    /**
     * Changing the translate setting resets loaded, so the page gets reloaded.
     */
    public void setTranslate(boolean translate) {
        this.translate = translate;
        loaded = false;
    }

    public String getCelebId() {
        return celebId;
    }

    /**
     * Example: celebId "c1" with noTranslate false, a post language different from the app
     * language that can be translated, translate true, and events off. The result is base +
     * "inapp/celeb/c1?pageType=contentOnly&userLanguage=..&hideTranslateBtn=true&lang=..&translate=true".
     */
    public String buildUrl() {
        String url = ConnInfoManager.INSTANCE.getChannelsUrl() + "inapp/celeb/" + celebId + "?pageType=contentOnly";
        url += "&userLanguage=" + LocaleUtils.getLanguageCode();
        url += "&hideTranslateBtn=true";
        if (!noTranslate) {
            final String languageCode = VSettings.getLanguageCode();
            // An empty language, or one equal to the app language, adds neither lang nor
            // translate.
            final boolean translatable = !TextUtils.isEmpty(language) &&
                    !language.equals(languageCode) && LocaleManager.isTranslatable(language, languageCode);
            if (translatable) {
                url += "&lang=" + languageCode;
            }
            if (translatable && translate) {
                url += "&translate=true";
            }
        }
        if (eventEnabled) {
            url += "&enableEvent=true";
        }
        return url;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isTranslate() {
        return translate;
    }

    public void markLoaded() {
        loaded = true;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Never returns less than 300. A height of 0 or a negative height gives 300.
     */
    public int getHeight() {
        return height < 300 ? 300 : height;
    }
}
