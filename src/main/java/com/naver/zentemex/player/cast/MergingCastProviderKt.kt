@file:JvmName("MergingCastProviderKt")

package com.naver.zentemex.player.cast

/**
 * Log tag for the merging cast provider in this file.
 */
private const val TAG = "MergingCastProvider"
