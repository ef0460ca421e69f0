package com.naver.vapp.ui.channeltab.channelhome.items

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.xwray.groupie.Item

/**
 * Generic item whose background colour is written into the binding map on each bind, so a changed
 * backgroundColor takes effect on the next bind.
 */
class ChannelHomeColorBindiableItem<T : ViewDataBinding>(
    backgroundColor: Int,
    @LayoutRes layoutRes: Int,
    map: MutableMap<Int, Any>? = null,
    _tag: String? = null,
    callback: ((Item<*>) -> Unit)? = null
) : SimpleBindableItem<T>(
    layoutRes,
    map,
    _tag,
    callback
), ChannelHomeColorItem {
    override var backgroundColor = backgroundColor

    override fun bind(viewBinding: T, position: Int) {
        // 9: 배경색 바인딩 변수 id
        map?.put(9, backgroundColor)
        super.bind(viewBinding, position)
    }
}
