package com.naver.vapp.base.widget.tableitem

import android.graphics.Color
import androidx.annotation.ColorInt
import com.naver.vapp.BR
import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.databinding.TableArrowItemBinding

/**
 * Row with a trailing arrow; the click handler reads listener at click time, so reassigning
 * listener after construction still takes effect. The default selected color is a fixed purple.
 */
class TableArrowItem(
    title: String,
    desc: String? = null,
    value: String? = null,
    @ColorInt titleColor: Int? = null,
    @ColorInt selectedColor: Int = Color.parseColor("#8D54E6"),
    boldValue: Boolean = false,
    var listener: (() -> Unit)? = null
) :
    SimpleBindableItem<TableArrowItemBinding>(
        R.layout.table_arrow_item,
        hashMapOf(BR.model to TableArrow(title, desc, value, titleColor, selectedColor, boldValue)),
        onClick = {
            (it as TableArrowItem).listener?.invoke()
        }
    )
