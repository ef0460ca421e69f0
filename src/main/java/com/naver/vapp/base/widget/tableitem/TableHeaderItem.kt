package com.naver.vapp.base.widget.tableitem

import com.naver.vapp.BR
import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.databinding.TableHeaderItemBinding

/**
 * Section header row; isMain false draws the smaller, regular-weight sub header.
 */
class TableHeaderItem(
    text: String?,
    isMain: Boolean = true
) :
    SimpleBindableItem<TableHeaderItemBinding>(
        R.layout.table_header_item,
        hashMapOf(BR.model to TableHeader(text, isMain))
    )
