package com.naver.vapp.base.util

import android.view.View
import androidx.core.view.ViewCompat

/**
 * Asks the framework to dispatch the window insets to this view again, e.g. after its system UI
 * visibility changed.
 */
fun View.applyWindowInsets() {
    ViewCompat.requestApplyInsets(this)
}
