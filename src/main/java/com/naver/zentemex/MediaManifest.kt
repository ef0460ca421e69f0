package com.naver.zentemex

import java.io.InputStream

/**
 * Defaults of zero, empty string and empty list mean the manifest gave no value; body stays null
 * unless a stream is given.
 */
data class MediaManifest @JvmOverloads constructor(
        val type: MediaManifestType,
        val bandwidth: Int = 0,
        val resolution: String = "",
        val format: String = "",

        val version: Int = 0,
        val mediaSequence: Int = 0,
        val extInfos: List<Double?> = emptyList(),
        val body: InputStream? = null
)
