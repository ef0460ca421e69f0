package com.naver.zentemex.utils

class Recyclables {
    private val recyclables = linkedMapOf<String, Any>()
    private val clearers = linkedMapOf<String, (Any) -> Unit>()

    fun clearAll() {
        // Each entry is passed to its clearer in insertion order; entries without a clearer are
        // dropped silently.
        recyclables.forEach { (key, recyclable) -> clearers[key]?.invoke(recyclable) }
        // Clearers are kept, so a key put again later reuses its old clearer unless replaced.
        recyclables.clear()
    }

    fun contains(key: String): Boolean {
        return recyclables.containsKey(key)
    }

    fun peek(key: String): Any? {
        return recyclables[key]
    }

    fun take(key: String): Any? {
        return remove(key)
    }

    fun put(key: String, recyclable: Any, onClear: (Any) -> Unit) {
        putRecyclable(key, recyclable)
        putClearer(key, onClear)
    }

    fun remove(key: String): Any? {
        // Removing skips the clearer; the caller now owns the returned object.
        clearers.remove(key)
        return recyclables.remove(key)
    }

    fun putRecyclable(key: String, recyclable: Any) {
        recyclables[key] = recyclable
    }

    fun putClearer(key: String, onClear: (Any) -> Unit) {
        clearers[key] = onClear
    }
}
