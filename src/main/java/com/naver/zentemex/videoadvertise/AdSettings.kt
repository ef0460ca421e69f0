package com.naver.zentemex.videoadvertise

import com.naver.zentemex.videoadvertise.logger.AdLog

import java.util.concurrent.TimeUnit

/**
 * Defaults: timeout is 15000 ms (15 s), at most 5 redirects, and user agent empty.
 */
data class AdSettings @JvmOverloads constructor(
    val debugMode: Boolean = false,
    val adLog: AdLog? = null,
    val timeout: Long = TimeUnit.MILLISECONDS.toMillis(15000),
    val maxRedirectCount: Int = 5,
    val playerType: String = "neon_and",
    val userAgent: String = "",
    val enableOpenUri: Boolean = true,
    val enableVr: Boolean = false
) {
    /**
     * Copies every field the Builder holds, so a settings object can be changed and rebuilt
     * without restating each value.
     */
    fun toBuilder(): Builder {
        val builder = Builder()
        builder.isDebugMode = debugMode
        builder.adLog = adLog
        builder.timeout = timeout
        builder.maxRedirectCount = maxRedirectCount
        builder.playerType = playerType
        builder.userAgent = userAgent
        builder.isEnableOpenUri = enableOpenUri
        builder.isEnableVr = enableVr
        return builder
    }

    /**
     * The Builder's defaults match the constructor defaults, so an untouched Builder builds the
     * same values as AdSettings().
     */
    class Builder {
        var adLog: AdLog? = null
        var isDebugMode: Boolean = false
        var isEnableOpenUri: Boolean = true
        var isEnableVr: Boolean = false
        /**
         * MILLISECONDS.toMillis returns its input unchanged, so this is 15000.
         */
        var timeout: Long = TimeUnit.MILLISECONDS.toMillis(15000)
        var maxRedirectCount: Int = 5
        var playerType: String = "neon_and"
        var userAgent: String = ""

        fun assignAdLog(adLog: AdLog?): Builder {
            this.adLog = adLog
            return this
        }

        fun assignTimeout(timeout: Long): Builder {
            this.timeout = timeout
            return this
        }

        fun assignDebugMode(debugMode: Boolean): Builder {
            this.isDebugMode = debugMode
            return this
        }

        fun assignEnableOpenUri(openUri: Boolean): Builder {
            this.isEnableOpenUri = openUri
            return this
        }

        fun assignMaxRedirectCount(maxRedirectCount: Int): Builder {
            this.maxRedirectCount = maxRedirectCount
            return this
        }

        fun assignPlayerType(playerType: String): Builder {
            this.playerType = playerType
            return this
        }

        fun assignUserAgent(userAgent: String): Builder {
            this.userAgent = userAgent
            return this
        }

        /**
         * Arguments are positional and follow constructor order; the adjacent Boolean, Long and
         * String parameters would accept a wrong order without a compile error.
         */
        fun build(): AdSettings {
            return AdSettings(this.isDebugMode, this.adLog, this.timeout, this.maxRedirectCount, this.playerType, this.userAgent, this.isEnableOpenUri, this.isEnableVr)
        }
    }
}
