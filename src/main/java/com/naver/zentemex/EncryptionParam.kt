package com.naver.zentemex

import org.json.JSONObject

/**
 * Encryption parameters carried by a [ContentProtection] (its "encryptionParam" JSON object),
 * kept as the name/value pairs the object holds.
 */
data class EncryptionParam(val values: Map<String, String> = emptyMap()) {

    companion object {
        /** Reads every key of [json] in its string form; null when parsing fails. */
        fun fromJson(json: JSONObject): EncryptionParam? = try {
            EncryptionParam(json.keys().asSequence().associateWith { json.optString(it) })
        } catch (t: Throwable) {
            null
        }
    }
}
