package com.naver.vapp.base.playback.source;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.naver.media.nplayer.source.MergingSource;
import com.naver.media.nplayer.source.Protocol;
import com.naver.media.nplayer.source.Source;
import com.naver.vapp.model.end.PlayInfoSpriteModel;
import com.naver.vapp.shared.api.moshi.MoshiUtil;

import java.util.Map;

/**
 * Flag and parameter accessors are static so they work on any Source; instance methods delegate to
 * them.
 */
@Keep
public class PlaybackSource extends MergingSource {
    private static final String KEY_AD = "ad";
    private static final String KEY_DRM_KEY = "licenseUrl";
    private static final String KEY_CASTABLE = "castable";
    private static final String KEY_LOGGABLE = "loggable";
    private static final String KEY_PAID_LIVE_STREAM = "paid_live_stream";
    private static final String KEY_SECURE = "secure";
    private static final String KEY_PREVIEW = "preview";
    private static final String KEY_REHEARSAL = "rehearsal";

    private static final String KEY_RESOLUTION_HINT = "resolution_hint";
    private static final String KEY_PLAYINFO_URL = "playinfo_url";
    private static final String KEY_SECURE_PARAM = "secure_param";

    private static final String KEY_THUMBNAIL_SPRITE = "thumbnail_sprite";

    public PlaybackSource(String uriString) {
        super(uriString);
    }

    public PlaybackSource(String uriString, @Nullable Protocol protocol) {
        super(Uri.parse(uriString), protocol);
    }

    public PlaybackSource(Bundle b) {
        super(b);
    }

    /**
     * Returns an empty string rather than null when the key is absent, despite the annotation.
     */
    @Nullable
    public static String paidLiveStream(Source source){
        return source.getStringExtra(KEY_PAID_LIVE_STREAM, "");
    }

    @Nullable
    public static String getDrmKey(Source source) {
        return source.getStringExtra(KEY_DRM_KEY, null);
    }

    public static boolean isSecure(Source source) {
        return source.getBooleanExtra(KEY_SECURE, false);
    }

    public static boolean isAd(Source source) {
        return source.getBooleanExtra(KEY_AD, false);
    }

    /**
     * A null source reports false here, while a source with no castable extra defaults to true.
     */
    public static boolean isCastable(@Nullable Source source) {
        if (source == null) {
            return false;
        }
        return source.getBooleanExtra(KEY_CASTABLE, true);
    }

    public static boolean isLoggable(Source source) {
        return source.getBooleanExtra(KEY_LOGGABLE, true);
    }

    public static boolean isPreview(Source source) {
        return source.getBooleanExtra(KEY_PREVIEW, false);
    }

    public static boolean isRehearsal(Source source) {
        return source.getBooleanExtra(KEY_REHEARSAL, false);
    }

    /**
     * Preview, ad and rehearsal sources are neither live nor VOD; only the remaining sources are
     * split by flag 2.
     */
    public static boolean isLive(Source source) {
        return !PlaybackSource.isPreview(source) &&
                !PlaybackSource.isAd(source) &&
                !PlaybackSource.isRehearsal(source) &&
                source.hasFlags(2);
    }

    public static boolean isVod(Source source) {
        return !isPreview(source) &&
                !isAd(source) &&
                !isRehearsal(source) &&
                !source.hasFlags(2);
    }

    public static boolean hasSprite(Source source) {
        return !TextUtils.isEmpty(source.getStringExtra(KEY_THUMBNAIL_SPRITE, ""));
    }

    /**
     * With no additional queries, falls back to the stored secure_param string, e.g. "?_k_=abc"
     * yields ("_k_", "abc"); a value with no "=" or more than one "=" yields null.
     */
    public static Pair<String, String> getSecureParam(Source source) {
        Map<String, String> query = source.getAdditionalQueries();
        if (query.isEmpty()) {
            String v = source.getStringExtra(KEY_SECURE_PARAM, null);
            if (v == null) {
                return null;
            }
            v = v.trim();
            if (v.isEmpty()) {
                return null;
            }
            if (v.startsWith("?")) {
                v = v.substring(1);
            }
            String[] pair = v.split("=");
            if (pair.length != 2) {
                return null;
            }
            return Pair.create(pair[0], pair[1]);
        }
        // Once any additional query exists, only a name wrapped in underscores counts as the
        // secure param; the stored secure_param string is then never consulted.
        for (String name : query.keySet()) {
            if (name.startsWith("_") && name.endsWith("_")) {
                return Pair.create(name, query.get(name));
            }
        }
        return null;
    }

    public String getDrmKey() {
        return getDrmKey(this);
    }

    public String getMaxResolutionPlayInfoUrl() {
        return getStringExtra(KEY_PLAYINFO_URL, "");
    }

    public Pair<String, String> getSecureParam() {
        return getSecureParam(this);
    }

    public String getResolutionHint() {
        return getStringExtra(KEY_RESOLUTION_HINT, null);
    }

    public boolean isAd() {
        return isAd(this);
    }

    public boolean isCastable() {
        return isCastable(this);
    }

    public boolean isLoggable() {
        return isLoggable(this);
    }

    public boolean isLive() {
        return isLive(this);
    }

    public boolean isVod() {
        return isVod(this);
    }

    public boolean isPreview() {
        return isPreview(this);
    }

    public boolean isRehearsal() {
        return isRehearsal(this);
    }

    public boolean isSecure() {
        return isSecure(this);
    }

    /**
     * Leaves the URL unchanged when either part is null or the URL has no path; an existing
     * parameter with the same name is never overwritten.
     */
    private final Uri makeSecure(Uri playInfoUrl, String paramName, String paramValue) {
        if (paramName == null || paramValue == null) {
            return playInfoUrl;
        }
        if (playInfoUrl.getPath() == null) {
            return playInfoUrl;
        }
        if (playInfoUrl.getQueryParameter(paramName) == null) {
            playInfoUrl = playInfoUrl.buildUpon()
                    .appendQueryParameter(paramName, paramValue)
                    .build();
        }
        return playInfoUrl;
    }

    public PlaybackSource extra(Object o) {
        return extra(o.getClass(), o);
    }

    /**
     * Keyed by the canonical class name, so getObject must be given the same class used here;
     * anonymous or local classes have no canonical name.
     */
    public PlaybackSource extra(Class<?> cls, Object o) {
        String json = MoshiUtil.toJson(o);
        extra(cls.getCanonicalName(), json);
        return this;
    }

    public <T> T getObject(Class<T> cls) {
        String json = getStringExtra(cls.getCanonicalName(), null);
        if (json == null) {
            return null;
        }
        return MoshiUtil.fromJson(json, cls);
    }

    public PlaybackSource drmKey(String licenseUrl) {
        extra(KEY_DRM_KEY, licenseUrl);
        return this;
    }

    public PlaybackSource paidLiveStream(String apiBaseUrl){
        extra(KEY_PAID_LIVE_STREAM, apiBaseUrl);
        return this;
    }

    public PlaybackSource ad() {
        extra(KEY_AD, true);
        return this;
    }

    public PlaybackSource secure() {
        extra(KEY_SECURE, true);
        return this;
    }

    public PlaybackSource preview() {
        extra(KEY_PREVIEW, true);
        return this;
    }

    public PlaybackSource rehearsal() {
        extra(KEY_REHEARSAL, true);
        return this;
    }

    /**
     * Reads the secure param at call time, so secureParam() must be called first for it to be
     * appended. A null URL is stored as null.
     */
    public PlaybackSource maxResolutionPlayInfoUrl(@Nullable String playInfoUrl) {
        if (playInfoUrl != null) {
            Uri url = Uri.parse(playInfoUrl);
            if (getSecureParam() != null) {
                url = makeSecure(url, getSecureParam().first, getSecureParam().second);
            }
            playInfoUrl = url.toString();
        }
        extra(KEY_PLAYINFO_URL, playInfoUrl);
        return this;
    }

    /**
     * Stores the raw string and also adds it as an additional query, which makes getSecureParam
     * prefer the query map afterwards.
     */
    public PlaybackSource secureParam(String s) {
        extra(KEY_SECURE_PARAM, s);
        addAdditionalQuery(s);
        return this;
    }

    public PlaybackSource castable(boolean castable) {
        extra(KEY_CASTABLE, castable);
        return this;
    }

    public PlaybackSource loggable(boolean loggable) {
        extra(KEY_LOGGABLE, loggable);
        return this;
    }

    public PlaybackSource thumbnailSprites(PlayInfoSpriteModel spriteInfo) {
        if (spriteInfo == null) {
            return this;
        }
        extra(KEY_THUMBNAIL_SPRITE, MoshiUtil.toJson(spriteInfo));
        return this;
    }

    /**
     * Reads from the given source, not from this instance.
     */
    public PlayInfoSpriteModel getSpriteInfo(Source source) {
        return hasSprite(source) ? MoshiUtil.fromJson(source.getStringExtra(KEY_THUMBNAIL_SPRITE, ""), PlayInfoSpriteModel.class): null;
    }

    public long getPosition() {
        return getLongExtra("source.position_ms", 0);
    }

    public PlaybackSource position(long position) {
        extra("source.position_ms", position);
        return this;
    }

    public PlaybackSource userAgent(String userAgent) {
        extra("User-Agent", userAgent);
        return this;
    }
}
