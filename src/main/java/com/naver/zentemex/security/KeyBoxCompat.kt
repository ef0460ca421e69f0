package com.naver.zentemex.security

import android.content.Context
import com.naver.zentemex.getAppContext
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.nativesupport.NativeSupport
import java.lang.reflect.Method

/**
 * Reaches an optional keybox class by reflection; class name and constructor argument come from
 * native keys 12 and 13.
 */
class KeyBoxCompat(context: Context) {

    companion object {

        var isDebug = false
            private set

        fun setDebug(debug: Boolean) {
            isDebug = debug
            // Failures are ignored so debug mode can be toggled even when the keybox class is
            // absent.
            runCatching {
                Class.forName(NativeSupport.getKey(getAppContext(), 12))
                    .getMethod("setDebug", Boolean::class.java)
                    .invoke(null, debug)
            }
        }
    }

    private val keyBox: Any? = try {
        val clazz = Class.forName(NativeSupport.getKey(context, 12))
        val constructor = clazz.getConstructor(Context::class.java, String::class.java)
        constructor.newInstance(context, NativeSupport.getKey(context, 13))
    } catch (e: Exception) {
        Logger.error("KeyBox", "`zentemex-secure-keybox` not implemented")
        null
    }

    /**
     * Resolved once on first decrypt; reflection lookup errors propagate to the caller.
     */
    private val decryptMethodLazy = lazy<Method?> {
        keyBox?.javaClass
            ?.getMethod(
                "decrypt",
                ByteArray::class.java, Long::class.java,
                ByteArray::class.java, Long::class.java
            )
    }

    private val decryptMethod by decryptMethodLazy

    private val releaseMethodLazy = lazy<Method?> {
        keyBox?.javaClass
            ?.getMethod("release")
    }

    private val releaseMethod by releaseMethodLazy

    fun decrypt(encKey: ByteArray, encKeyLength: Long, contentKey: ByteArray, contentKeyLength: Long): ByteArray? {
        keyBox ?: return null
        val method = decryptMethod ?: return null
        // A non-ByteArray result from the keybox is reported as null.
        return method.invoke(keyBox, encKey, encKeyLength, contentKey, contentKeyLength) as? ByteArray
    }

    fun release() {
        keyBox ?: return
        releaseMethod?.invoke(keyBox)
    }
}
