package com.naver.vapp.model.vfan.post

import com.naver.vapp.model.profile.Member

/**
 * An emotion a star (official member) left on a post; lists of these show who of the stars liked
 * it.
 */
data class StarEmotion(
    val author: Member? = null
)
