@file:JvmName("AdInfoKt")

package com.naver.zentemex.videoadvertise

/**
 * contentType 에 **dimension=360** 이 포함되어 있으면 360 광고로 판단한다.
 */
fun String?.isDimension360() = this?.contains("dimension=360") ?: false
