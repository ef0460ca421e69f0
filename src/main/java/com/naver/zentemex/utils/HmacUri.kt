package com.naver.zentemex.utils

import android.net.Uri

data class HmacUri (
        val uri: Uri,
        val getHmac: () -> String?
) {

    /**
     * Fixes a known value; the primary constructor lets the value be produced lazily on each read.
     */
    constructor(uri: Uri, hmac: String?):this(uri, { hmac })

    val hmac: String?
        get() = getHmac.invoke()
}
