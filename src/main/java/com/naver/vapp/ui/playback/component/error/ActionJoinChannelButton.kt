package com.naver.vapp.ui.playback.component.error

import com.naver.vapp.model.vfan.post.Channel

/**
 * Same shape as ActionChannelButton; data-class equality compares label, visibility and channel.
 */
data class ActionJoinChannelButton(
        override val stringResId: Int,
        override val visibility: Boolean,

        val channel: Channel?
) : PlaybackErrorAction()
