@file:JvmName("ThumbnailProviderKt")

package com.naver.zentemex.ui.thumbnail

import java.util.concurrent.TimeUnit

/**
 * Truncates toward zero, so 1999 ms gives 1.
 */
private fun Long.toSecondsInt(): Int = TimeUnit.MILLISECONDS.toSeconds(this).toInt()
