package com.naver.zentemex

/**
 * The path becomes the source id; a resolution of 0 is the default.
 */
class DownloadedSecureHlsSource(
    path: String,
    val secureKey: String,
    val resolution: Int = 0,
    title: String? = null
) : Source(path, title = title)
