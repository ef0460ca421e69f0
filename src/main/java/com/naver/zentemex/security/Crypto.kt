package com.naver.zentemex.security

import android.util.Base64
import com.naver.zentemex.nativesupport.NativeSupport
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.utils.isBase64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Transformation, key and IV come from native keys 7, 8 and 9, fetched on first use of any of
 * them.
 */
object Crypto {

    /**
     * Needs ZenteMex to hold an application before the first encrypt or decrypt call.
     */
    private val secretLazy = lazy {
        val context = ZenteMex.installedConfigurationOrThrow.application
        arrayOf(
            NativeSupport.getKey(context, 7),
            NativeSupport.getKey(context, 8),
            NativeSupport.getKey(context, 9)
        )
    }

    val secret: Array<String> by secretLazy

    private val transformationLazy = lazy { secret[0] }

    val transformation by transformationLazy

    /**
     * Key and IV bytes use the platform default charset of the native strings.
     */
    private val keySpecLazy = lazy { secret[1].toByteArray() }

    val keySpec by keySpecLazy

    private val ivSpecLazy = lazy { secret[2].toByteArray() }

    val ivSpec by ivSpecLazy

    fun decryptString(data: String) =
        decrypt(data.toByteArray())

    /**
     * Any cipher or key failure yields null instead of throwing; the same fixed IV is used for
     * every call.
     */
    fun decrypt(data: ByteArray, offset: Int = 0, size: Int = data.size) = runCatching {
        Cipher.getInstance(transformation)
            .apply {
                init(
                    Cipher.DECRYPT_MODE,
                    SecretKeySpec(keySpec, "AES"),
                    IvParameterSpec(ivSpec)
                )
            }
            .doFinal(data, offset, size)
    }.getOrNull()

    fun decryptBase64(base64: String, flags: Int = Base64.NO_WRAP, trust: Boolean = false): String? {
        // Pass trust = true to skip the format check when the input is already known to be Base64.
        if (!trust && !base64.isBase64) return null
        val decryptedBase64 = Base64.decode(base64, flags)
        val decryptedString = decrypt(decryptedBase64) ?: return null
        // Decrypted bytes are decoded with the platform default charset.
        return runCatching { String(decryptedString) }.getOrNull()
    }

    fun encryptString(data: String) =
        encrypt(data.toByteArray())

    fun encrypt(data: ByteArray) = runCatching {
        Cipher.getInstance(transformation)
            .apply {
                init(
                    Cipher.ENCRYPT_MODE,
                    SecretKeySpec(keySpec, "AES"),
                    IvParameterSpec(ivSpec)
                )
            }
            .doFinal(data)
    }.getOrNull()

    /**
     * Returns null when encryption fails; flags default to NO_WRAP so the result has no line
     * breaks.
     */
    fun encryptBase64(data: String, flags: Int = Base64.NO_WRAP): String? {
        val encryptedData = encryptString(data) ?: return null
        return Base64.encodeToString(encryptedData, flags)
    }
}
