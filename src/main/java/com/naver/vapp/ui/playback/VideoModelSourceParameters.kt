package com.naver.vapp.ui.playback

import com.naver.vapp.shared.playback.model.IVideoModel
import com.naver.vapp.shared.playback.zentemex.source.PlayerSource

class VideoModelSourceParameters(
    private val model: IVideoModel
) : (PlayerSource.Parameters<Any>) -> PlayerSource.Parameters<Any> {

    override fun invoke(parameters: PlayerSource.Parameters<Any>): PlayerSource.Parameters<Any> {
        // Replaces only the video with the given model, keeping other parameters.
        return parameters.copy(video = model)
    }
}
