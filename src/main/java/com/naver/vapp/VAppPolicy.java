package com.naver.vapp;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.naver.vapp.model.common.CountryLanguageSettings;
import com.naver.vapp.utils.VersionUtil;

import java.text.Normalizer;

import com.naver.vapp.shared.V;

public class VAppPolicy {
    public static final boolean IS_DEBUG = false;
    public static final boolean configFlag = V.Config.FLAG_ENABLED;

    private static String cachedAppUserAgentSuffix;
    private static volatile String cachedUserAgent;

    private static Boolean cachedIsChinaRegion;


    private static String buildDefaultUserAgent() {
        String webViewVersion = Build.VERSION.RELEASE;
        String deviceName = Build.MODEL;
        String buildId = Build.DISPLAY;
        return "Mozilla/0.0 (Linux; Android " + webViewVersion + "; " + deviceName + " Build/" + buildId + ")";
    }

    public static String getUserAgent() {
        String userAgent = VAppPolicy.buildDefaultUserAgent();
        return stripNonAscii(userAgent);
    }

    private static String getAppUserAgentSuffix() {
        if (cachedAppUserAgentSuffix == null) {
            cachedAppUserAgentSuffix = "Vapp(inapp; global_v; 100; " + VersionUtil.getVersionName() + ")";
        }
        return cachedAppUserAgentSuffix;
    }

    /**
     * Double-checked locking: cachedUserAgent is volatile so a built value is seen fully by other
     * threads.
     */
    public static String getWebUserAgent() {
        if (cachedUserAgent != null) {
            return cachedUserAgent;
        }

        synchronized (VAppPolicy.class) {
            if (cachedUserAgent == null) {
                String userAgent = null;
                // Fallback order: WebView default, then the http.agent system property, then a
                // string built from Build fields.
                try {
                    userAgent = WebSettings.getDefaultUserAgent(VApplication.getContext());
                } catch (Exception ignored) {
                }
                if (TextUtils.isEmpty(userAgent)) {
                    try {
                        userAgent = System.getProperty("http.agent");
                    } catch (Exception ignored) {
                    }
                }
                if (TextUtils.isEmpty(userAgent)) {
                    userAgent = VAppPolicy.buildDefaultUserAgent();
                }
                // The app suffix is appended whichever source supplied the base.
                userAgent += " " + getAppUserAgentSuffix();
                cachedUserAgent = stripNonAscii(userAgent);
            }
        }
        return cachedUserAgent;
    }

    public static boolean isChinaRegion() {
        // Detection runs once; refreshChinaRegion must be called to pick up a new country code or
        // MCC.
        if (cachedIsChinaRegion == null) {
            detectChinaRegion();
        }

        return cachedIsChinaRegion;
    }
    
    private static void detectChinaRegion() {
        String countryCode = V.Preference.COUNTRY_CODE.get(VApplication.getContext());
        // A stored country code of cn wins before the MCC check.
        if("cn".equalsIgnoreCase(countryCode)) {
            cachedIsChinaRegion = true;
            return;
        }

        String mcc = CountryLanguageSettings.getInstance().getMcc();
        if ("460".equals(mcc)) {
            cachedIsChinaRegion = true;
            return;
        }

        cachedIsChinaRegion = false;
    }

    public static void refreshChinaRegion() {
        detectChinaRegion();
    }
    
    private static String stripNonAscii(String str) {
        // NFD splits accented letters into base plus combining mark, so stripping non-ASCII keeps
        // the base letter, e.g. "é" becomes "e".
        return Normalizer.normalize(str, Normalizer.Form.NFD).replaceAll("[^\\x00-\\x7F]", "");
    }
}
