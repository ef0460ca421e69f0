package com.naver.zentemex.api

import androidx.annotation.Keep
import com.naver.zentemex.nativesupport.NativeSupport
import com.naver.zentemex.player.ZenteMex

object HmacKey {
    @Keep
    class Hmac {
        @Keep
        var d: String? = null

        @Keep
        var r: String? = null
    }

    /**
     * Filled once by init(). Both keys are loaded together.
     */
    private var hmac: Hmac? = null

    @JvmStatic
    val DEV: String by lazy {
        // Needs ZenteMex's installed configuration; without it, the first access throws from
        // inside the lazy block.
        init()
        hmac?.d ?: ""
    }

    @JvmStatic
    val REAL: String by lazy {
        init()
        hmac?.r ?: ""
    }

    /**
     * Loads the native keys only on the first call. Later calls reuse the cached Hmac, so the
     * result is always true.
     */
    internal fun init(): Boolean {
        return hmac ?: Hmac().also {
            it.r = NativeSupport.getKey(ZenteMex.installedConfigurationOrThrow.context, 0)
            it.d = NativeSupport.getKey(ZenteMex.installedConfigurationOrThrow.context, 1)
            hmac = it
        } != null
    }
}
