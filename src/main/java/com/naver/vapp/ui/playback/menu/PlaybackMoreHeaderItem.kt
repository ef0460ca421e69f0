package com.naver.vapp.ui.playback.menu

import android.view.View
import com.naver.vapp.R
import com.naver.vapp.base.widget.bottomsheet.BottomViewItem
import com.naver.vapp.databinding.ItemPlaybackMoreHeaderBinding
import com.naver.vapp.shared.playback.model.IVideoModel
import com.naver.vapp.ui.playback.PlaybackClickEvent

/**
 * Header row of the playback "more" bottom sheet, showing the video's channel and member, and
 * reporting taps through callback.
 */
class PlaybackMoreHeaderItem(
    private val video: IVideoModel<*>,
    private val callback: (e: PlaybackClickEvent) -> Unit,
) : BottomViewItem<ItemPlaybackMoreHeaderBinding>() {
    init {
        isSelectable = true
    }

    override fun initializeViewBinding(view: View): ItemPlaybackMoreHeaderBinding {
        return ItemPlaybackMoreHeaderBinding.bind(view)
    }

    override fun getLayout(): Int = R.layout.item_playback_more_header

    override fun bindItem(viewBinding: ItemPlaybackMoreHeaderBinding, position: Int) {
        viewBinding.videoModel = video
        viewBinding.channelNameText.setOnClickListener {
            callback(PlaybackClickEvent.ChannelClickEvent)
        }
        viewBinding.profileImage.setOnClickListener {
            // The member id is read from the video at click time, not captured during bind.
            callback(PlaybackClickEvent.MemberClickEvent(video.memberId))
        }
        viewBinding.profileImage.setDarkTheme(true)
        // Flushes the pending videoModel binding now, so the row is laid out with current data
        // before it is drawn.
        viewBinding.executePendingBindings()
    }
}
