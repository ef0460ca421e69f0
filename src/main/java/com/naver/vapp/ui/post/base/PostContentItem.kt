package com.naver.vapp.ui.post.base

import android.view.View
import com.naver.vapp.R
import com.naver.vapp.base.widget.vfan.PostContentWebViewHolder
import com.naver.vapp.databinding.ViewPostContentWebviewBinding
import com.naver.vapp.ui.post.common.model.PostContentModel
import com.xwray.groupie.viewbinding.BindableItem

/**
 * List item that binds a post body model and its web view listener to the content layout.
 */
class PostContentItem(
    val model: PostContentModel,
    val listener: PostContentWebViewHolder.PostContentWebViewListener
) : BindableItem<ViewPostContentWebviewBinding>() {

    /**
     * The same model and listener are rebound on every bind, so a recycled view always shows this
     * item's content.
     */
    override fun bind(viewBinding: ViewPostContentWebviewBinding, position: Int) {
        viewBinding.contentModel = model
        viewBinding.webViewListener = listener
    }

    override fun getLayout() = R.layout.view_post_content_webview

    override fun initializeViewBinding(view: View): ViewPostContentWebviewBinding {
        return ViewPostContentWebviewBinding.bind(view)
    }
}
