package com.naver.zentemex.glad

import com.naver.zentemex.Source

/**
 * GladSourceLoader 용 Source
 * 이 Source 는 GladSourceLoader 를 통과하면
 * MediaAdRequest.adInfo, MediaAdRequest.adResponse 를 채운다.
 */
class GladSource(
        val baseSource: Source,
        val gladAdParams: Any,
        title: String? = null
) : Source(
        "glad://${baseSource.id}",
        title = title ?: baseSource.title,
        description = baseSource.description,
        coverUrl = baseSource.coverUrl
)
