package com.naver.vapp.ui.live.fragments

import com.naver.vapp.ui.live.logic.AV

/**
 * Reads and writes av through the fragment's static accessors, and the value is not stored here.
 */
internal class LiveBroadcastFragmentAvProperty(private val fragment: LiveBroadcastFragment) {
    var av: AV?
        get() = LiveBroadcastFragment.av(fragment)
        set(value) = LiveBroadcastFragment.setAv(fragment, value)
}
