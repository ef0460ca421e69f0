package com.naver.vapp.shared.api.exception

import com.naver.vapp.model.SunsetBody

/**
 * Carries the sunset payload alongside the message so a catcher can show the sunset screen from
 * it.
 */
class SunsetException(val sunsetBody: SunsetBody, message: String) : Throwable(message)
