package com.naver.zentemex.utils

/**
 * 해당 Object에 대해서 동기화 처리를 위한 간단한 클래스
 */
internal class Atomic<T>(
    private var value: T,
    private val getter: (T) -> T = { t -> t }
) {
    // All three methods lock this instance, so a read never interleaves with a set.
    @Synchronized
    fun getValue(): T {
        return getter(value)
    }

    @Synchronized
    fun getAndSet(value: T): T {
        // getAndSet returns the getter-transformed old value, while the raw argument is stored
        // unchanged.
        val currentValue = getter(this.value)
        this.value = value
        return currentValue
    }

    @Synchronized
    fun setValue(value: T) {
        this.value = value
    }
}
