package com.naver.vapp.base.navigation

/**
 * How a screen animates on entry.
 */
enum class NavAnimationType {
    NONE,
    PUSH,
    MODAL
}
