package com.naver.vapp.shared.util

import android.content.Context
import okhttp3.OkHttpClient

/**
 * No-op injection hooks.
 */
class Injection {
    /**
     * All hooks are empty, so calling them has no effect.
     */
    companion object {
        @JvmStatic
        fun configureHttpClient(builder: OkHttpClient.Builder) {
        }

        @JvmStatic
        fun initialize(context: Context) {
        }

        @JvmStatic
        fun clear() {
        }

        @JvmStatic
        fun handleUri(uri: String) {
        }
    }
}
