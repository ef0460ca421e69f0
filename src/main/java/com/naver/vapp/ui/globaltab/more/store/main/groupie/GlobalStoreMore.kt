package com.naver.vapp.ui.globaltab.more.store.main.groupie

import android.view.View

import com.naver.vapp.R
import com.naver.vapp.base.groupie.BindableGroupItem
import com.naver.vapp.databinding.ViewMoreBinding
import com.naver.vapp.ui.globaltab.more.store.OnStoreItemClickListener

/**
 * Row with no bound data; its only effect is the callback in bindView.
 */
class GlobalStoreMore(
    private val listener: OnStoreItemClickListener
) : BindableGroupItem<ViewMoreBinding>() {

    override fun getLayout(): Int = R.layout.view_more

    override fun initializeViewBinding(view: View): ViewMoreBinding = ViewMoreBinding.bind(view)

    /**
     * The listener is called on each bind, not on a click, so every time this row is bound the
     * callback fires.
     */
    override fun bindView(viewBinding: ViewMoreBinding, position: Int) {
        listener.onStoreClick()
    }

    override fun onViewCreated(binding: ViewMoreBinding) {
    }
}
