package com.naver.vapp.model.v.channel

import com.google.gson.annotations.SerializedName

class ChatUserModel(
    @SerializedName("nickname")
    private val _nickname: String? = null,
    @SerializedName("profileImg")
    private val _profileImg: String? = null,
    val userSeq: Int = 0 // 사용자 번호
) {
    /**
     * Absent JSON values read as empty strings so the UI never sees null.
     */
    val nickname: String
        get() = _nickname ?: ""
    val profileImg: String
        get() = _profileImg ?: ""
}
