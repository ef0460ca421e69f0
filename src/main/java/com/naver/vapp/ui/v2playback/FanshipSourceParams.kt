package com.naver.vapp.ui.v2playback

import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.shared.playback.zentemex.PlayerSource

/**
 * Flags the parameters as fanship content; all other fields are copied unchanged.
 */
internal object FanshipSourceParams :
    (PlayerSource.Parameters<Post>) -> PlayerSource.Parameters<Post> {
    override fun invoke(params: PlayerSource.Parameters<Post>): PlayerSource.Parameters<Post> {
        return params.copy(
            isFanship = true
        )
    }
}
