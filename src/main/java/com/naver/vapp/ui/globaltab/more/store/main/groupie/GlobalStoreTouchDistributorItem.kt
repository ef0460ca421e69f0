package com.naver.vapp.ui.globaltab.more.store.main.groupie

import android.view.View
import android.view.ViewGroup
import com.naver.vapp.R
import com.naver.vapp.base.groupie.BindableGroupItem
import com.naver.vapp.databinding.ViewGlobalStoreItemTouchDistributorBinding

class GlobalStoreTouchDistributorItem(
    private val onTargetScrolling: ((Boolean) -> Unit),
    private val onClickBanner: () -> Unit
) : BindableGroupItem<ViewGlobalStoreItemTouchDistributorBinding>() {

    override fun getLayout(): Int {
        return R.layout.eg
    }

    override fun onViewCreated(binding: ViewGlobalStoreItemTouchDistributorBinding) {
    }

    override fun initializeViewBinding(view: View): ViewGlobalStoreItemTouchDistributorBinding {
        return ViewGlobalStoreItemTouchDistributorBinding.bind(view)
    }

    /**
     * Kept on the item so that a later full bind can pass the target that a payload supplied
     * earlier; it stays null until such a payload arrives.
     */
    var targetView: ViewGroup? = null

    override fun bind(
        viewBinding: ViewGlobalStoreItemTouchDistributorBinding,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // A positive Int payload resizes the touch layer; a ViewGroup payload sets the scroll target
        if (payloads.isNotEmpty() && payloads[0] is Int && (payloads[0] as Int) > 0) {
            val layout = viewBinding.touchDistributor
            // Skipping an unchanged height avoids resetting layoutParams, which would request
            // another layout pass on every payload.
            if (layout.height == payloads[0] as Int) {
                return
            }
            val layoutParam = layout.layoutParams
            layoutParam.height = payloads[0] as Int
            layout.layoutParams = layoutParam
            return
        } else if (payloads.isNotEmpty() && payloads[0] is ViewGroup) {
            // The ViewGroup is stored here and passed to the touch layer right away.
            targetView = payloads[0] as ViewGroup
            viewBinding.touchDistributor.targetView = targetView
        } else {
            super.bind(viewBinding, position, payloads)
        }
    }

    override fun bindView(viewBinding: ViewGlobalStoreItemTouchDistributorBinding, position: Int) {
        viewBinding.touchDistributor.targetView = targetView
        viewBinding.touchDistributor.onTargetScrolling = onTargetScrolling
        viewBinding.touchDistributor.onClickBanner = onClickBanner
    }
}
