package com.naver.vapp.ui.playback.component.error

import com.naver.vapp.model.vfan.post.Channel

/**
 * The channel is nullable, so a shown button may carry no channel at all.
 */
data class ActionChannelButton(
        override val titleRes: Int,
        override val isEnabled: Boolean,

        val channel: Channel?
) : PlaybackErrorAction()
