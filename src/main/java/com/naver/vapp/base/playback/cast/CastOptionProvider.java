package com.naver.vapp.base.playback.cast;

import android.content.Context;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.NotificationOptions;
import com.naver.vapp.R;
import com.naver.vapp.base.playback.PlayerManager;

import java.util.List;

/**
 * Cast setup: receiver id from PlayerManager, no saved-session resume and no reconnection.
 */
public class CastOptionProvider implements OptionsProvider {
    @Override
    public CastOptions getCastOptions(Context context) {
        // These notification options are built but never used, because the media options below
        // pass null.
        NotificationOptions notificationOptions = new NotificationOptions.Builder()
                .setForwardDrawableResId(R.drawable.C1)
                .setPauseDrawableResId(R.drawable.E1)
                .setPlayDrawableResId(R.drawable.G1)
                .setRewindDrawableResId(R.drawable.A1)
                .setDisconnectDrawableResId(R.drawable.L1)
                .build();
        CastMediaOptions mediaOptions = new CastMediaOptions.Builder()
                .setNotificationOptions(null)
                .build();
        return new CastOptions.Builder()
                .setReceiverApplicationId(PlayerManager.Companion.getGoogleCastAppId(context))
                .setResumeSavedSession(false)
                .setEnableReconnectionService(false)
                .setCastMediaOptions(mediaOptions)
                .build();
    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        // No extra session providers are added.
        return null;
    }
}
