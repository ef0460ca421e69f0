@file:JvmName("HmacUriKt")

package com.naver.zentemex.utils

import android.net.Uri
import com.zentemex.hmac.security.HmacUtil
import com.zentemex.hmac.security.client.MACManager

fun Uri.encrypt(hmac: String?): Uri {
    // Falls back to the unchanged Uri if encryption or parsing throws.
    return runCatching { Uri.parse(toString().encrypt(hmac)) }
            .getOrDefault(this)
}

fun String.encrypt(hmac: String?): String {
    // A null or empty key leaves the string unchanged; any failure during encryption does the
    // same.
    if (hmac.isNullOrEmpty()) {
        return this
    }
    return runCatching { HmacUtil.signUrlWithOffset(HmacUtil.createMac(hmac), this, MACManager.serverOffset) }
            .getOrDefault(this)
}
