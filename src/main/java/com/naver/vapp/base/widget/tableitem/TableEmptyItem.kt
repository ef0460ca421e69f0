package com.naver.vapp.base.widget.tableitem

import androidx.annotation.ColorRes
import com.naver.vapp.BR
import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.databinding.TableEmptyItemBinding
import com.naver.vapp.shared.extension.dpToPxInt

/**
 * Spacer row of the given height in pixels (12dp unless given, the gap most rows use), with side
 * margins and a background color resource (a negative id leaves the background unset).
 */
open class TableEmptyItem(
    height: Int = dpToPxInt(12),
    marginLeft: Float = 0f,
    marginRight: Float = 0f,
    @ColorRes color: Int = -1
) :
    SimpleBindableItem<TableEmptyItemBinding>(
        R.layout.table_empty_item,
        hashMapOf(BR.model to TableEmpty(height, marginLeft, marginRight, color))
    )
