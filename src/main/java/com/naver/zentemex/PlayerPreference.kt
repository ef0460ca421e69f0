package com.naver.zentemex

import android.content.Context
import android.util.Base64
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.utils.SimpleMap
import java.security.SecureRandom
import java.util.UUID

/**
 * Settings store for one player install, kept behind a chain of map layers; reads and writes go
 * through the lazily opened map.
 */
class PlayerPreference(context: Context) {

    companion object {
        //  shared preference 에 저장된 데이터의 버전
        private const val CURRENT_VERSION = "2"
    }

    private val appContext: Context =
        context.applicationContext ?: ZenteMex.installedConfigurationOrThrow.context

    private val prefs: SimpleMap<String, String> by lazy {
        openPreferenceMap()
    }

    private fun openPreferenceMap(): SimpleMap<String, String> {
        val applicationContext = appContext
        val preferences = applicationContext.getSharedPreferences("com.naver.zentemex.pref", Context.MODE_PRIVATE)
        val sharedPrefsMap = SharedPreferenceMap(preferences)
        // Layers wrap inside out: shared preferences, then async, then encryption, then the outer
        // cache, so the version check below reads through all of them.
        val lazyCacheMap = AsyncPreferenceMap(sharedPrefsMap)
        val encryptedMap = EncryptedPreferenceMap(lazyCacheMap)
        val cacheMap = CachedPreferenceMap(encryptedMap)


        cacheMap.get("version").let { version ->
            if (version != CURRENT_VERSION) {
                // A missing or older version triggers migration before the new version is written,
                // so an interrupted migration runs again on the next open.
                migrateLegacyPreferences(applicationContext, cacheMap, CURRENT_VERSION, version)

                //  set new version string
                cacheMap.set("version", CURRENT_VERSION)
            }
        }
        return cacheMap
    }

    val playerId: String by lazy {
        // Generated once and stored, so later reads return the same id.
        getString("uuid") ?: UUID.randomUUID().toString().apply { putString("uuid", this) }
    }

    val cacheSecretKey: ByteArray by lazy {
        val existiingSecretKey = getString("cacheSecretKey")
        // Secret key 가 없는 경우
        if (existiingSecretKey.isNullOrEmpty()) {
            // 32 random bytes (a 256-bit key), stored as Base64 without line breaks; an empty
            // stored value is treated as missing and replaced.
            val secretKey = ByteArray(32)
            SecureRandom().nextBytes(secretKey)
            putString("cacheSecretKey", Base64.encodeToString(secretKey, Base64.NO_WRAP))
            secretKey
        } else {
            Base64.decode(existiingSecretKey, Base64.DEFAULT)
        }
    }

    fun getString(key: String): String? = prefs[key]

    fun putString(key: String, value: String?) {
        prefs[key] = value
    }

    /**
     * Writing the sync marker key is what clears the data; nothing else is removed here.
     */
    fun clearAll() = prefs.sync()

    var cacheVersion: Int
        get() = getString("cacheVersion")?.toIntOrNull() ?: 0
        set(version) {
            putString("cacheVersion", version.toString())
        }
    var playerGroup: Int?
        get() = getString("playerGroup")?.toIntOrNull()
        set(value) {
            // Negative values are stored as null, which removes the key, so the getter then
            // returns null.
            putString("playerGroup", value?.takeIf { it >= 0 }?.toString())
        }
}
