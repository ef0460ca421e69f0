@file:JvmName("AudioCloudParamsKt")

package com.naver.zentemex.api.audioplatform

import com.naver.zentemex.offline.DownloadParams

/**
 * True only for DownloadParams implementations; any other AudioCloudParams gives false.
 */
fun AudioCloudParams.isDownloadParams() = this is DownloadParams
