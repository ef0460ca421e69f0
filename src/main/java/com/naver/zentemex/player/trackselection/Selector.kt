package com.naver.zentemex.player.trackselection

/**
 * Source of a track index chosen outside the adaptive logic.
 */
internal interface Selector {
    val index: Int
}
