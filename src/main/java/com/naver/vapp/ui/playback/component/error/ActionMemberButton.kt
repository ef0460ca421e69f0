package com.naver.vapp.ui.playback.component.error

import com.naver.vapp.model.vfan.post.Channel

/**
 * The channel is nullable here too, so handlers must allow for a button with no channel.
 */
data class ActionMemberButton(
        override val titleRes: Int,
        override val isEnabled: Boolean,

        val channel: Channel?
) : PlaybackErrorAction()
