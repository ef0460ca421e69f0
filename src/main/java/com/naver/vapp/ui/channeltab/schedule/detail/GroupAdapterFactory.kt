package com.naver.vapp.ui.channeltab.schedule.detail

import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

/**
 * Builds a fresh, empty adapter on every call, never a shared one.
 */
object GroupAdapterFactory : Function0<GroupAdapter<GroupieViewHolder>> {
    override fun invoke() = GroupAdapter<GroupieViewHolder>()
}
