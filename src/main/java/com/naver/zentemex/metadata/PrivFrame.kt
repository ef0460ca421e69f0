package com.naver.zentemex.metadata

import com.naver.zentemex.logger.toAsciiString

open class PrivFrame(val owner: String, data: ByteArray) : Id3Frame(PRIV_ID) {

    companion object {
        const val PRIV_ID = "PRIV"
    }

    /**
     * Returns the same array passed in, so later changes by the caller show through.
     */
    private val bytes = data

    override val data: Any = data

    override fun getBytes(): ByteArray = bytes

    override fun toString(): String {
        // Payload bytes are shown as ASCII text.
        return "$PRIV_ID:`$owner`, ${getBytes().toAsciiString()}"
    }
}
