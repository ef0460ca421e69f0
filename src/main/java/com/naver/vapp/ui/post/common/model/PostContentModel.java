package com.naver.vapp.ui.post.common.model;

import android.content.Context;
import android.text.TextUtils;

import com.naver.vapp.model.vfan.post.PostViewType;
import com.naver.vapp.model.vfan.post.feature.PostViewUsable;
import com.naver.vapp.shared.V;
import com.naver.vapp.shared.api.common.CountryLanguageSettings;
import com.naver.vapp.shared.api.conninfo.ConnInfoManager;
import com.naver.vapp.shared.api.managers.ModelManager;
import com.naver.vapp.shared.extension.InitModelExtensionKt;
import com.naver.vapp.shared.settings.VSettings;

import okhttp3.HttpUrl;

/**
 * Web-view post content: carries what is needed to build the post URL and tracks translation
 * state.
 */
public class PostContentModel implements PostViewUsable {
    private String channelCode;
    private String writtenIn;
    private String postId;
    private int loadingTimeMs;
    private boolean isEvent;
    private boolean showTranslated;
    private boolean translationPending;
    private boolean mediaChannel;

    public PostContentModel(String postId, String channelCode, String writtenIn,
                            boolean showTranslated, boolean isMediaChannel, boolean isEvent) {
        this.postId = postId;
        this.channelCode = channelCode;
        this.writtenIn = writtenIn;
        this.showTranslated = showTranslated;
        this.translationPending = false;
        this.mediaChannel = isMediaChannel;
        this.isEvent = isEvent;
    }

    public int getLoadingTimeMs() {
        // Floors the loading time at 300 ms; values such as 0 or 120 become 300, while 450 stays
        // 450.
        if (loadingTimeMs < 300) {
            return 300;
        }
        return loadingTimeMs;
    }

    public String getPostId() {
        return postId;
    }

    public String buildWebUrl(Context context) {
        // postId is put into the path as is; for "123" the path ends in "post-123".
        String postUrl = String.format("/globalV2/vam-app/inapp/v1.0/post-%s", postId);
        HttpUrl.Builder builder = HttpUrl.get(ConnInfoManager.getInstance().getApiBaseUrl(context) + postUrl)
                .newBuilder();
        final CountryLanguageSettings countryLanguageSettings = CountryLanguageSettings.getInstance(context);
        final String language = countryLanguageSettings.getLocaleString();
        String mcc = countryLanguageSettings.getMobileCountryCode();
        String gcc = InitModelExtensionKt.resolveGcc(ModelManager.INSTANCE.getInitModel());
        // version, locale and platformType are always sent; mcc and gcc are added only when
        // non-empty.
        builder.addQueryParameter("version", "1")
                .addQueryParameter("locale", language)
                .addQueryParameter("platformType", "ANDROID");
        if (!TextUtils.isEmpty(mcc)) {
            builder.addQueryParameter("mcc", mcc);
        }
        if (!TextUtils.isEmpty(gcc)) {
            builder.addQueryParameter("gcc", gcc);
        }
        if (showTranslated) {
            // The translation language is added only when translated display is on.
            builder.addQueryParameter("translate", VSettings.getTranslationLanguage());
        }
        if (V.Build.isDebug) {
            // Debug builds add debug=true to the URL.
            builder.addQueryParameter("debug", "true");
        }
        builder.addQueryParameter("appId", "YOUR_APP_ID");
        return builder.build().toString();
    }

    public boolean isTranslationPending() {
        return translationPending;
    }

    public boolean isShowTranslated() {
        return showTranslated;
    }

    /**
     * Set only by this call; cleared again when setShowTranslated is called.
     */
    public void markTranslationPending() {
        this.translationPending = true;
    }

    public void setLoadingTimeMs(int loadingTimeMs) {
        this.loadingTimeMs = loadingTimeMs;
    }

    @Override
    public PostViewType getPostDetailViewType() {
        return PostViewType.WEB_VIEW;
    }

    @Override
    public boolean isLongClickableInPostView() {
        return true;
    }

    public void setShowTranslated(boolean t) {
        this.showTranslated = t;
        // Any explicit toggle ends the pending state, whatever the new value.
        this.translationPending = false;
    }
}
