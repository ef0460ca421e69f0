package com.naver.vapp.ui.playback.menu.playlist

import android.view.View
import com.naver.vapp.R
import com.naver.vapp.base.widget.bottomsheet.BottomViewItem
import com.naver.vapp.databinding.ItemEmptySpaceBinding

/**
 * Bottom-sheet row that holds open space in the playlist; its binding reads sizes from the data
 * object, not from the layout.
 */
class PlaylistEmptySpaceItem(
    private val spaceData: PlaylistEmptySpaceItemData
) : BottomViewItem<ItemEmptySpaceBinding>() {

    fun getData() = spaceData

    override fun getLayout(): Int {
        return R.layout.item_empty_space
    }

    override fun initializeViewBinding(view: View): ItemEmptySpaceBinding {
        return ItemEmptySpaceBinding.bind(view)
    }

    override fun bindItem(viewBinding: ItemEmptySpaceBinding, position: Int) {
        viewBinding.also {
            it.item = spaceData
            // Flush now so the row has its final size before this bind returns.
            it.executePendingBindings()
        }
    }
}
