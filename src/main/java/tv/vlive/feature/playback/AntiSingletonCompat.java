package tv.vlive.feature.playback;

import android.content.Context;

//=======================================================
// Anti-Singleton 관련 처리를 위한 Compat 클래스
//=======================================================

@Deprecated
public final class AntiSingletonCompat {
    /**
     * Every method here only forwards to CaptionTextFormatter, so its behaviour, including on a
     * null context, is whatever that method does.
     */
    public static String getPlaybackLocale(Context context) {
        return CaptionTextFormatter.getPlaybackLocale(context);
    }

    public static String getPlaybackRegion(Context context) {
        return CaptionTextFormatter.getPlaybackRegion(context);
    }

    public static boolean isPlaybackFeatureEnabled(Context context) {
        return CaptionTextFormatter.isPlaybackFeatureEnabled(context);
    }
}
