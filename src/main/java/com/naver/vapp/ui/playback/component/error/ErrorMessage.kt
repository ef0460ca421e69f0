package com.naver.vapp.ui.playback.component.error

/**
 * reason defaults to an empty string and is never null, so ErrorMessage(id) works.
 */
data class ErrorMessage(
        val messageResId: Int,

        val reason: String = "",
)
