package app.preference;

import android.content.Context;

import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.shared.util.PreferenceManager;

public final class PreferenceReset {
    /**
     * Failures while clearing are logged and swallowed, so callers never see an exception from a
     * reset.
     */
    public static void resetPreferences(Context context) {
        try {
            PreferenceManager.clearPreferences(context);
        } catch (Exception ex) {
            LogManager.error("V.Preference", "reset exception", ex);
        }
    }
}
