package com.naver.vapp.shared.extension

import com.naver.vapp.shared.log.LogManager
import org.json.JSONObject

/**
 * Get errorCode and message from API error response body.
 */
fun String.getErrorCodeAndMessage(): ErrorBody =
    try {
        val jsonObject = JSONObject(this)
        // get throws when a key is missing; the catch below turns that into an empty ErrorBody.
        val errorCode = jsonObject.get("errorCode")
        val message = jsonObject.get("message")
        // Non-string values, such as a numeric errorCode, also give an empty ErrorBody.
        if (errorCode is String && message is String) {
            ErrorBody(errorCode, message)
        } else {
            ErrorBody()
        }
    } catch (e: Throwable) {
        LogManager.e("ApiResponseEx", "getErrorAndMessage exception: ${e.message}", e)
        ErrorBody()
    }
