package com.naver.vapp.ui.post.comment

import android.view.View
import com.naver.vapp.R
import com.naver.vapp.databinding.ViewMoreBinding
import com.xwray.groupie.viewbinding.BindableItem

/**
 * Row that shows a loading footer and binds no data.
 */
class LoadingItem(private val themeDark: Boolean = false) : BindableItem<ViewMoreBinding>() {
    override fun getLayout(): Int {
        return R.layout.view_more
    }

    override fun initializeViewBinding(view: View): ViewMoreBinding {
        return ViewMoreBinding.bind(view).apply {

        }
    }

    /**
     * Nothing to bind; the layout is static.
     */
    override fun bind(viewBinding: ViewMoreBinding, position: Int) {
    }
}
