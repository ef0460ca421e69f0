package com.naver.vapp.ui.v2playback

import com.naver.vapp.shared.playback.model.IVideoModel
import com.naver.vapp.shared.playback.zentemex.PlayerSource

/**
 * Attaches the given video model to the parameters, replacing any model already set.
 */
internal class SetContextVideoRelatedParams(
    private val model: IVideoModel
) : (PlayerSource.Parameters<*>) -> PlayerSource.Parameters<*> {
    override fun invoke(params: PlayerSource.Parameters<*>): PlayerSource.Parameters<*> {
        return params.copy(
            model = model
        )
    }
}
