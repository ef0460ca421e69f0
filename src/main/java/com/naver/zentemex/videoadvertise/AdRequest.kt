package com.naver.zentemex.videoadvertise

import com.naver.zentemex.videoadvertise.player.ContentProgressProvider
import com.naver.zentemex.videoadvertise.player.VideoAdPlayer

/**
 * Class for Ad Requesting
 */

data class AdRequest @JvmOverloads constructor(
    val adTagUri: String? = null,
    val adResponse : String? = null,
    val adUnitParams: Any? = null,
    val adInfo: AdInfo? = null,
    val initialAdPositionMs: Long = 0,
    val contentDurationMs: Long = 0,
    val adDisplayContainer: AdDisplayContainer,
    val videoAdPlayer: VideoAdPlayer,
    val contentProgressProvider: ContentProgressProvider
)
