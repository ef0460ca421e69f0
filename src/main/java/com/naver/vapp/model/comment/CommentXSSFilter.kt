package com.naver.vapp.model.comment

/**
 * Undoes the entity escaping the comment server applies. &amp; is replaced last, so "&amp;lt;"
 * becomes "&lt;" and not "<". Null or empty input gives an empty string.
 */
fun decodeXSSFilter(contents: String?): String {
    if (contents.isNullOrEmpty()) {
        return ""
    }
    return contents.replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&")
}

@JvmName("decodeXSSFilterExt")
fun String?.decodeXSSFilter(): String = decodeXSSFilter(this)
