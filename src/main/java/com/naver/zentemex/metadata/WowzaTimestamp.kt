package com.naver.zentemex.metadata

import org.json.JSONObject

class WowzaTimestamp(data: ByteArray) : PrivFrame(WOWZA_OWNER, data) {

    companion object {
        const val WOWZA_OWNER = "live.metadata"
    }

    /**
     * optLong yields 0 for a missing key; malformed JSON also falls back to 0.
     */
    val utc = runCatching {
        JSONObject(String(data)).optLong("utc")
    }.getOrElse {
        0L
    }
}
