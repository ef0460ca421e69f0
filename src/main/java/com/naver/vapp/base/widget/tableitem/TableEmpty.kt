package com.naver.vapp.base.widget.tableitem

/**
 * Plain spacer description holding height, side margins and a background color resource.
 */
class TableEmpty(
    val height: Int,
    val marginLeft: Float,
    val marginRight: Float,
    val backgroundColorResId: Int
)
