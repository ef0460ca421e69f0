package com.naver.vapp.ui.playback.component.livechat

/**
 * Reason 3 still allows typing although it comes from a user or IP ban.
 */
val ProhibitReason.isChatEnable get() = (reason == 0 || reason == 3)
