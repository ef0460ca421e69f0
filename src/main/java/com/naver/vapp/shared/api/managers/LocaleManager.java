package com.naver.vapp.shared.api.managers;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.model.LanguageFilter;
import com.naver.vapp.model.comment.ConfigInfoModel;
import com.naver.vapp.shared.V;
import com.naver.vapp.shared.api.common.CountryCode;
import com.naver.vapp.shared.api.conninfo.ConnInfoManager;
import com.naver.vapp.shared.api.gson.GsonUtil;
import com.naver.vapp.shared.api.wrapper.CommentApi;
import com.naver.vapp.shared.log.LogManager;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@Keep
public class LocaleManager extends Manager {
    private static final String TAG = "LocaleManager";
    private final List<LanguageFilter> languageFilters = new ArrayList<>();
    private final Map<String, List<String>> translatableMap = new HashMap<>();

    private DefaultTranslationConfigImpl loader = new DefaultTranslationConfigImpl();

    /**
     * Maps "id" to "in" and "pt" to "pt-br"; convertLanguageCodeForTranslation is the reverse of
     * this mapping.
     */
    public static String convertLanguageCodeForLanguageFilterAndService(String language) {
        if ("id".equalsIgnoreCase(language)) {
            language = "in";
        } else if ("pt".equalsIgnoreCase(language)) {
            language = "pt-br";
        }
        return language;
    }

    /**
     * Throws on null input; isTranslatableInternal checks for null before calling it.
     */
    public static String convertLanguageCodeForTranslation(String language) {
        if (language.equalsIgnoreCase("in")) {
            language = "id";
        } else if (language.equalsIgnoreCase("pt-br")) {
            language = "pt";
        }
        return language;
    }

    /**
     * LocaleManager가 필요할 때 사용하기 위해 간편하게 제공되는 메소드 입니다.
     *
     * @param context Activity context or Application context
     * @return LocaleManager instance
     */
    public static LocaleManager from(final Context context) {
        return ManagerHelper.getManager(context, LocaleManager.class);
    }

    public static String getLanguageCodeForComment() {
        Locale locale = Locale.getDefault();
        if (locale == null) {
            locale = Locale.US;
        }
        // Locale.toString() includes the script, for example "zh_TW_#Hant", which is why "hant" is
        // searched for in the lowercased string.
        final String localeString = locale.toString().toLowerCase();

        // 예외처리
        if (TextUtils.equals(locale.getLanguage(), "zh")) {
            if (localeString.contains("hant") || (!localeString.contains("hans")
                    && ("TW".equalsIgnoreCase(locale.getCountry()) || "HK".equalsIgnoreCase(locale.getCountry())))) {
                return "zh-hant";
            } else {
                return "zh-hans";
            }
        } else if (TextUtils.equals(locale.getLanguage(), "pt")) {
            // Portuguese outside Brazil falls through and returns plain "pt".
            if ("BR".equalsIgnoreCase(locale.getCountry())) {
                return "pt-br";
            }
        }

        // 중국어(번체)를 Taiwan, Hong kong 인 경우 적용한다.
        if (Locale.TAIWAN.equals(locale) ||
                CountryCode.HONGKONG.equals(locale) ||
                Locale.TRADITIONAL_CHINESE.equals(locale)) {
            return "zh-hant";
        }

        // 중국어(간체)를 China, Singapore 인 경우 적용한다.
        if (Locale.CHINA.equals(locale) ||
                CountryCode.SINGAPORE.equals(locale) ||
                Locale.SIMPLIFIED_CHINESE.equals(locale)
        ) {
            return "zh-hans";
        }

        return locale.getLanguage();
    }

    public static Locale getLocale(final Context context) {
        try {
            Configuration config = context.getResources().getConfiguration();
            // From API 24 the first entry of the locale list is the primary locale; older versions
            // only have the single config.locale.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                return config.getLocales().get(0);
            }
            return config.locale;
        } catch (Exception e) {
            return Locale.getDefault();
        }
    }

    /**
     * 번역 가능한 언어 인지 확인합니다.
     */
    public static boolean isTranslatable(final Context context, String srcLangCode, String transLangCode) {
        return LocaleManager.from(context).isTranslatableInternal(srcLangCode, transLangCode);
    }

    private boolean isTranslatableInternal(String srcLangCode, String transLangCode) {
        if (srcLangCode == null || transLangCode == null) {
            return false;
        }
        // An empty map means no config is loaded yet, so nothing is translatable.
        if (translatableMap.size() == 0) {
            return false;
        }

        // Only the source code is normalised; the target must already use the translation
        // spelling, for example "id" rather than "in".
        srcLangCode = convertLanguageCodeForTranslation(srcLangCode);

        // Translating a language into itself is never offered.
        if (srcLangCode.equalsIgnoreCase(transLangCode)) {
            return false;
        }

        final List<String> list = translatableMap.get(srcLangCode);
        if (list != null) {
            for (String s : list) {
                if (transLangCode.equalsIgnoreCase(s)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Get the language code by name
     * ex : English -> en
     *
     * @param name Language name
     * @return Language code
     */
    public String getLanguageCodeByName(@NonNull final String name) {
        for (final LanguageFilter filter : getLanguageFilters()) {
            if (filter.label.equals(name)) {
                return filter.code;
            }
        }
        return "";
    }

    @Nullable
    public LanguageFilter getLanguageFilter(@NonNull final String code) {
        for (final LanguageFilter filter : getLanguageFilters()) {
            if (filter.code.equals(code)) {
                return filter;
            }
        }
        return null;
    }

    @Override
    public boolean releaseOnAllActivityClosed() {
        return false;
    }

    public List<LanguageFilter> getLanguageFilters() {
        // Read-only view of the live list; a config reload changes what callers see.
        return Collections.unmodifiableList(languageFilters);
    }

    /**
     * Get the current language used in the device
     *
     * @return returns true if phone language is in korean.
     */
    public boolean isKorean() {
        boolean result = false;
        try {
            Configuration config = getContext().getResources().getConfiguration();
            Locale sysContry;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                sysContry = config.getLocales().get(0);
            } else {
                sysContry = config.locale;
            }
            // Only the language is compared, so any Korean locale counts regardless of country.
            result = Locale.KOREA.getLanguage().equalsIgnoreCase(sysContry.getLanguage());
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * initialize this manager
     *
     * @param context Activity context or application context
     */
    public LocaleManager(final Context context) {
        super(context);
        // Runs from the constructor, so the outer fields must already be initialised; the cached
        // config is preferred and the built-in defaults are only used when it cannot be loaded.
        loader.init(context);
        boolean isDebug = V.Build.isDebug;
    }

    public Single<Boolean> updateTranslateConfig(boolean isForce) {
        return loader.getLanguages(isForce);
    }

    public class DefaultTranslationConfigImpl {
        private DefaultTranslationConfigImpl() {
        }

        public void init(final Context context) {
            if (!loadFromCache(context)) {
                loadDefault();
            }
        }

        public Single<Boolean> getLanguages(boolean isForce) {
            if (!isForce) {
                long cache = V.Preference.transConfigTimestamp.get(getContext());
                long now = System.currentTimeMillis();
                // The sync interval is in seconds; for example 3600 allows a cached config up to
                // 3,600,000 ms old. A cache that is still fresh but cannot be parsed falls through
                // to a server request.
                if ((now - cache < ConnInfoManager.getInstance().getCommentConfigInfoSyncInterval() * 1000L)
                        && loadFromCache(getContext())
                ) {
                    // 캐시가 유효하면 서버로 요청하지 않는다
                    return Single.just(true);
                }
            }
            return getLanguages();
        }

        private Single<Boolean> getLanguages() {
            return CommentApi.from(getContext())
                    .config().map(response -> response.result)
                    .flatMap(config -> {
                        boolean is = loadFromConfigInfoModel(config);
                        // Timestamp and data are stored only after a successful load, so a failed
                        // parse leaves the previous cache in place.
                        if (is) {
                            final long timestamp = System.currentTimeMillis();
                            final String data = GsonUtil.toJson(config);
                            V.Preference.transConfigTimestamp.putNumber(getContext(), timestamp);
                            V.Preference.transConfigData.putString(getContext(), data);
                        }
                        return Single.just(is);
                    });
        }

        private void loadDefault() {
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

            // Replaces the mapping completely, unlike loadFromConfigInfoModel, which merges into
            // it.
            if (translatableMap.size() > 0) {
                translatableMap.clear();
            }
            final List<String> ko = Arrays.asList("ja", "zh-hans", "zh-hant", "en");
            final List<String> en = Arrays.asList("es", "pt", "id", "th", "ru", "de", "zh-hans", "zh-hant", "vi", "hi", "ja");
            translatableMap.put("ko", ko);
            translatableMap.put("en", en);
        }

        private boolean loadFromCache(Context context) {
            try {
                String data = V.Preference.transConfigData.get(context);
                if (TextUtils.isEmpty(data)) {
                    return false;
                }

                ConfigInfoModel config = GsonUtil.fromJson(data, ConfigInfoModel.class);
                if (config == null) {
                    // Thrown on purpose so the catch below turns a corrupt cache into a false
                    // return.
                    throw new RuntimeException("cache string error:" + data);
                }

                boolean is = loadFromConfigInfoModel(config);
                LogManager.debug(TAG, "loadFromCache - size:" + languageFilters.size());
                return is;
            } catch (Exception e) {
                // 무시
                LogManager.debug(TAG, "loadFromCache failed:" + e.getMessage());
            }
            return false;
        }

        private boolean loadFromConfigInfoModel(@NonNull ConfigInfoModel info) {
            info.getSetting();
            // Empty setting or mapping is rejected before anything is cleared, so the current
            // filters stay as they were.
            if (info.getSetting().size() == 0 || info.getMapping().size() == 0) {
                throw new RuntimeException("configInfoModel error:" + info);
            }

            if (languageFilters.size() > 0) {
                languageFilters.clear();
            }

            final Map<String, String> setting = info.getSetting();
            for (String key : setting.keySet()) {
                // Filters follow the key order of the map returned by getSetting().
                languageFilters.add(LanguageFilter.create(key, setting.get(key)));
            }
            // putAll merges, so source languages missing from the new mapping keep their earlier
            // entries.
            translatableMap.putAll(info.getMapping());
            return true;
        }
    }
}
