package com.naver.zentemex.ui

import android.os.Build

/**
 * A mutable global that is shared by every caller.
 */
var workaroundEnabled = true
val isMarshmallowOrLater: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
val isPreLollipop: Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP
val isLollipopOrLater: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
