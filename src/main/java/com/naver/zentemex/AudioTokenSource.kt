package com.naver.zentemex

import com.naver.zentemex.api.audioplatform.AudioPlayHistoryParams

/**
 * A Source that carries an already issued playback token. The token is parsed into a manifest when
 * the source is loaded.
 */
class AudioTokenSource(

        audioId: String,

        val partnerKey: String,

        val token: String,

        title: String? = null,

        description: String? = null,

        coverUrl: String? = null,

        var playHistoryParams: AudioPlayHistoryParams? = null,

        var analyticsParam: AudioAnalyticsParam? = null,

        val apiStage: MediaApi.Stage = MediaApi.Stage.RELEASE,

        val serviceId: Int? = null,

        val protectionSystem: ProtectionSystem? = null

) : Source(id = audioId, title = title, description = description, coverUrl = coverUrl)
