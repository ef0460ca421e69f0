package com.naver.vapp.ui.playback.menu.playlist

import android.view.View
import com.naver.logrider.android.ba.BAAction
import com.naver.vapp.R
import com.naver.vapp.base.widget.bottomsheet.BottomViewItem
import com.naver.vapp.base.widget.bottomsheet.OnItemClickListener
import com.naver.vapp.base.widget.bottomsheet.SelectableItem
import com.naver.vapp.databinding.ItemPlaylistBinding
import com.naver.vapp.ui.playback.PlaybackClickEvent
import com.naver.vapp.ui.playback.ba.PlaybackBA

class PlaylistMenuItem(
    private val itemData: PlaylistItemData
) : BottomViewItem<ItemPlaylistBinding>(), SelectableItem {

    fun getItemData() = itemData

    override fun getLayout(): Int {
        return R.layout.item_playlist
    }

    override fun initializeViewBinding(view: View): ItemPlaylistBinding {
        return ItemPlaylistBinding.bind(view)
    }

    /**
     * Binding, click wiring and exposure logging all run on every bind of this row.
     */
    override fun bindItem(viewBinding: ItemPlaylistBinding, position: Int) {
        viewBinding.also {
            it.data = itemData
            it.executePendingBindings()
        }

        // Without a callback no click listener is set here, so the row cannot report clicks.
        itemData.callback?.let { callback ->
            addClickListener(object : OnItemClickListener {
                override fun onItemClick(position: Int) {
                    callback.invoke(
                        PlaybackClickEvent.PlaylistItemClickEvent(getItemData())
                    )
                }
            })
        }
        // Logs an exposure event on every bind, so scrolling back onto a row logs it again.
        PlaybackBA.sendPlaylistContentBA(BAAction.EXPOSURE, itemData.playlistMode, itemData.video)
    }

    /**
     * Selection follows the current video fixed at construction, not the live playing state.
     */
    override fun isSelected(): Boolean {
        return itemData.current
    }
}
