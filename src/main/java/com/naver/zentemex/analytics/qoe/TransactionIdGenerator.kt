package com.naver.zentemex.analytics.qoe

import android.util.Base64

internal object TransactionIdGenerator : () -> String {

    override fun invoke(): String {
        // 16바이트(128비트) 난수를 패딩 없는 URL-safe Base64 문자열로 인코딩
        return synchronized(RANDOM) {
            val byte = ByteArray(16)
            RANDOM.nextBytes(byte)
            Base64.encodeToString(byte, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        }
    }
}
