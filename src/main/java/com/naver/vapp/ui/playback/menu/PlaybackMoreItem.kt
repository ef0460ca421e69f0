package com.naver.vapp.ui.playback.menu

import android.view.View
import com.naver.vapp.R
import com.naver.vapp.base.widget.bottomsheet.BottomViewItem
import com.naver.vapp.databinding.ItemPlaybackMoreBinding

class PlaybackMoreItem(val item: MoreItem) : BottomViewItem<ItemPlaybackMoreBinding>() {

    override fun initializeViewBinding(view: View) = ItemPlaybackMoreBinding.bind(view)

    override fun getLayout() = R.layout.item_playback_more

    override fun bindItem(viewBinding: ItemPlaybackMoreBinding, position: Int) {
        // All display logic, including redDot and subDesc, lives in the layout's bindings for
        // moreItem.
        viewBinding.moreItem = item
        viewBinding.executePendingBindings()
    }
}
