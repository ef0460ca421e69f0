package tv.vlive.feature.cast;

import android.content.Context;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.NotificationOptions;
import com.naver.vapp.R;

import java.util.List;

/**
 * Supplies the Cast framework options; it is referenced by class name from the manifest metadata.
 */
public class CastOptionProvider implements OptionsProvider {
    @Override
    public CastOptions getCastOptions(Context context) {

        // This built object is never passed on, because the media options below set a null
        // notification.
        NotificationOptions notificationOptions = new NotificationOptions.Builder()
                .setForwardDrawableResId(R.drawable.bg_audio_next)
                .setPauseDrawableResId(R.drawable.bg_audio_pause)
                .setPlayDrawableResId(R.drawable.bg_audio_play)
                .setRewindDrawableResId(R.drawable.bg_audio_back)
                .setDisconnectDrawableResId(R.drawable.bg_audio_x)
                .build();

        CastMediaOptions mediaOptions = new CastMediaOptions.Builder()
                .setNotificationOptions(null)
                .build();

        // The receiver id comes from resources. Saved-session resume and the reconnection service
        // are both turned off.
        CastOptions castOptions = new CastOptions.Builder()
                .setReceiverApplicationId(context.getString(R.string.google_cast_app_id))
                .setResumeSavedSession(false)
                .setEnableReconnectionService(false)
                .setCastMediaOptions(mediaOptions)
                .build();

        return castOptions;
    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        // No extra session providers beyond the default Cast one.
        return null;
    }
}
