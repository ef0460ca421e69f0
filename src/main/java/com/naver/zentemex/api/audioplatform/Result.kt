package com.naver.zentemex.api.audioplatform

/**
 * {
"downloads": [
{
"source": string,
"keys": [Key],
"size": string
}
]
}
 */
data class Result(
        val downloads: List<Download>
)
