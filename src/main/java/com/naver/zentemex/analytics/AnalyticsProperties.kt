package com.naver.zentemex.analytics

import com.naver.zentemex.player.PlayerFocus
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.utils.Size
import com.naver.zentemex.video.DisplayMode

interface AnalyticsProperties {

    /**
     * 재생 화면 페이지.
     */
    var currentPage: String?

    var playMode: PlayMode?

    /**
     * 화면 모드.
     */
    var screenMode: ScreenMode?

    /**
     * 재생 뷰 모드
     */
    var viewMode: ViewMode?

    var playAction: PlayAction?

    var displayMode: DisplayMode?

    var viewportSize: Size?

    /**
     * 세로형 비율
     */
    var isPortrait: Boolean?

    /**
     * SCALE BIAS
     */
    var scaleBias: Float?

    /**
     * 이어보기 시점
     */
    val lastWatchingTime: Long

    fun putProperty(name: String, value: Any?)

    data class Data(
            override var playMode: PlayMode? = null,
            override var screenMode: ScreenMode? = null,
            override var viewMode: ViewMode? = null,
            override var playAction: PlayAction? = null,
            override var viewportSize: Size? = null,
            override var scaleBias: Float? = null,
            override var isPortrait: Boolean? = null,
            override var currentPage: String? = null,
            override var displayMode: DisplayMode? = null,
            override val lastWatchingTime: Long = 0
    ) : AnalyticsProperties {

        // Extra named values beyond the typed fields; a linked map keeps insertion order, and
        // putting an existing name replaces its value.
        internal val properties: MutableMap<String, Any?> = linkedMapOf()

        override fun putProperty(name: String, value: Any?) {
            properties[name] = value
        }
    }

    companion object {
        /**
         * Shared preset instances with mutable fields, so a change made through one is seen by
         * every caller holding it.
         */
        val normalEnd = Data(PlayMode.NORMAL, viewMode = ViewMode.END)
        val normalFeed = Data(PlayMode.NORMAL, viewMode = ViewMode.FEED)
        val pip = Data(PlayMode.PIP)
        val bg = Data(PlayMode.BG)
        val cast = Data(PlayMode.CAST)
        /**
         * Fallback handed out when no player is available, so writes to it are shared by all such
         * callers.
         */
        val defaults = Data()

        /**
         * Never returns null: a null player, or a player with no analyticsProperties, yields
         * defaults.
         */
        fun propertiesOf(player: ZenteMex?): AnalyticsProperties = player?.analyticsProperties ?: defaults
        fun propertiesOf(playerFocus: PlayerFocus?): AnalyticsProperties = propertiesOf(playerFocus?.player)

        @JvmName("currentProperties")
        fun getCurrentProperties(): AnalyticsProperties = propertiesOf(PlayerFocus.current)
    }
}
