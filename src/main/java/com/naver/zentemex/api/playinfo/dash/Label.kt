package com.naver.zentemex.api.playinfo.dash

/**
 * 라벨 정보를 이루는 key-value 묶음.
 */
data class Label(
        val kind: String,
        val value: String?
)
