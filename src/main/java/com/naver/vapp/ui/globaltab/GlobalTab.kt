package com.naver.vapp.ui.globaltab

/**
 * Declaration order gives each tab its ordinal.
 */
enum class GlobalTab {
    FEED,
    DISCOVER,
    NOTIFICATIONS,
    MORE
}
