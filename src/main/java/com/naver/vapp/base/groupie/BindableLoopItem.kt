package com.naver.vapp.base.groupie

import androidx.viewbinding.ViewBinding
import com.xwray.groupie.GroupieViewHolder

abstract class BindableLoopItem<T : ViewBinding> : BindableGroupItem<T>() {
    /**
     * Swaps the nested adapter for a looping one, so item counts become effectively unbounded.
     */
    override val adapter: GroupLoopAdapter<GroupieViewHolder> = GroupLoopAdapter<GroupieViewHolder>()
}
