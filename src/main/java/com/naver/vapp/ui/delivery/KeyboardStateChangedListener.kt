package com.naver.vapp.ui.delivery

/**
 * Receives keyboard visibility changes; shown is true when the keyboard appears.
 */
interface KeyboardStateChangedListener {

    fun onKeyboardStateChanged(shown: Boolean)
}
