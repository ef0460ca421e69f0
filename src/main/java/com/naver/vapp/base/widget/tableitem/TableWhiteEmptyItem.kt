package com.naver.vapp.base.widget.tableitem

import com.naver.vapp.R

/**
 * Spacer row of the given height in pixels on a white background.
 */
class TableWhiteEmptyItem(size: Int) : TableEmptyItem(height = size, color = R.color.white)
