package com.naver.zentemex

import android.app.Application
import com.naver.zentemex.analytics.AnalyticsProperties
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.utils.HmacUri

/**
 * Implements Configuration with constructor values; JvmOverloads lets Java callers skip the
 * trailing defaulted arguments. Only application, serviceId and name are required.
 */
open class ConfigurationAdapter @JvmOverloads constructor(
    override val application: Application,
    override val serviceId: Int,
    override val name: String,
    override val defaultPlayerFactory: ZenteMex.Factory = DefaultPlayerFactory(),
    override val playInfoUri: HmacUri = Configuration.DEFAULT_PLAY_INFO_URI,
    override val liveInfoUri: HmacUri = Configuration.DEFAULT_LIVE_INFO_URI,
    override val logcat: Boolean = false,
    override val userId: String? = null,
    override val userIdNo: String? = null,
    override val userIdType: String? = null,
    override val userIdCountry: String? = null,
    override val cookies: Map<String, String>? = null,
    override val playbackSessionFactory: PlaybackSession.Factory? = null,
    override val analyticsPropertiesMap: Map<Int, AnalyticsProperties> = emptyMap()
) : Configuration
