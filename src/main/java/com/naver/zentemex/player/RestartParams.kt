package com.naver.zentemex.player

import com.naver.zentemex.Feature

/**
 * Every field has a default, so RestartParams() means start at 0 ms with no denied features, no
 * extras and an empty hint.
 */
data class RestartParams(
    val deniedFeatures: Set<Feature> = emptySet(),
    val positionMs: Long = 0,
    val extras: Map<String, Any?> = emptyMap(),
    val hint: String = ""                               // 어떤 이유로 재시작되었는가
)
