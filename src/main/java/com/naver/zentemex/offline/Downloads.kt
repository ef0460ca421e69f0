@file:JvmName("Downloads")

package com.naver.zentemex.offline

import com.google.android.exoplayer2.offline.Download

/**
 * A null download counts as not completed, so callers can pass a lookup result directly.
 */
fun Download?.isCompleted(): Boolean =
    this != null && state == Download.STATE_COMPLETED

fun Download?.isRemoving(): Boolean =
    this != null && state == Download.STATE_REMOVING
