package com.naver.zentemex.utils

interface Connsumer<T> {
    fun accept(t: T)
}
