package com.naver.zentemex.metadata

/**
 * An ID3 frame delivered as player [Metadata]. The frame id (for example "PRIV" or "TXXX") is also
 * its [type]. Subclasses such as [PrivFrame] and [TextInformationFrame] supply their own data and
 * bytes; a plain frame keeps the ones it is given.
 */
open class Id3Frame(
    val id: String,
    override val data: Any? = null,
    private val bytes: ByteArray? = null
) : Metadata {

    override val type: String
        get() = id

    override fun getBytes(): ByteArray? = bytes

    override fun toString(): String = "$id: $data"
}
