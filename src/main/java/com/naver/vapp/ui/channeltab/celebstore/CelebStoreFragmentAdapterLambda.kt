package com.naver.vapp.ui.channeltab.celebstore

import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

/**
 * Each call builds a new, empty adapter, so callers must keep the one they attach.
 */
internal object CelebStoreFragmentAdapterLambda : Function0<GroupAdapter<GroupieViewHolder>> {
    override fun invoke(): GroupAdapter<GroupieViewHolder> = GroupAdapter()
}
