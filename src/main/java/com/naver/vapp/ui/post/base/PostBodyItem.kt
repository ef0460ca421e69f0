package com.naver.vapp.ui.post.base

import android.text.method.LinkMovementMethod
import android.view.View

import com.naver.vapp.R
import com.naver.vapp.VApplication
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.databinding.ViewPostItemBodyBinding
import com.naver.vapp.shared.util.StringUtility
import com.naver.vapp.ui.channeltab.writing.textstyle.span.HyperlinkStyleAware
import com.naver.vapp.ui.channeltab.writing.textstyle.span.convertor.BandSpanConverter
import com.xwray.groupie.viewbinding.BindableItem

class PostBodyItem(
    val item: PostBody,
    hyperlinkStyleAware: HyperlinkStyleAware,
    val postBodyWebLinkClickEvent: SingleLiveEvent<String>
) : BindableItem<ViewPostItemBodyBinding>() {

    /**
     * Built once per item from the application context, so it outlives no Activity; edit mode is
     * off for display only.
     */
    private val spanConverter: BandSpanConverter = BandSpanConverter.builder()
        .setContext(VApplication.getAppContext())
        .setHyperlinkStyleAware(hyperlinkStyleAware)
        .setEditMode(false)
        .build()

    override fun bind(viewBinding: ViewPostItemBodyBinding, position: Int) {
        val spanned = spanConverter.convert(item.text)

        viewBinding.tvBody.run {
            // Spans are converted first and then unescaped, so markup is parsed before escaped
            // text is restored.
            text = StringUtility.unescapeSpanned(spanned)
            isClickable = true
            // LinkMovementMethod is needed for link spans to receive taps; without it links render
            // but do nothing.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun initializeViewBinding(view: View) = ViewPostItemBodyBinding.bind(view)

    override fun getLayout() = R.layout.view_post_item_body
}
