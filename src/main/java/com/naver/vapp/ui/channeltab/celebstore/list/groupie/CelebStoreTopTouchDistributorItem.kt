package com.naver.vapp.ui.channeltab.celebstore.list.groupie

import android.view.View
import android.view.ViewGroup
import com.naver.vapp.R
import com.naver.vapp.base.groupie.BindableGroupItem
import com.naver.vapp.databinding.ViewCelebStoreItemTouchDistributorBinding
import com.naver.vapp.shared.extension.dpToPxInt

/**
 * Transparent layer at the top of the list that forwards touches to the target view and reports
 * banner clicks.
 */
class CelebStoreTopTouchDistributorItem(
    private val targetView: ViewGroup?,
    private val insetTop: Int,
    private val onTargetScrolling: (Boolean) -> Unit,
    private val onClickBanner: () -> Unit
) : BindableGroupItem<ViewCelebStoreItemTouchDistributorBinding>() {

    override fun getLayout(): Int = R.layout.qe

    override fun bind(
        viewBinding: ViewCelebStoreItemTouchDistributorBinding,
        position: Int,
        payloads: List<Any>
    ) {
        // A positive Int payload only resizes the layer and skips a full rebind; any other payload
        // falls back to the normal bind.
        when {
            // A positive Int payload is the new height of the touch layer
            payloads.isNotEmpty() && payloads[0] is Int && (payloads[0] as Int) > 0 -> {
                // Skipping an equal height avoids a needless layout request.
                if (viewBinding.distributeTouchLayer.height == payloads[0] as Int) return
                val layout = viewBinding.distributeTouchLayer.layoutParams
                layout.height = payloads[0] as Int
                viewBinding.distributeTouchLayer.layoutParams = layout
            }
            else -> {
                super.bind(viewBinding, position, payloads)
            }
        }
    }

    override fun bindView(viewBinding: ViewCelebStoreItemTouchDistributorBinding, position: Int) {
        viewBinding.distributeTouchLayer.targetView = targetView
        viewBinding.distributeTouchLayer.onTargetScrolling = onTargetScrolling
        viewBinding.distributeTouchLayer.onClickBanner = onClickBanner

        // With a top inset, the height is 235dp minus the inset, e.g. 705px minus 72px gives 633px
        // at density 3; with no inset the layout's own height is kept.
        if (insetTop > 0) {
            val layout = viewBinding.distributeTouchLayer.layoutParams
            layout.height = dpToPxInt(235) - insetTop
            viewBinding.distributeTouchLayer.layoutParams = layout
        }
    }

    override fun initializeViewBinding(view: View): ViewCelebStoreItemTouchDistributorBinding {
        return ViewCelebStoreItemTouchDistributorBinding.bind(view)
    }

    override fun unbindView(binding: ViewCelebStoreItemTouchDistributorBinding) {
    }
}
