package com.naver.zentemex.glad

import com.naver.gfpsdk.AdParam

/**
 * Deprecated inline no-op with an empty body; calls compile to nothing.
 */
@Deprecated("\ub9cc\ub8cc")
@Suppress("NOTHING_TO_INLINE")
inline fun noOp() {
}

val gladName = "GLAD"

const val testAdUnitId = "NS_AOS_MIX_VIDEO_TEST"

val testAdParam = AdParam.Builder().setAdUnitId(testAdUnitId).build()
