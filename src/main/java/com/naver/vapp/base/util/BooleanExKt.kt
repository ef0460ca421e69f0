package com.naver.vapp.base.util

/**
 * Null counts as neither true nor false, so isFalse() and isTrue() can both return false.
 */
fun Boolean?.isFalse(): Boolean = this == false
fun Boolean?.isTrue(): Boolean = this == true
