package com.naver.vapp.ui.playback.component.error

import com.naver.vapp.model.vfan.post.Channel

/**
 * Same shape as ActionChannelButton; data-class equality compares label, visibility and channel.
 */
data class ActionJoinChannelButton(
        override val titleRes: Int,
        override val isEnabled: Boolean,

        val channel: Channel?
) : PlaybackErrorAction()
