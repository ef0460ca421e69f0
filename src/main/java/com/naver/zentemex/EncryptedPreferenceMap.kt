package com.naver.zentemex

import com.naver.zentemex.security.Crypto
import com.naver.zentemex.utils.SimpleMap

/**
 * Stores every value of [baseMap] encrypted (Base64 of [Crypto.encryptBase64]) and decrypts it on
 * read; keys are kept as they are. A value that cannot be decrypted reads as absent.
 */
internal class EncryptedPreferenceMap(
    private val baseMap: SimpleMap<String, String>
) : SimpleMap<String, String> {

    override fun clear() = baseMap.clear()

    override fun get(key: String): String? =
        baseMap.get(key)?.let { Crypto.decryptBase64(it) }

    override fun set(key: String, value: String?) {
        baseMap.set(key, value?.let { Crypto.encryptBase64(it) })
    }

    override fun toPairs(): List<Pair<String, String>> =
        baseMap.toPairs().mapNotNull { (key, value) -> Crypto.decryptBase64(value)?.let { key to it } }
}
