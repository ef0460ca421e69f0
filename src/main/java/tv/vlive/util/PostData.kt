package tv.vlive.util

import com.naver.vapp.debug.DebugSettings
import com.naver.vapp.utils.LogManager
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import com.naver.vapp.shared.V

class PostData private constructor(private val query: String) {

    class Builder {

        val tag: String = PostData::class.java.simpleName

        private var params: String = ""

        /**
         * Each call wraps the current params; the builder stays usable afterwards.
         */
        fun build(): PostData {
            return PostData(params)
        }

        fun addRegionCode(): Builder {
            // The debug region override "gcc" is sent only outside production and only when set to
            // a non-blank value.
            if (!V.Config.isProduction()) {
                if (!DebugSettings.getRegionCode().isNullOrBlank()) {
                    appendParam("gcc", DebugSettings.getRegionCode())
                }
            }

            return this
        }

        /**
         * toString returns the query itself, so builder chains can end with toString().
         */
        override fun toString(): String {
            return build().query
        }

        fun appendParam(key: String, value: String): Builder {
            try {
                val param = key + "=" + URLEncoder.encode(value, "UTF-8")
                // An identical key=value pair is skipped, but the same key with another value is
                // still appended; the substring check can also match inside a longer pair.
                if (params.contains(param)) return this
                params += if (params.isEmpty()) param else "&$param"
            } catch (e: UnsupportedEncodingException) {
                LogManager.error(tag, "fail to encode param. key=$key/value=$value")
            }

            return this
        }
    }
}
