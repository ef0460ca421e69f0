@file:JvmName("CommentExtensionKt")

package com.naver.vapp.model.comment

import com.naver.vapp.model.comment.CommentExtension.Companion.KEY_ADMIN_TYPE
import com.naver.vapp.model.comment.CommentExtension.Companion.KEY_ATTACHMENT
import com.naver.vapp.model.comment.CommentExtension.Companion.KEY_ATTACHMENT_ID
import com.naver.vapp.model.comment.CommentExtension.Companion.KEY_ATTACHMENT_TYPE
import com.naver.vapp.model.comment.CommentExtension.Companion.KEY_BADGE_NAME
import com.naver.vapp.model.comment.CommentExtension.Companion.KEY_NO
import com.naver.vapp.model.comment.CommentExtension.Companion.KEY_TYPE
import java.net.URLEncoder
import org.json.JSONObject

fun CommentExtension.toJsonString(): String {
    return try {
        val extJson = JSONObject().apply {
            // Negative numbers such as the -2 default are left out, so a round trip through
            // fromString restores -2.
            if (no >= 0) {
                put(KEY_NO, no)
            }
            // The badge type is written only with a non-empty badge name.
            if (bdg.isNotEmpty()) {
                put(KEY_BADGE_NAME, bdg)
                put(KEY_TYPE, t)
            }
            at?.let {
                put(KEY_ADMIN_TYPE, it.type)
            }
            if (att != null) {
                // The attachment is written as a string, not a nested object, which is the form
                // fromString parses.
                put(KEY_ATTACHMENT, JSONObject().apply {
                    put(KEY_ATTACHMENT_ID, att?.i)
                    put(KEY_ATTACHMENT_TYPE, att?.t)
                }.toString())
            }
        }
        // Any failure yields an empty string rather than an exception.
        URLEncoder.encode(extJson.toString(), "UTF-8")
    } catch (e: Exception) {
        ""
    }
}
