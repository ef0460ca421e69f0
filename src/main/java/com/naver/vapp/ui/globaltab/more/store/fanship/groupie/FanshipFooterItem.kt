package com.naver.vapp.ui.globaltab.more.store.fanship.groupie

import android.view.View
import com.naver.vapp.R
import com.naver.vapp.base.groupie.BindableGroupItem
import com.naver.vapp.base.groupie.bindingContext
import com.naver.vapp.databinding.ViewUkeFooterBinding
import com.naver.vapp.ui.uke.binder.FooterUkeBinder
import com.naver.vapp.ui.uke.model.Footer

class FanshipFooterItem : BindableGroupItem<ViewUkeFooterBinding>() {
    override fun initializeViewBinding(view: View): ViewUkeFooterBinding {
        return ViewUkeFooterBinding.bind(view)
    }

    override fun bindView(viewBinding: ViewUkeFooterBinding, position: Int) {
        // A fresh binder is created on every bind, wired to this view's context and root view.
        val binder = FooterUkeBinder().apply {
            // The Store footer type selects this footer's variant.
            setModel(Footer(Footer.Type.Store))
            setContext(bindingContext(viewBinding))
            setView(viewBinding.root)
        }

        // Handing the binder to the data binding lets the layout's expressions use it.
        viewBinding.binder = binder
    }

    override fun unbindView(binding: ViewUkeFooterBinding) {
    }

    override fun getLayout(): Int {
        return R.layout.view_uke_footer
    }
}
