package com.naver.gfpsdk.provider.mraid;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebResourceResponse;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.GfpLogger;

import java.io.InputStream;
import java.util.Locale;

public final class NdaMraidInjection {

    private static final String LOG_TAG = NdaMraidInjection.class.getSimpleName();

    private static final String MRAID_JS = "mraid.js";

    private NdaMraidInjection() { }

    /**
     * Serves the mraid.js bundled in the app's assets as the response for a matching request. It
     * returns null when the asset cannot be opened.
     */
    public static WebResourceResponse createMraidInjectionResponse(Context context) {
        try {
            InputStream stream = context.getAssets().open(MRAID_JS);
            return new WebResourceResponse("text/javascript", "UTF-8", stream);

        } catch (Exception e) {
            GfpLogger.w(LOG_TAG, "cannot open 'mraid.js' file.");
            return null;
        }
    }

    public static boolean matchesMraidUrl(@NonNull String url) {
        // The url is lowercased, so "MRAID.JS" matches too. The check is contains, not equals, so
        // a name such as "xmraid.js" also matches.
        String lastPathSegment = Uri.parse(url.toLowerCase(Locale.US)).getLastPathSegment();
        return lastPathSegment != null && lastPathSegment.contains(MRAID_JS);
    }
}
