package com.naver.zentemex.player.trackselection

/**
 * Source of a track index chosen outside the adaptive logic.
 */
interface Selector {
    val index: Int
}
