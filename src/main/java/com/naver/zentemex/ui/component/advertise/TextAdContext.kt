package com.naver.zentemex.ui.component.advertise

import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.ui.UiProperty
import com.naver.zentemex.utils.PlayerAlarm
import com.naver.zentemex.videoadvertise.ApiFrameworkType
import com.naver.zentemex.videoadvertise.NonLinearAdMeta

/**
 * Play 중에 ON / OFF 가 가능한 광고에 대한 상태 값과 데이터를 가지고 있음
 */
class TextAdContext(
    val loaded: UiProperty<Boolean> = UiProperty.create(false),
    val viewState: UiProperty<TextAdState> = UiProperty.create(TextAdState.NONE),
    meta: NonLinearAdMeta? = null
) {

    companion object {
        /**
         * Fallback display time in milliseconds, used when duration2 is zero or negative.
         */
        const val DEFAULT_SHOW_DURATION = 4_000L
    }

    var meta = meta

    var displayTimeClock: DisplayTimeClock? = null

    private var alarm: PlayerAlarm? = null

    /**
     * Returns every field to the unloaded state; both onInit and release start from here.
     */
    private fun reset() {
        loaded.value = false
        meta = null
        viewState.value = TextAdState.NONE
        displayTimeClock?.dispose()
        alarm?.reset()
    }

    fun onInit(player: ZenteMex, meta: NonLinearAdMeta?) {
        reset()
        this.meta = meta
        // The alarm is only armed for a TEXT ad with a positive offset2, so a null meta or zero
        // offset leaves the ad permanently unloaded.
        if (meta != null && meta.offset > 0L && ApiFrameworkType.fromApiFramework(meta.apiFramework) == ApiFrameworkType.TEXT) {
            alarm = PlayerAlarm(player, meta.offset, {
                // A duration2 of 0 or below falls back to 4000 ms.
                val showDuration = meta.duration.let { if (it <= 0) null else it } ?: DEFAULT_SHOW_DURATION
                displayTimeClock = DisplayTimeClock(viewState, showDuration)
                loaded.value = true
                // The alarm fires only once per onInit.
                alarm?.reset()
            })
        }
    }

    fun release() {
        reset()
    }

    /**
     * Stops a pending alarm and freezes the remaining display time.
     */
    fun pause() {
        alarm?.reset()
        displayTimeClock?.pause()
    }
}
