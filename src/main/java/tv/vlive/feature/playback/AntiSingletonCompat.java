package tv.vlive.feature.playback;

import android.content.Context;

import com.naver.vapp.model.ModelManager;
import com.naver.vapp.model.v.init.InitModel;
import com.naver.vapp.shared.settings.VSettings;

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

    /**
     * The app language; the context is not used.
     */
    public static String getLanguage(Context context) {
        return VSettings.getLanguage();
    }

    public static String getLanguageCode(Context context) {
        return VSettings.getLanguageCode();
    }

    /**
     * The country code the init response gave, or null before init.
     */
    public static String getGcc(Context context) {
        InitModel initModel = ModelManager.INSTANCE.getInitModel();
        return initModel == null ? null : initModel.getGcc();
    }

    public static String getCountryCode(Context context) {
        return getGcc(context);
    }
}
