package com.naver.vapp.ui.playback

import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.shared.playback.zentemex.source.PlayerSource

object FanshipSourceParameters : (PlayerSource.Parameters<Post>) -> PlayerSource.Parameters<Post> {
    override fun invoke(parameters: PlayerSource.Parameters<Post>): PlayerSource.Parameters<Post> {
        // Only the fanship flag is set; other parameters carry over unchanged.
        return parameters.copy(
            fanship = true
        )
    }
}
