package com.naver.vapp.base.groupie

import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

class GroupLoopAdapter<VH : GroupieViewHolder> : GroupAdapter<VH>() {
    fun getHalfItemCount() = itemCount / 2

    /** The number of items actually held, whatever count the loop reports. */
    val realItemCount: Int
        get() = super.getItemCount()

    override fun getItemCount(): Int {
        // Zero or one item stays as is; otherwise the count is reported as Integer.MAX_VALUE so
        // scrolling seems endless.
        return if (super.getItemCount() <= 1) super.getItemCount() else Integer.MAX_VALUE
    }

    override fun getItemViewType(position: Int): Int {
        // Positions wrap by modulo, e.g. with 3 items position 7 maps to item 1.
        return super.getItemViewType(position % super.getItemCount())
    }

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position % super.getItemCount(), payloads)
    }
}
