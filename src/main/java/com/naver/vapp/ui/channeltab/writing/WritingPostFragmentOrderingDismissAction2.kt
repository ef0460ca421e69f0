package com.naver.vapp.ui.channeltab.writing

import android.view.View
import com.naver.vapp.ui.channeltab.writing.ordering.WritingPostEditOrderFragment
import com.xwray.groupie.Group

internal class WritingPostFragmentOrderingDismissAction2(
    private val orderFragment: WritingPostEditOrderFragment,
    private val postFragment: WritingPostFragment,
    private val list: List<Group?>
) : Function0<Unit> {
    override fun invoke() {
        // Closes the order editor without applying anything, so the adapter keeps its order.
        orderFragment.parentFragmentManager.popBackStack()
        // Hides the container that held the order editor.
        postFragment.binding.orderingListContainer.visibility = View.GONE
    }
}
