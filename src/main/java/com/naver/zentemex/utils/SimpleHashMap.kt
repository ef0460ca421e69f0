package com.naver.zentemex.utils

class SimpleHashMap<K, V> : SimpleMap<K, V> {

    private val map = HashMap<K, V>()

    override fun toPairs(): List<Pair<K, V>> {
        val pairs = ArrayList<Pair<K, V>>(map.size)
        map.entries.forEach { pairs += it.key to it.value }
        return pairs
    }

    override fun clear() = map.clear()
    override fun get(key: K): V? = map[key]
    /**
     * A null value removes the key, so the map never stores a null value.
     */
    override fun set(key: K, value: V?) =
        if (value != null) { map[key] = value } else map.remove(key).run {}
}
