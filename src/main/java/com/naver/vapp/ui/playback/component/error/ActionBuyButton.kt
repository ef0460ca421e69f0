package com.naver.vapp.ui.playback.component.error

import com.naver.vapp.model.vfan.post.Channel

/**
 * Only packageProductId is required and non-null; the channel, product ids and bundle seqs may
 * each be null, and a trailing comma ends the list.
 */
data class ActionBuyButton(
        override val titleRes: Int,
        override val isEnabled: Boolean,

        val channel: Channel?,
        val productIds: List<String>?,
        val packageProductId: String,
        val bundleSeqs: List<Long>?,
        val includeDirectPayment: Boolean,
) : PlaybackErrorAction()
