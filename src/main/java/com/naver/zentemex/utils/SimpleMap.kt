package com.naver.zentemex.utils

interface SimpleMap<K, V> {

    fun clear()
    operator fun get(key: K): V?
    operator fun set(key: K, value: V?)
    fun toPairs(): List<Pair<K, V>>

    /**
     * A null value in the source removes that key here, following the rule of set.
     */
    fun putAll(map: SimpleMap<K, V>) {
        map.toPairs().forEach {
            set(it.first, it.second)
        }
    }
}
