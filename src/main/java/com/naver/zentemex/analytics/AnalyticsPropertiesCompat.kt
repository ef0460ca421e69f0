package com.naver.zentemex.analytics

import com.naver.zentemex.utils.Size
import com.naver.zentemex.video.DisplayMode

/**
 * Setter-style wrapper over a properties instance; every write goes straight through to that
 * instance.
 */
class AnalyticsPropertiesCompat(
        private val properties: AnalyticsProperties,
        private val lastWatchingTimeGetter: () -> Long
) {
    val lastWatchingTime: Long
        get() = lastWatchingTimeGetter()

    fun setPage(page: String) {
        properties.currentPage = page
    }

    fun setDisplayMode(mode: DisplayMode) {
        properties.displayMode = mode
    }

    fun setPortrait(portrait: Boolean) {
        properties.isPortrait = portrait
    }

    fun setPlayAction(action: PlayAction) {
        properties.playAction = action
    }

    fun setPlayMode(mode: PlayMode?) {
        properties.playMode = mode
    }

    fun setScreenMode(mode: ScreenMode?) {
        properties.screenMode = mode
    }

    fun setViewMode(mode: ViewMode?) {
        properties.viewMode = mode
    }

    fun setViewportSize(width: Int, height: Int) {
        // Always builds a new Size from the two values, with no range check.
        properties.viewportSize = Size(width, height)
    }
}
