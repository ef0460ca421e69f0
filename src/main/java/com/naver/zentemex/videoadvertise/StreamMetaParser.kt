package com.naver.zentemex.videoadvertise

interface StreamMetaParser {

    /**
     * Returns null when the given type and data yield no AdInfo.
     */
    fun parseAdInfo(type: String, data: String): AdInfo?
}
