@file:JvmName("PlayerPreferenceKt")

package com.naver.zentemex

import android.content.Context
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.utils.SimpleMap

//region migrateLegacyPreferences

fun migrateLegacyPreferences(context: Context,
                             preferences: SimpleMap<String, String>,
                             currentVersion: String,
                             previousVersion: String?) {
    // do/while(false) lets each case leave with break.
    do {
        // Only a store with no version at all is migrated; a store that has any version skips
        // copying.
        if (previousVersion != null) {
            break
        }

        when (currentVersion) {
            "2" -> {
                runCatching {
                    val legacyPrefs = context.getSharedPreferences("NeonPlayerPreference", Context.MODE_PRIVATE)
                    // Every legacy value is copied as a string, whatever its type; null values
                    // remove the key.
                    for ((key, value) in legacyPrefs.all) {
                        Logger.error("PlayerPreference", "migrate to $currentVersion | $key : $value")
                        preferences[key] = value?.toString()
                    }
                    // The legacy file is emptied only after the copy loop finishes without
                    // throwing.
                    legacyPrefs.edit().clear().apply()
                }
                break
            }
        }
    } while (false)
}

//endregion


internal fun SimpleMap<String, String>.sync() {
    // A null write to this key acts as the sync/clear signal for the layered map.
    this["AsyncPreferenceMap.SYNC"] = null
}
