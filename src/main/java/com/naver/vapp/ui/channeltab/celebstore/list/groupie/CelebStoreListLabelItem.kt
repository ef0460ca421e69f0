package com.naver.vapp.ui.channeltab.celebstore.list.groupie

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import com.naver.vapp.R
import com.naver.vapp.base.groupie.BindableGroupItem
import com.naver.vapp.base.groupie.bindingContext
import com.naver.vapp.databinding.ViewCelebStoreItemListLabelBinding
import com.naver.vapp.model.store.celeb.CelebStoreHome
import com.naver.vapp.ui.channeltab.celebstore.CelebStoreViewModel

class CelebStoreListLabelItem(
    private val storeData: CelebStoreHome,
    private val viewModel: CelebStoreViewModel,
    private val isTopPosition: Boolean,
    private val onClickTab: (position: Int) -> Unit
) : BindableGroupItem<ViewCelebStoreItemListLabelBinding>() {

    override fun getLayout(): Int = R.layout.me

    override fun bind(
        viewBinding: ViewCelebStoreItemListLabelBinding,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An Int payload is a partial update carrying only the newly selected tab index, so the
        // tab bar is moved without a full rebind. Any other payload falls back to the full bind
        // below.
        if (payloads.isNotEmpty() && payloads[0] is Int) {
            viewBinding.celebStoreTab.selectTab(payloads[0] as Int)

            // Marks the tab as visited on the shared data, so later full rebinds see it as already
            // selected.
            storeData.tabs[payloads[0] as Int].hasSelected = true
        } else {
            super.bind(viewBinding, position, payloads)
        }
    }

    override fun bindView(viewBinding: ViewCelebStoreItemListLabelBinding, position: Int) {
        // With two or more tabs a tab bar is shown and both label backgrounds are hidden. A single
        // tab shows a plain text label instead. An empty tab list reaches the else branch and
        // throws on tabs[0].
        if (storeData.tabs.size > 1) {
            viewBinding.celebStoreTab.isVisible = true
            viewBinding.tvCelebStoreListLabel.isVisible = false
            viewBinding.bgCelebStoreListTopCaseOnly.isVisible = false
            viewBinding.bgCelebStoreListTopCaseOnlyRound.isVisible = false
            viewBinding.celebStoreTab.setTabs(storeData.tabs, viewModel.tabIndex)

            if (isTopPosition) {
                viewBinding.celebStoreTab.background =
                    AppCompatResources.getDrawable(viewBinding.bindingContext, R.drawable.T1)
            } else {
                viewBinding.celebStoreTab.background =
                    AppCompatResources.getDrawable(viewBinding.bindingContext, R.drawable.Y2)
            }

            // The data is marked before the caller's handler runs, so a handler that rebinds
            // already sees the tab as selected.
            viewBinding.celebStoreTab.onClickTab = {
                storeData.tabs[it].hasSelected = true
                onClickTab(it)
            }
        } else {
            viewBinding.celebStoreTab.isVisible = false
            viewBinding.tvCelebStoreListLabel.isVisible = true
            viewBinding.tvCelebStoreListLabel.text = storeData.tabs[0].type.getLabel()

            // Only one of the two label backgrounds is visible at a time. The round one is used
            // when this row sits at the top.
            if (isTopPosition) {
                viewBinding.bgCelebStoreListTopCaseOnly.isVisible = false
                viewBinding.bgCelebStoreListTopCaseOnlyRound.isVisible = true
            } else {
                viewBinding.bgCelebStoreListTopCaseOnly.isVisible = true
                viewBinding.bgCelebStoreListTopCaseOnlyRound.isVisible = false
            }
        }
    }

    override fun initializeViewBinding(view: View): ViewCelebStoreItemListLabelBinding {
        return ViewCelebStoreItemListLabelBinding.bind(view)
    }

    override fun onViewCreated(binding: ViewCelebStoreItemListLabelBinding) {

    }
}
