package com.naver.zentemex.metadata

internal class TextInformationFrame(id: String, val description: String?, val value: String) : Id3Frame(id) {

    /**
     * Data and bytes both come from this combined string, not from value alone.
     */
    private val text = "$id: description=$description: value=$value"

    override val data: Any = text

    private val bytes = text.toByteArray()

    override fun getBytes(): ByteArray {
        return bytes
    }

    override fun toString(): String {
        // The description part keeps a leading space before its comma.
        return "$id: $value ${if (description != null) ", description=$description" else ""}"
    }
}
