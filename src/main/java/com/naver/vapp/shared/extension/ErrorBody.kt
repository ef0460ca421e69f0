package com.naver.vapp.shared.extension

/**
 * Defaults let a missing code or message read as an empty string instead of null.
 */
data class ErrorBody(
        val code: String = "",
        val message: String = ""
)
