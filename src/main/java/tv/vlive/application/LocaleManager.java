package tv.vlive.application;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.naver.vapp.VApplication;
import com.naver.vapp.model.conninfo.ConnInfoManager;
import com.naver.vapp.model.v.comment.ConfigInfoModel;
import com.naver.vapp.setting.VSettings;
import com.naver.vapp.shared.api.gson.GsonUtil;
import com.naver.vapp.utils.LogManager;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.naver.vapp.shared.V;
import tv.vlive.feature.comment.CommentApi;
import tv.vlive.model.LanguageFilter;
import tv.vlive.ui.home.overlay.LanguageFilterOverlay;
import tv.vlive.util.Logger;

@Keep
public class LocaleManager extends Manager {


    /**
     * Maps a comment-language code to the form the language filter and service use: "id" becomes
     * "in" and "pt" becomes "pt-br", matched case-insensitively. Any other code, including null,
     * is returned unchanged.
     */
    public static String convertLanguageCodeForLanguageFilterAndService(String languageCode) {
        if ("id".equalsIgnoreCase(languageCode)) {
            languageCode = "in";
        } else if ("pt".equalsIgnoreCase(languageCode)) {
            languageCode = "pt-br";
        }
        return languageCode;
    }

    /**
     * Reverses the filter/service form back to the translation form: "in" becomes "id" and "pt-br"
     * becomes "pt". A null argument throws, because equalsIgnoreCase is called on it.
     */
    public static String convertLanguageCodeForTranslation(String languageCode) {
        if (languageCode.equalsIgnoreCase("in")) {
            languageCode = "id";
        } else if (languageCode.equalsIgnoreCase("pt-br")) {
            languageCode = "pt";
        }
        return languageCode;
    }

    public static LocaleManager from(Context context) {
        return VApplication.getManager(context, LocaleManager.class);
    }

    /**
     * Builds the comment language from the default locale. Chinese is always reduced to "zh-hant"
     * or "zh-hans", Brazilian Portuguese becomes "pt-br", and anything else falls back to the bare
     * language, so "en_US" gives "en". The rules are those of the shared LocaleManager.
     */
    public static String getLanguageCodeForComment() {
        return com.naver.vapp.shared.api.managers.LocaleManager.getLanguageCodeForComment();
    }

    /**
     * Any failure, including the manager lookup, yields an empty label. An unknown code gets the
     * default filter's label, not an empty one.
     */
    public static String getLanguageNameByCode(String code) {
        try {
            return LocaleManager.from(V.getContext()).getLanguageFilter(code).label;
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isTranslatable(String languageCode, String toLanguageCode) {
        return from(V.getContext()).isTranslatableInternal(languageCode, toLanguageCode);
    }

    public static boolean isTranslatable(String languageCode) {
        return from(V.getContext()).isTranslatableInternal(languageCode, com.naver.vapp.shared.settings.VSettings.getTranslationLanguageCode());
    }

    /**
     * Gives false while no translation table is loaded, and also when both codes are the same
     * after conversion, so "in" to "id" is never translatable. Only the source code is converted;
     * the target must already be in the form used by the map's values.
     */
    private boolean isTranslatableInternal(String languageCode, String toLanguageCode) {
        if (languageCode == null || toLanguageCode == null || translatableMap.size() == 0) {
            return false;
        }
        languageCode = convertLanguageCodeForTranslation(languageCode);
        if (languageCode.equalsIgnoreCase(toLanguageCode)) {
            return false;
        }
        List<String> list = translatableMap.get(languageCode);
        if (list != null) {
            for (String c : list) {
                if (toLanguageCode.equalsIgnoreCase(c)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static final Logger LOG = Logger.create(LocaleManager.class);

    private final List<LanguageFilter> languageFilters;
    private final Map<String, List<String>> translatableMap;
    private DefaultTranslationConfigImpl loader;

    /**
     * Loading happens synchronously in the constructor, so the filters and the map are filled,
     * from cache or from the built-in defaults, before any lookup can run.
     */
    LocaleManager(Context context) {
        super(context);
        languageFilters = new ArrayList<>();
        translatableMap = new HashMap<>();
        this.loader = new DefaultTranslationConfigImpl();
        this.loader.load();
    }

    @Override
    public boolean releaseOnAllActivityClosed() {
        return false;
    }

    /**
     * 입력한 언어 목록의 Name에 해당하는 code를 검색한다.
     */
    public String getLanguageCodeByName(@NonNull String languageName) {
        for (LanguageFilter f : getLanguageFilters()) {
            if (f.label.equals(languageName)) {
                return f.code;
            }
        }
        return "";
    }

    /**
     * 언어 목록중에 Code에 해당하는 값을 리턴
     */
    public LanguageFilter getLanguageFilter(@NonNull String code) {
        for (LanguageFilter f : getLanguageFilters()) {
            if (f.code.equals(code)) {
                return f;
            }
        }

        return LanguageFilterOverlay.chatAllFilter(VApplication.getAppContext());
    }

    /**
     * 언어 목록중에 Code에 해당하는 값을 리턴
     */
    public LanguageFilter getLanguageFilterForComment(@NonNull String code) {
        for (LanguageFilter f : getLanguageFilters()) {
            if (f.code.equals(code)) {
                return f;
            }
        }

        return LanguageFilterOverlay.commentAllFilter(VApplication.getAppContext());
    }

    /**
     * Read-only view over the live list; a later config load changes what the caller sees.
     */
    public List<LanguageFilter> getLanguageFilters() {
        return Collections.unmodifiableList(languageFilters);
    }

    public boolean isKorean() {
        boolean isKorean = false;
        try {
            Configuration config = getContext().getResources().getConfiguration();
            Locale locale;

            // API 24 and higher expose a locale list, and its first entry is the primary one.
            // Older releases have only the single locale field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                locale = config.getLocales().get(0);
            } else {
                locale = config.locale;
            }

            isKorean = Locale.KOREA.getLanguage().equalsIgnoreCase(locale.getLanguage());
        } catch (Exception e) {
            // ignore
        }
        return isKorean;
    }

    public interface CallbackOnConfig {
        void onResult(boolean succeed);
    }

    /**
     * Emits exactly one value, the success flag, and then completes. When the fetch path is taken,
     * the result is delivered on the main thread.
     */
    public Observable<Boolean> updateTranslateConfig(boolean ignoreInterval) {
        return Observable.create(emitter -> loader.loadConfig(new CallbackOnConfig() {
            @Override
            public void onResult(boolean succeed) {
                emitter.onNext(succeed);
                emitter.onComplete();
            }
        }, ignoreInterval));
    }

    private class DefaultTranslationConfigImpl {
        public void load() {
            if (!loadFromCache()) {
                setDefaults();
            }
        }

        /**
         * The built-in table is used only when no cache can be applied. Translation is allowed
         * only from "ko" and "en" here.
         */
        private void setDefaults() {
            if (!languageFilters.isEmpty()) {
                languageFilters.clear();
            }
            languageFilters.add(LanguageFilter.create("en", "English"));
            languageFilters.add(LanguageFilter.create("ko", "한국어"));
            languageFilters.add(LanguageFilter.create("vi", "Ti\u00ea\u0301ng Vi\u1eb9\u0302t"));
            languageFilters.add(LanguageFilter.create("es", "espan\u0303ol"));
            languageFilters.add(LanguageFilter.create("id", "Indonesia"));
            languageFilters.add(LanguageFilter.create("zh-hans", "中文 (简体)"));
            languageFilters.add(LanguageFilter.create("zh-hant", "中文 (繁體)"));
            languageFilters.add(LanguageFilter.create("ja", "日本語"));
            languageFilters.add(LanguageFilter.create("th", "ไทย"));
            languageFilters.add(LanguageFilter.create("pt", "portugue\u0302s"));
            languageFilters.add(LanguageFilter.create("fr", "franc\u0327ais"));
            languageFilters.add(LanguageFilter.create("ru", "\u0440\u0443\u0441\u0441\u043a\u0438\u0438\u0306"));
            languageFilters.add(LanguageFilter.create("de", "Deutsch"));
            if (translatableMap.size() > 0) {
                translatableMap.clear();
            }
            List<String> fromKo = Arrays.asList("ja", "zh-hans", "zh-hant", "en");
            List<String> fromEn = Arrays.asList("es", "pt", "id", "th", "ru", "de", "zh-hans", "zh-hant", "vi", "hi", "ja");
            translatableMap.put("ko", fromKo);
            translatableMap.put("en", fromEn);
        }

        private boolean loadFromCache() {
            try {
                String cacheString = V.Preference.TRANSLATE_CONFIG.get(VApplication.getAppContext());
                if (TextUtils.isEmpty(cacheString)) {
                    return false;
                }
                ConfigInfoModel configInfo = GsonUtil.fromJson(cacheString, ConfigInfoModel.class);
                if (configInfo == null) {
                    // Throwing sends an unparseable cache into the catch below, so the caller
                    // falls back to the defaults.
                    throw new RuntimeException("cache string error:" + cacheString);
                }
                boolean result = applyConfigInfo(configInfo);
                LogManager.debug("LocaleManager", "loadFromCache - size:" + languageFilters.size());
                return result;
            } catch (Exception e) {
                LogManager.debug("LocaleManager", "loadFromCache failed:" + e.getMessage());
                return false;
            }
        }

        /**
         * Rejects configs whose setting or mapping is empty or missing by throwing. It never
         * returns false.
         */
        private boolean applyConfigInfo(@NonNull ConfigInfoModel configInfoModel) {
            if (configInfoModel.setting == null || configInfoModel.setting.size() == 0 || configInfoModel.mapping == null || configInfoModel.mapping.size() == 0) {
                throw new RuntimeException("configInfoModel error:" + configInfoModel);
            }
            if (languageFilters.size() > 0) {
                languageFilters.clear();
            }
            // The filter order follows the key order of the setting map.
            for (String k : configInfoModel.setting.keySet()) {
                languageFilters.add(LanguageFilter.create(k, configInfoModel.setting.get(k)));
            }
            // putAll merges into the existing map without clearing it, so source languages from an
            // earlier load stay in place unless the new mapping overrides them.
            translatableMap.putAll(configInfoModel.mapping);
            return true;
        }

        private void fetchConfig(CallbackOnConfig callbackOnConfig) {
            new CommentApi(VApplication.getAppContext()).fetchConfig().subscribeOn(RxSchedulers.io()).observeOn(RxSchedulers.mainThread()).subscribe(response -> {
                // The JSON is taken before applying. It is cached only after the apply succeeds,
                // so a rejected config never overwrites a good cache.
                String cacheString = GsonUtil.toJson(response.result);
                if (!applyConfigInfo(response.result)) {
                    if (callbackOnConfig != null) {
                        callbackOnConfig.onResult(false);
                    }
                    return;
                }
                long now = System.currentTimeMillis();
                V.Preference.TRANSLATE_CONFIG_UPDATED_AT.set(VApplication.getAppContext(), now);
                V.Preference.TRANSLATE_CONFIG.set(VApplication.getAppContext(), cacheString);
                if (callbackOnConfig != null) {
                    callbackOnConfig.onResult(true);
                }
            }, throwable -> {
                if (callbackOnConfig != null) {
                    callbackOnConfig.onResult(false);
                }
            });
        }

        public void loadConfig(CallbackOnConfig callbackOnConfig, boolean ignoreInterval) {
            if (ignoreInterval) {
                fetchConfig(callbackOnConfig);
                return;
            }
            long lastTime = V.Preference.TRANSLATE_CONFIG_UPDATED_AT.get(VApplication.getAppContext());
            long now = System.currentTimeMillis();
            // The interval is given in seconds, so 3600 means one hour, or 3,600,000 ms. Within it
            // the cache is reused, and a cache that cannot be applied falls through to a fetch.
            if (now - lastTime < ConnInfoManager.INSTANCE.getConfigSyncInterval() * 1000L) {
                if (loadFromCache()) {
                    if (callbackOnConfig != null) {
                        callbackOnConfig.onResult(true);
                    }
                    return;
                }
            }
            fetchConfig(callbackOnConfig);
        }
    }
}
