package com.naver.vapp.shared.api.wrapper

import com.squareup.moshi.JsonClass

/**
 * Moshi finds the generated CommentMessageBodyJsonAdapter through this annotation.
 */
@JsonClass(generateAdapter = true)
data class CommentMessageBody(
    val message: String
)
