package com.naver.vapp.model.v.common

import com.google.gson.annotations.SerializedName

/**
 * Raw reply with a return code and message, both empty when absent.
 */
class AuthRawModel {
    @SerializedName("rtn_cd")
    val code : String = ""

    @SerializedName("rtn_msg")
    val message : String = ""
}
