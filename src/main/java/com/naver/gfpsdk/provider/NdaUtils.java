package com.naver.gfpsdk.provider;

import android.net.Uri;

import com.naver.gfpsdk.AdManager;
import com.naver.gfpsdk.model.type.GfpBrowserAgent;
import com.naver.gfpsdk.util.StringUtils;

public final class NdaUtils {

    public static final String REPLACED_URL_TARGET_STRING = "{{url}}";

    private NdaUtils() {
    }

    public static String getReplacedUrl(String url) {
        AdManager adManager;
        try {
            adManager = AdManager.getInstance();
        } catch (Exception ignored) {
            return url;
        }
        GfpBrowserAgent browserAgent = adManager.getBrowserAgent();
        String browserAgentScheme = adManager.getBrowserAgentScheme();
        if (browserAgent == GfpBrowserAgent.IN_APP_SCHEME && StringUtils.isNotBlank(browserAgentScheme)) {
            try {
                url = browserAgentScheme.replace(REPLACED_URL_TARGET_STRING, Uri.encode(url));
            } catch (AssertionError ignored) {
            }
        }
        return url;
    }
}
