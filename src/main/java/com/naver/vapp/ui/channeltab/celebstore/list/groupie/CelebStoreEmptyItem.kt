package com.naver.vapp.ui.channeltab.celebstore.list.groupie

import android.view.View
import com.naver.vapp.R
import com.naver.vapp.base.groupie.BindableGroupItem
import com.naver.vapp.databinding.ViewCelebStoreItemEmptyBinding

/**
 * Placeholder row with no data of its own, so binding and view creation are both no-ops; the
 * layout alone renders the empty state.
 */
class CelebStoreEmptyItem : BindableGroupItem<ViewCelebStoreItemEmptyBinding>() {

    override fun getLayout(): Int = R.layout.je

    override fun bindView(viewBinding: ViewCelebStoreItemEmptyBinding, position: Int) {

    }

    override fun initializeViewBinding(view: View): ViewCelebStoreItemEmptyBinding {
        return ViewCelebStoreItemEmptyBinding.bind(view)
    }

    override fun onViewCreated(binding: ViewCelebStoreItemEmptyBinding) {

    }
}
