package com.naver.zentemex.utils

interface Connsumer2<T1, T2> {
    fun accept(t1: T1, t2: T2)
}
