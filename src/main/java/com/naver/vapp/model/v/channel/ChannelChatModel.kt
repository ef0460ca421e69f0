package com.naver.vapp.model.v.channel

import com.google.gson.annotations.SerializedName

class ChannelChatModel(
    var joinCount: Int = 0,
    @SerializedName("userList")
    private var _userList: List<ChatUserModel>? = null,
    @SerializedName("celebList")
    private var _celebList: List<ChatUserModel>? = null
) {
    val userList: MutableList<ChatUserModel>
        get() = _userList as MutableList<ChatUserModel>? ?: mutableListOf()

    val celebList: MutableList<ChatUserModel>
        get() = _celebList as MutableList<ChatUserModel>? ?: mutableListOf()

    /**
     * Builds a one-user chat model with joinCount 1, putting the user in the celeb list or the
     * user list, never both.
     */
    constructor(nickname: String?, profileUrl: String?, userNo: Int, isCeleb: Boolean) : this(1) {
        val userModel = ChatUserModel(nickname, profileUrl, userNo)
        val list = arrayListOf<ChatUserModel>(userModel)
        if (isCeleb) {
            _celebList = list
        } else {
            _userList = list
        }
    }
}
