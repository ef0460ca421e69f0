package com.naver.vapp.ui.manager

import dagger.hilt.android.scopes.ActivityScoped
import java.util.LinkedHashMap
import javax.inject.Inject

@ActivityScoped
class SystemUiManager @Inject constructor() {
    /**
     * Keyed by caller-chosen strings; putting an existing key replaces its entry and keeps
     * insertion order.
     */
    private val infos = LinkedHashMap<String, SystemUiInfo>()

    fun put(key: String, ui: SystemUiInfo) {
        infos[key] = ui
    }

    fun clear() {
        infos.clear()
    }

    /**
     * Returns null when nothing was stored under the key.
     */
    fun get(key: String): SystemUiInfo? {
        return infos[key]
    }

    fun remove(key: String) {
        infos.remove(key)
    }
}
