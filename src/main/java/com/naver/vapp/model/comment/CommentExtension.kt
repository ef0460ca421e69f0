package com.naver.vapp.model.comment

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.squareup.moshi.JsonClass
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.Locale

@JsonClass(generateAdapter = true)
data class CommentExtension(
    val no: Int = -2,
    var bdg: String = "",   // badge
    var t: Int = 0,         // badge type
    var att: CboxAttachment? = null,
    var at: CboxAdminType? = null
) {

    companion object {
        const val KEY_NO = "no"
        const val KEY_TYPE = "t"
        const val KEY_BADGE_NAME = "bdg"
        const val KEY_ATTACHMENT_ID = "i"
        /**
         * Shares the string "t" with KEY_TYPE, but it is read inside the nested attachment object,
         * so they never clash.
         */
        const val KEY_ATTACHMENT_TYPE = "t"
        const val KEY_ATTACHMENT = "att"
        /**
         * 관리자 타입.
         */
        const val KEY_ADMIN_TYPE = "at"

        fun fromString(value: String): CommentExtension? {
            return try {
                var attItem: CboxAttachment? = null
                // The input is URL-encoded JSON, the reverse of toJsonString; only
                // UnsupportedEncodingException is caught, so other failures from decoding or
                // parsing propagate.
                val decodedValue = URLDecoder.decode(value, "UTF-8")
                val json = Gson().fromJson(decodedValue, JsonObject::class.java)
                if (json != null) {
                    runCatching {
                        // The attachment is stored as a JSON string nested inside the outer
                        // object, so it is parsed a second time; any failure leaves att null
                        // rather than failing the whole extension.
                        Gson().fromJson(json[KEY_ATTACHMENT].asString, JsonObject::class.java)
                    }.getOrNull()?.let {
                        attItem = runCatching { CboxAttachment(
                            it[KEY_ATTACHMENT_ID].asString,
                            it[KEY_ATTACHMENT_TYPE].asString
                        ) }.getOrNull()
                    }
                    // A missing or non-numeric "no" falls back to -2, the same default the
                    // constructor uses.
                    val no = runCatching { json[KEY_NO].asInt }.getOrDefault(-2)
                    val badgeType = runCatching { json[KEY_TYPE].asInt }.getOrDefault(0)
                    val badge = json[KEY_BADGE_NAME]?.asString ?: ""
                    val adminType: CboxAdminType? = json[KEY_ADMIN_TYPE]?.asString?.let {
                        // Matching is case-insensitive with a fixed locale, so "CELEB" and "celeb"
                        // both map; unknown values give null.
                        when (it.lowercase(Locale.US)) {
                            CboxAdminType.CELEB.type -> CboxAdminType.CELEB
                            CboxAdminType.STAFF.type -> CboxAdminType.STAFF
                            else -> null
                        }
                    }

                    CommentExtension(
                        no = no,
                        t = badgeType,
                        bdg = badge,
                        att = attItem,
                        at = adminType
                    )
                } else null
            } catch (e: UnsupportedEncodingException) {
                null
            }
        }
    }
}
