package com.naver.vapp.ui.manager

import androidx.annotation.ColorInt

/**
 * Null colors mean the bar color is not specified by this entry.
 */
data class SystemUiInfo(
    @ColorInt val statusBarColor: Int? = null,
    @ColorInt val navigationBarColor: Int? = null,
    val systemUiVisibility: Int
)
