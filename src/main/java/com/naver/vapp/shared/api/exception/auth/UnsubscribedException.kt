package com.naver.vapp.shared.api.exception.auth

/**
 * status 가 unsubscribed 인 계정의 경우 발생되는 예외
 */
data class UnsubscribedException(
    val code: Int = 0,
    val msg: String? = ""
) : Exception(msg)
