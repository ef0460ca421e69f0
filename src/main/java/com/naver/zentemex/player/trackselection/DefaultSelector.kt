package com.naver.zentemex.player.trackselection

/**
 * Selector whose index can be set from any thread; get and set share one lock.
 */
class DefaultSelector(index: Int = 0) : Selector {
    var selectedIndex: Int = index
        @Synchronized
        get

        @Synchronized
        set

    override val index: Int
        get() = selectedIndex
}
