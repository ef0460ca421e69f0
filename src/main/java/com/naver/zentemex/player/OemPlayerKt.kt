package com.naver.zentemex.player

/**
 * Log tag for this player's messages.
 */
private const val TAG = "OemPlayer"
