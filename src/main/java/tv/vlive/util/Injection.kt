package tv.vlive.util

import android.content.Context
import okhttp3.OkHttpClient

/**
 * Every init overload has an empty body.
 */
class Injection {
    companion object {
        @JvmStatic
        fun init() {
        }

        @JvmStatic
        fun init(context: Context) { // add trigger function if needed.
        }

        @JvmStatic
        fun init(builder: OkHttpClient.Builder) { // add trigger function if needed.
        }
    }
}
