package com.naver.vapp.ui.post.common

object PostAndCommentConstants {
    /**
     * Shared durations in milliseconds for post and comment transitions and animations.
     */
    const val TRANSITION_DURATION_MS = 900L
    const val SHORT_DURATION_MS = 300L
    const val MEDIUM_DURATION_MS = 400L
    const val ANIMATION_DURATION_MS = 1_000L
}
