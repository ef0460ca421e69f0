package com.naver.vapp.ui.post.comment

import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.databinding.ItemVerticalSpaceBinding
import com.naver.vapp.shared.extension.dpToPxInt

/**
 * Height is given in dp and converted to pixels once, when the item is built, so it follows the
 * density of the device at construction time.
 */
class VerticalSpaceItem(heightDp: Int) : SimpleBindableItem<ItemVerticalSpaceBinding>(
    R.layout.U8,
    // binding variable id mapped to the space height in pixels
    mapOf(58 to heightDp.dpToPxInt())
)
