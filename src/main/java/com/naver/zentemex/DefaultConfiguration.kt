package com.naver.zentemex

import android.app.Application
import com.naver.zentemex.analytics.AnalyticsProperties
import com.naver.zentemex.player.ZenteMex

open class DefaultConfiguration @JvmOverloads constructor(
    final override val application: Application,
    override val serviceId: Int,
    final override val name: String,
    override val playerFactory: ZenteMex.Factory = DefaultPlayerFactory(),
    override val logcat: Boolean = false,
    override val userId: String? = null,
    override val userIdNo: String? = null,
    override val userIdType: String? = null,
    override val userIdCountry: String? = null,
    override val playbackSessionFactory: PlaybackSession.Factory? = null,
    override val analyticsProperties: Map<Int, AnalyticsProperties> = emptyMap(),
    override val mediaLoader: Loader = DefaultLoader(),
    userAgent: String? = null,
    private val cookieProvider: (() -> Map<String, String>?)? = null,
    override val initializer: (InstalledConfiguration.() -> Unit)? = null,
    override val region: String? = null
) : Configuration {
    /**
     * Computed once at construction: an explicit userAgent wins, otherwise one is built from name
     * and the platform default.
     */
    override val userAgent: String = userAgent ?: buildUserAgent(name, getDefaultUserAgent(application))

    /**
     * The provider runs on every read, so cookies may differ between reads; null when no provider
     * was given.
     */
    override val cookies: Map<String, String>?
        get() = cookieProvider?.invoke()
}
