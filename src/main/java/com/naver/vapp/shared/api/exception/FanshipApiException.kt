package com.naver.vapp.shared.api.exception

import com.naver.vapp.shared.api.core.ApiError
import com.naver.vapp.shared.api.core.FanshipErrorType

import okhttp3.Response

/**
 * Passes 3 as the ServiceException code and no cause; the server error is kept in apiError
 * instead.
 */
class FanshipApiException(
    val apiError: ApiError,
    val rawResponse: Response? = null
) : ServiceException(3, apiError.message, null) {

    val apiErrorCode = apiError.apiErrorCode

    val apiErrorType: FanshipErrorType
        get() = apiError.apiErrorType

    fun <T> getData(key: String, clazz: Class<T>): T? {
        return apiError.getDataObject(key, clazz)
    }

    /**
     * Falls back to -1 when no raw response was attached, so callers can tell it apart from any
     * real HTTP status.
     */
    val httpStatusCode = rawResponse?.code ?: -1

    override fun toString(): String {
        return "FanshipApiException(apiError=$apiError, rawResponse=$rawResponse)"
    }
}
