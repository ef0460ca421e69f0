package com.naver.vapp.ui.globaltab.more.store.main.groupie

import android.view.View

import com.naver.vapp.R
import com.naver.vapp.base.groupie.BindableGroupItem
import com.naver.vapp.databinding.ViewStoreTabEmptyItemBinding

/**
 * Placeholder row with a static layout; nothing to bind.
 */
class GlobalStoreEmptyItem : BindableGroupItem<ViewStoreTabEmptyItemBinding>() {

    override fun getLayout(): Int = R.layout.view_store_tab_empty_item

    override fun initializeViewBinding(view: View): ViewStoreTabEmptyItemBinding = ViewStoreTabEmptyItemBinding.bind(view)

    /**
     * Intentionally empty: the layout needs no data.
     */
    override fun bindView(viewBinding: ViewStoreTabEmptyItemBinding, position: Int) {

    }

    override fun onViewCreated(binding: ViewStoreTabEmptyItemBinding) {
    }
}
