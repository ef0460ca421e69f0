package com.naver.vapp.ui.error

/**
 * Bundle key for the dark theme flag shared by UIException and the error screens.
 */
const val KEY_DARK_THEME = "KEY_DARK_THEME"
