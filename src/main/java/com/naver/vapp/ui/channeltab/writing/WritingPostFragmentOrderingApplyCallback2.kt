package com.naver.vapp.ui.channeltab.writing

import android.view.View
import com.naver.vapp.ui.channeltab.writing.ordering.WritingPostEditOrderFragment
import com.xwray.groupie.Group

internal class WritingPostFragmentOrderingApplyCallback2(
    private val orderFragment: WritingPostEditOrderFragment,
    private val postFragment: WritingPostFragment,
    private val list: List<Group?>
) : Function1<List<Group>, Unit> {
    /**
     * Applies the edited order while keeping the first two content groups fixed at the top.
     */
    override fun invoke(groups: List<Group>) {
        val orderingList: MutableList<Group> = mutableListOf()
        // Requires at least two content groups, otherwise IndexOutOfBoundsException is thrown.
        orderingList.add(postFragment.viewModel.getContentGroups()[0])
        orderingList.add(postFragment.viewModel.getContentGroups()[1])
        // For example, returned groups [A, B, C] give the list [g0, g1, A, B, C].
        orderingList.addAll(groups)

        postFragment.adapter.z0(orderingList)

        // The editor is closed only after the new order is handed to the adapter.
        orderFragment.parentFragmentManager.popBackStack()
        postFragment.binding.orderingListContainer.visibility = View.GONE
    }
}
