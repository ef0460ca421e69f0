package com.naver.vapp.base.groupie

import android.view.View
import com.naver.vapp.R
import com.naver.vapp.databinding.ViewUkeFooterBinding
import com.naver.vapp.ui.uke.FooterPresenter
import com.naver.vapp.ui.uke.binder.FooterUkeBinder
import com.naver.vapp.ui.uke.model.Footer

/**
 * Footer row for a groupie list; the fold state passed in is applied as the footer model's
 * expanded flag on every bind.
 */
class StoreFooterItem(
    private val onFooterFoldListener: FooterPresenter.OnFooterFoldListener? = null,
    private val topPadding: Int = 0,
    private var isFooterFolded: Boolean = true
) : BindableGroupItem<ViewUkeFooterBinding>() {

    override fun bindView(viewBinding: ViewUkeFooterBinding, position: Int) {
        with(viewBinding) {
            with(layoutFooterContainer) {
                setPadding(0, topPadding, 0, 0)
            }
            val binder = FooterUkeBinder().apply {
                setModel(Footer(Footer.Type.Store).apply {
                    // The model's expanded flag takes isFooterFolded as is, so the default true
                    // starts the footer expanded.
                    this.expanded = isFooterFolded
                })
                setContext(viewBinding.bindingContext)
                setView(root)
            }
            // A new binder is built on each bind, so a recycled view never keeps the previous
            // model.
            this.binder = binder
            this.foldListener = this@StoreFooterItem.onFooterFoldListener
        }
    }

    override fun initializeViewBinding(view: View): ViewUkeFooterBinding =
        ViewUkeFooterBinding.bind(view)

    /**
     * Nothing to release: the binder and listener are replaced on the next bind.
     */
    override fun unbindView(binding: ViewUkeFooterBinding) {
    }

    override fun getLayout(): Int = R.layout.qj
}
