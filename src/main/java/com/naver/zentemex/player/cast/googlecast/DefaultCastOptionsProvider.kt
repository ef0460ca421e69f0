package com.naver.zentemex.player.cast.googlecast

import android.content.Context
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions

/**
 * Cast 프레임워크 초기 설정을 위한 프로바이더
 */
class DefaultCastOptionsProvider : OptionsProvider {

    /**
     * Uses the app id and media options held by GoogleCastProvider; when no media options are set,
     * the fallback drops the notification and lock screen controls.
     */
    override fun getCastOptions(context: Context): CastOptions {
        return CastOptions.Builder()
            .setReceiverApplicationId(GoogleCastProvider.appId)
            .setStopReceiverApplicationWhenEndingSession(true)
            .setCastMediaOptions(
                GoogleCastProvider.castMediaOptions ?: CastMediaOptions.Builder()
                    .setNotificationOptions(null) // remove control for lock screen and notification.
                    .build()
            )
            .build()
    }

    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? {
        // Returning null registers no session providers beyond the default cast one.
        return null
    }
}
