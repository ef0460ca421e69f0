package com.naver.zentemex.analytics

import android.graphics.Point
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.player.PlayerFocus
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.toPriorityString
import com.naver.zentemex.utils.Size

object AnalyticsHelper : PlayerFocus.GlobalObserver {

    /**
     * Does nothing unless the new priority has configured properties and the current focused
     * player has analytics properties.
     */
    override fun onPriorityChanged(priority: Int, previousPriority: Int) {
        val properties = ZenteMex.installedConfigurationOrThrow
                .analyticsProperties[priority] ?: return
        val player = PlayerFocus.current?.player ?: return
        val analyticsProperties = player.analyticsProperties ?: return
        if (Logger.isEnabled()) {
            Logger.debug("AnalyticsHelper", "priority=${priority.toPriorityString()}, properties=$properties")
        }
        properties.playMode?.let { analyticsProperties.playMode = it }
        // Unlike the other fields, screen mode is copied even when null, so a null in the
        // configured properties clears it.
        analyticsProperties.screenMode = properties.screenMode
        properties.viewMode?.let { analyticsProperties.viewMode = it }
        properties.playAction?.let { analyticsProperties.playAction = it }
        properties.viewportSize?.let { analyticsProperties.viewportSize = it }
        properties.isPortrait?.let { analyticsProperties.isPortrait = it }
        properties.currentPage?.let { analyticsProperties.currentPage = it }
        properties.displayMode?.let { analyticsProperties.displayMode = it }
    }

    /**
     * Shared with the viewport screen mode as its throttle timestamp and cached display size.
     */
    internal var lastScreenSizeTime = 0L
    internal val displaySize = Point()

    fun guessScreenMode(
            playMode: PlayMode?,
            viewMode: ViewMode?,
            scaleBias: Float?,
            viewportSize: Size?): ScreenMode? {
        // PIP is judged only by scale bias; background and cast never get a screen mode.
        when (playMode) {
            PlayMode.PIP -> return scaleBias?.let(ScaleBiasScreenMode)
            PlayMode.BG,
            PlayMode.CAST -> return null
            else -> {
            }
        }

        return when (viewMode) {
            // In feed view the viewport size is ignored, and scale bias takes precedence in every
            // view mode.
            ViewMode.FEED -> scaleBias?.let(ScaleBiasScreenMode)
            else -> scaleBias?.let(ScaleBiasScreenMode) ?: viewportSize?.let(ViewportScreenMode)
        }
    }

    fun guessScreenModeFromSize(
            playMode: PlayMode?,
            viewMode: ViewMode?,
            scaleBias: Float?,
            viewportWidth: Int?,
            viewportHeight: Int?): ScreenMode? =
            guessScreenMode(
                    playMode,
                    viewMode,
                    scaleBias,
                    if (viewportWidth != null && viewportHeight != null) {
                        Size(viewportWidth, viewportHeight)
                    } else {
                        null
                    })
}
