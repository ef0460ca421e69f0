package com.naver.zentemex.manifest.hls

/**
 * Writes one playlist tag into [builder]: the name, then its attributes separated by commas,
 * as in `#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID="a"`.
 */
internal class Tag(name: String, private val builder: StringBuilder) {
    private var attributeCount = 0

    init {
        builder.append(name)
    }

    fun addAttribute(attribute: String): Tag {
        builder.append(if (attributeCount++ == 0) ':' else ',').append(attribute)
        return this
    }
}
