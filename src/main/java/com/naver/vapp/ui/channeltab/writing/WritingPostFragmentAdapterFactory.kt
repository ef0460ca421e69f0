package com.naver.vapp.ui.channeltab.writing

import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

/**
 * Each call builds a new, empty adapter; nothing is shared between calls.
 */
internal object WritingPostFragmentAdapterFactory : Function0<GroupAdapter<GroupieViewHolder>> {
    override fun invoke(): GroupAdapter<com.xwray.groupie.GroupieViewHolder> {
        return GroupAdapter<GroupieViewHolder>()
    }
}
