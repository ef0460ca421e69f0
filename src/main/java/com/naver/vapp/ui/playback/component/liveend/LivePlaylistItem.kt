package com.naver.vapp.ui.playback.component.liveend

import android.view.View
import com.naver.vapp.R
import com.naver.vapp.databinding.ItemPlaylistBinding
import com.naver.vapp.ui.playback.menu.playlist.PlaylistItemData
import com.xwray.groupie.viewbinding.BindableItem

class LivePlaylistItem(
    val data: PlaylistItemData,
    val callback: ((PlaylistItemData) -> Unit)
) : BindableItem<ItemPlaylistBinding>() {
    override fun bind(viewBinding: ItemPlaylistBinding, position: Int) {
        viewBinding.data = data
        // The listener is reset on every bind, so a recycled view always reports its current item.
        viewBinding.root.setOnClickListener {
            callback(data)
        }
        // Flushes the data binding at once so recycled views show this item's data before the next
        // frame.
        viewBinding.executePendingBindings()
    }

    override fun getLayout() = R.layout.K7

    override fun initializeViewBinding(view: View) = ItemPlaylistBinding.bind(view)
}
