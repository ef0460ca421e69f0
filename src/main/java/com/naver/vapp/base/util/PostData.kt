package com.naver.vapp.base.util

import com.naver.vapp.VApplication
import com.naver.vapp.shared.V
import com.naver.vapp.shared.debug.DebugSettings
import com.naver.vapp.shared.log.LogManager
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Locale

/**
 * Utility class for POST method(HttpRequest)
 *
 * POST 뒤에 따라붙는 값들을 정의하는 클래스입니다.
 *
 */
class PostData private constructor(private val query: String) {
    /**
     * Accumulates URL-encoded key=value pairs joined by '&', for use as a POST body.
     */
    class Builder {
        val tag: String = PostData::class.java.simpleName
        private var params: String = ""

        private val debugSettings: DebugSettings by lazy {
            DebugSettings.getInstance().apply { setContext(VApplication.getContext()) }
        }

        /**
         * The value is UTF-8 URL-encoded but the key is not, so keys must already be URL-safe.
         */
        fun addParam(key: String, value: String): Builder {
            try {
                val param = "$key=${URLEncoder.encode(value, "UTF-8")}"
                // Duplicate check is a substring test on the whole query, so a pair identical to
                // one already added is skipped and the builder stays unchanged.
                if (params.contains(param)) {
                    // exists
                } else {
                    // add new param
                    params = if (params.isEmpty()) {
                        param
                    } else {
                        "$params&$param"
                    }
                }
            } catch (e: UnsupportedEncodingException) {
                // On an encoding failure the pair is dropped and the builder is still returned, so
                // chained calls keep going.
                LogManager.error(tag, "fail to encode param. key=$key/value=$value")
            }

            return this
        }

        fun build(): PostData {
            return PostData(params)
        }

        /**
         * 실제 APP에서는 쓸일이 없고 개발 중에 테스트 용도이다.
         */
        fun addRegionCode(): Builder {
            // Only non-real builds send gcc, and only when the debug region code is set and not
            // blank.
            if (!V.Config.isReal) {
                var isNotBlank = false
                debugSettings.getRegionCode()?.let {
                    if (it.isNotBlank()) {
                        isNotBlank = true
                    }
                }
                if (isNotBlank) {
                    // The Locale fallback cannot be reached here, because isNotBlank already
                    // proved regionCode non-null.
                    val regionCode = debugSettings.getRegionCode() ?: Locale.getDefault().country
                    addParam("gcc", regionCode)
                }
            }
            return this
        }

        /**
         * Returns the same string that build() wraps, e.g. "a=1&b=x%20y".
         */
        override fun toString(): String {
            return build().query
        }
    }
}
