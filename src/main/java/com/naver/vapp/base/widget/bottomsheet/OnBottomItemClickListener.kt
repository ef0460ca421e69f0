package com.naver.vapp.base.widget.bottomsheet

/**
 * Receives the position of the tapped bottom sheet item.
 */
interface OnBottomItemClickListener {
    fun onBottomItemClick(position: Int)
}
