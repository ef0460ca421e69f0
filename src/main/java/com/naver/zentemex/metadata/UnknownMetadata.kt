package com.naver.zentemex.metadata

/**
 * Bytes are held separately, so getBytes ignores data even when data is a ByteArray.
 */
internal class UnknownMetadata(override val type: String, override val data: Any?, private val bytes: ByteArray? = null) : Metadata {
    override fun getBytes(): ByteArray? {
        return bytes
    }
}
