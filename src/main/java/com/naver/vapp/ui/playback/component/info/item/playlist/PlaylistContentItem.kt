package com.naver.vapp.ui.playback.component.info.item.playlist

import android.view.View
import com.naver.logrider.android.ba.BAAction
import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.databinding.ViewPlaylistContentItemBinding
import com.naver.vapp.ui.playback.PlaybackClickEvent
import com.naver.vapp.ui.playback.ba.PlaybackBA
import com.naver.vapp.ui.playback.menu.playlist.PlaylistItemData

class PlaylistContentItem(
    private val data: PlaylistItemData
) : SimpleBindableItem<ViewPlaylistContentItemBinding>(R.layout.th, onClick = { data.callback?.invoke(PlaybackClickEvent.PlaylistItemClickEvent(data)) }) {

    override fun bind(viewBinding: ViewPlaylistContentItemBinding, position: Int) {
        viewBinding.item = data
        // Watched progress is shown only for the selected item.
        viewBinding.watchedProgress.visibility = if (data.selected.get()) View.VISIBLE else View.GONE
        viewBinding.watchedProgress.setOnProgressListener(data.createSeqConsumer {
            // Posting moves the state change off the listener callback and onto the view's thread,
            // after the current pass.
            viewBinding.root.post {
                // Acts only when visibility disagrees with the reported value, so repeated reports
                // cause no extra updates.
                if ((viewBinding.watchedProgress.visibility == View.VISIBLE) != it) {
                    data.selected.set(it)
                    // The payload routes the rebind to the payload overload, which only refreshes
                    // visibility.
                    notifyChanged(it)
                }
            }
        })

        super.bind(viewBinding, position)

        // Sent on every full bind, so rebinding a scrolled-back item reports exposure again;
        // payload rebinds do not.
        PlaybackBA.sendPlaylistContentBA(BAAction.EXPOSURE, data.playlistMode, data.video)
    }

    override fun bind(viewBinding: ViewPlaylistContentItemBinding, position: Int, payloads: MutableList<Any>) {
        super.bind(viewBinding, position, payloads)

        viewBinding.watchedProgress.visibility = if (data.selected.get()) View.VISIBLE else View.GONE
    }

    fun isPlayable(): Boolean {
        return data.current
    }
}
