package com.naver.vapp.base.player

import com.naver.vapp.shared.playback.zentemex.error.AccessDeniedException

import io.reactivex.functions.Function

import org.json.JSONException
import org.json.JSONObject

object PlaybackApiRequestEncryptionKey4 : Function<String, String> {
    /**
     * Expects JSON shaped like {"data":{"value":...}} and returns the inner value string.
     */
    override fun apply(keyStr: String): String {
        return try {
            JSONObject(keyStr).getJSONObject("data").getString("value")
        } catch (e: JSONException) {
            // Any malformed or missing field becomes AccessDeniedException code 1, carrying the
            // parser message.
            throw AccessDeniedException(1, e.message)
        }
    }
}
