package com.naver.vapp.model.vfan.post

/**
 * The emotion (like) the viewer left on a post, comment or schedule, as returned when it is
 * created.
 */
data class Emotion(
    val emotionId: String = ""
)
