@file:JvmName("HttpConnectionInterceptorKt")

package com.naver.zentemex.api.interceptor

import java.lang.reflect.Constructor

const val STETHO_CLASS_PATH = "com.naver.zentemex.api.interceptor.StethoHttpConnectionInterceptor"

@JvmField
val stethoConstruct: Constructor<out Any>? = null

/**
 * Stetho interceptor 를 생성할 수 없는 경우 null return 합니다.
 */
fun createStethoHttpConnectionInterceptor(): HttpConnectionInterceptor? {
    return try {
        // stethoConstruct is always null here, so this always returns null. Any exception from
        // newInstance also gives null.
        stethoConstruct?.newInstance() as? HttpConnectionInterceptor
    } catch (e: Exception) {
        null
    }
}
