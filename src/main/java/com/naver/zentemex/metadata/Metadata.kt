package com.naver.zentemex.metadata

interface Metadata {
    val type: String

    val data: Any?

    fun getBytes(): ByteArray? = (data as? ByteArray)
}
