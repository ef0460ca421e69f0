package com.naver.zentemex

import com.naver.zentemex.utils.currentRegion

/**
 * A Source that carries an already issued play token of DRM-protected content: the play-info
 * text the token stands for, with the stage and region it was issued for.
 */
class DrmTokenSource(
    val token: String,
    title: String? = null,
    description: String? = null,
    coverUrl: String? = null,
    val apiStage: MediaApi.Stage = MediaApi.Stage.RELEASE,
    val region: String? = currentRegion()
) : Source(id = token, title = title, description = description, coverUrl = coverUrl)
