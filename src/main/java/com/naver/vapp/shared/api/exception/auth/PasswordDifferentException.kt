package com.naver.vapp.shared.api.exception.auth

/**
 * 로그인 시도한 계정의 패스워드가 일치하지 않을때 발생하는 예외
 */
class PasswordDifferentException : Exception()
