package com.naver.zentemex

import android.content.SharedPreferences
import com.naver.zentemex.utils.SimpleMap

internal class SharedPreferenceMap(
    private val prefs: SharedPreferences
) : SimpleMap<String, String> {

    override fun get(key: String): String? = prefs.getString(key, null)

    override fun set(key: String, value: String?) = if (value == null) {
        prefs.edit().remove(key).apply()
    } else {
        prefs.edit().putString(key, value).apply()
    }

    /**
     * Replaces the whole store: existing entries are cleared in the same edit before the pairs are
     * copied.
     */
    override fun putAll(map: SimpleMap<String, String>) {
        prefs.edit()
            .clear()
            .apply {
                for ((key, value) in map.toPairs()) {
                    putString(key, value)
                }
            }
            .apply()
    }

    /**
     * Non-string values come back via toString(), so a stored number reads as its text.
     */
    override fun toPairs(): List<Pair<String, String>> = prefs.all.map { it.key to it.value.toString() }

    override fun clear() = prefs.edit().clear().apply()
}
