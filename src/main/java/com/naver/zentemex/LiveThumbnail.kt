package com.naver.zentemex

data class LiveThumbnail(
    /**
     * Thumbnail template uri containing a {seq} placeholder.
     */
    val template: String,
    val sizeHint: Int,
    val timeHint: Long
) {

    /**
     * @param [second] Value substituted for {seq} in the template.
     */
    fun formatTemplate(second: Int): String {
        // Replaces every {seq}, e.g. "img_{seq}.jpg" with 12 gives "img_12.jpg"; a template
        // without it is returned unchanged.
        return template.replace("{seq}", second.toString())
    }
}
