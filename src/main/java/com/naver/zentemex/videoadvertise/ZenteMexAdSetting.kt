package com.naver.zentemex.videoadvertise

import com.naver.zentemex.Feature
import com.naver.zentemex.player.ZenteMex

object ZenteMexAdSetting {

    private const val defaultTimeoutMs = 15000L

    /**
     * Lazy so the MD360 feature check runs once, on the first read of isVrSupported.
     */
    private val isVrSupportedLazy: Lazy<Boolean> = lazy { Feature.MD360.isSupported() }

    private val isVrSupported: Boolean
        get() = isVrSupportedLazy.value

    /**
     * Built on first access of this object, so userAgent and vrSupport are fixed from then on.
     */
    @JvmField
    val settings = AdSettings(
        debugMode = false,
        adLog = ZenteMexAdLog(),
        timeout = defaultTimeoutMs,
        playerType = "neon_and",
        userAgent = ZenteMex.installedConfigurationOrThrow.userAgent,
        enableVr = isVrSupported
    )
}
