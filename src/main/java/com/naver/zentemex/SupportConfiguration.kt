package com.naver.zentemex

import android.app.Application
import com.naver.zentemex.analytics.AnalyticsProperties
import com.naver.zentemex.api.Gpop
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.logger.Nelo
import com.naver.zentemex.player.ZenteMex

open class SupportConfiguration @JvmOverloads constructor(
    application: Application,
    defaultServiceId: Int,
    name: String,
    defaultPlayerFactory: ZenteMex.Factory = SupportPlayerFactory(),
    defaultMediaLoader: Loader = SupportLoader(),
    logcat: Boolean = false,
    userId: String? = null,
    userIdNo: String? = null,
    userIdType: String? = null,
    userIdCountry: String? = null,
    userAgent: String? = null,
    region: String? = null,
    playbackSessionFactory: PlaybackSession.Factory? = null,
    analyticsPropertiesMap: Map<Int, AnalyticsProperties> = emptyMap(),
    enableNelo: Boolean = true,
    cookieProvider: (() -> Map<String, String>)? = null
) : DefaultConfiguration(
    application,
    defaultServiceId,
    name,
    defaultPlayerFactory,
    logcat,
    userId,
    userIdNo,
    userIdType,
    userIdCountry,
    playbackSessionFactory,
    analyticsPropertiesMap,
    defaultMediaLoader,
    userAgent,
    cookieProvider,
    {
        /**
         * Runs as the configuration's init block, so Gpop and Nelo are set up only once the
         * configuration exists.
         */
        Gpop.init(application)

        /**
         * Captured because inside Nelo.apply, this refers to Nelo, not the configuration.
         */
        val configuration = this
        Nelo.apply {
            // enable nelo log collector
            enabled = enableNelo
            // Nelo is initialised even when enableNelo is false; only collection is turned off.
            init(
                application,
                name,
                application.packageManager.getPackageInfo(application.packageName, 0).versionName ?: "",
                configuration.preference.playerId,
                configuration.region
            )
            // add log printer
            Logger.addPrinter(storage)
        }
    },
    region
)
