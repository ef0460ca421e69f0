package com.naver.vapp.model.feed

import com.naver.vapp.model.vfan.post.Post
import com.squareup.moshi.JsonClass

/**
 * Content is nullable with no default, so the key must be present, though its value may be null.
 */
@JsonClass(generateAdapter = true)
data class ContentModel(val type: String = "", val id: String = "", val content: Post?)
