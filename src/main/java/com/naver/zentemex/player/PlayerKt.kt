package com.naver.zentemex.player

import android.util.Log

/**
 * @suppress
 */
private val PLAYBACK_STATES = setOf(
    Player.State.PREPARING,
    Player.State.PLAYING,
    Player.State.BUFFERING,
    Player.State.PAUSED
)

/**
 * PREPARING counts as playback but not prepared; FINISHED counts as prepared but not playback.
 */
private val PREPARED_STATES = setOf(
    Player.State.PLAYING,
    Player.State.BUFFERING,
    Player.State.PAUSED,
    Player.State.FINISHED
)

const val DEFAULT_TIMEOUT_MS = 20000L

const val DEFAULT_SPEED = 1f

internal fun Player.invokeEvent(event: PlayerEvent) {
    playerEventListener?.invoke(event)
}

internal fun Player.invokeEvents(vararg events: PlayerEvent) {
    events.forEach {
        invokeEvent(it)
    }
}

internal val Player.State.isPlaybackState: Boolean
    get() = this in PLAYBACK_STATES

internal val Player.State.isPrepared: Boolean
    get() = this in PREPARED_STATES

internal fun Player.rebaseTrackDisabled(trackDisables: Map<Int, Boolean>) {
    // Only true entries are applied. A false entry does not re-enable a track.
    for ((type, disabled) in trackDisables) {
        if (disabled) {
            setTrackDisabled(type, disabled)
        }
    }
}

internal fun Player.sendAction(name: String, userData: Any? = null, needSynchronized: Boolean = false) {
    dispatchAction(Action(name, userData, needSynchronized))
}

internal fun Player.sendLog(message: String, level: Int = Log.DEBUG) {
    analyticsListener?.invoke(AnalyticsEvent.Log(message, level))
}

internal fun Player.updateSelectedTrack(trackType: Int, id: String?) {
    mediaStreamSource?.apply {
        // The selection map is copied before the change. With no existing map the result is empty,
        // so the new entry is not kept.
        selectedTrackGroup = mediaStreamSource?.selectedTrackGroup
            ?.toMutableMap()
            ?.also {
                // A null id clears the selection of that track type.
                if (id != null) it[trackType] = id else it.remove(trackType)
            }?.toMap() ?: emptyMap()
    }
}

internal fun Player.updateSelectedTrackGroup(groupIndex: Int) {
    mediaStreamSource?.apply {
        selectedIndex = groupIndex
    }
}
