package com.naver.vapp.ui.channeltab.channelhome.chat

/**
 * Coarse list location, at either end or in between.
 */
enum class ScrollPosition {
    TOP,
    BOTTOM,
    CENTER
}
