package com.naver.vapp.base.widget.bottomsheet

/**
 * Receives the position captured when the row was bound.
 */
interface OnItemClickListener{
    fun onItemClick(position: Int)
}
