package com.naver.zentemex

import com.naver.zentemex.api.Gpop
import com.naver.zentemex.player.PlaybackParams
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.utils.isWifiOrCellularConnected

class SupportPlaybackParamsFactory : DefaultPlaybackParamsFactory() {
    override fun create(media: Media): PlaybackParams {
        // Throws if no configuration is installed, since installedConfigurationOrThrow is required
        // here.
        return super.create(media).also { playbackParams ->
            val app = ZenteMex.installedConfigurationOrThrow.application
            val isNetworkConnected = isWifiOrCellularConnected(app)
            val productId = ZenteMex.installedConfigurationOrThrow.serviceId
            // A missing content id is passed to Gpop as an empty string.
            val contentId = media.meta.contentId ?: ""
            Gpop.updatePlaybackParams(playbackParams, isNetworkConnected, productId, contentId)
        }
    }
}
