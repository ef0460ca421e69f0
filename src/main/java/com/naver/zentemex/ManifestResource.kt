package com.naver.zentemex

import com.naver.zentemex.manifest.hls.HlsManifestParam
import java.io.InputStream

/**
 * Optional prefetched manifest data passed to the manifest fetch calls.
 */
data class ManifestResource(
    val streamMap: Map<String, InputStream>? = null,
    val hlsManifestParams: List<HlsManifestParam>? = null,

    /**
     * manifest에 streamMap 데이터가 원본인지 여부
     **/
    val isOrigin: Boolean = false
)
