package com.naver.zentemex.player.cast

import com.naver.zentemex.player.cast.CastProvider.CastDevice

/**
 * Each subclass pairs a numeric code in what with its payload in obj; None uses NONE and a null
 * obj. The codes are even and spaced by two.
 */
sealed class CastEvent private constructor(val what: Int = NONE, val obj: Any? = null) {
    companion object {
        const val NONE = 0

        const val ADDED = 2
        const val REMOVED = 4

        const val SELECTED = 6
        const val UNSELECTED = 8

        const val CONNECTED = 10
        const val DISCONNECTED = 12

        const val FAILED = 14
    }

    object None : CastEvent()

    class Added(val device: CastDevice) : CastEvent(ADDED, device)

    class Removed(val device: CastDevice) : CastEvent(REMOVED, device)

    class Selected(val device: CastDevice) : CastEvent(SELECTED, device)

    class Unselected(val device: CastDevice) : CastEvent(UNSELECTED, device)

    class Connected(val device: CastDevice) : CastEvent(CONNECTED, device)

    class Disconnected(val device: CastDevice) : CastEvent(DISCONNECTED, device)

    /**
     * Failed carries the throwable as obj rather than a device.
     */
    class Failed(val throwable: Throwable) : CastEvent(FAILED, throwable)
}
