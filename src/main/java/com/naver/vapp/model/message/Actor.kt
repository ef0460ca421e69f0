package com.naver.vapp.model.message

import com.naver.vapp.model.vfan.post.OfficialProfileType
import com.squareup.moshi.JsonClass

/**
 * Moshi generates ActorJsonAdapter from this class; missing keys keep these defaults.
 */
@JsonClass(generateAdapter = true)
class Actor {
    var nickname: String = ""
    var officialType: OfficialProfileType? = null
    var profileImageUrl: String? = null
}
