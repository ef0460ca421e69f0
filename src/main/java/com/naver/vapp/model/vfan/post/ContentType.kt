package com.naver.vapp.model.vfan.post

import com.naver.vapp.model.moshi.Fallback

/**
 * Kind of a post's content; an unknown kind reads as POST.
 */
@Fallback(value = "POST", ignoreCase = true)
enum class ContentType {
    POST,
    VIDEO
}
