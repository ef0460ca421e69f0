package com.naver.vapp.ui.globaltab.more.store.fanship.groupie

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import com.naver.vapp.R
import com.naver.vapp.base.groupie.BindableGroupItem
import com.naver.vapp.databinding.ViewDottedTextBinding
import com.naver.vapp.databinding.ViewFanshipDetailAttentionBinding
import com.naver.vapp.model.store.fanship.FanshipAttention
import com.naver.vapp.shared.extension.bindingInflate

class FanshipAttentionItem(private val attentions: List<FanshipAttention>) :
    BindableGroupItem<ViewFanshipDetailAttentionBinding>() {

    override fun initializeViewBinding(view: View): ViewFanshipDetailAttentionBinding {
        return ViewFanshipDetailAttentionBinding.bind(view)
    }

    override fun bindView(viewBinding: ViewFanshipDetailAttentionBinding, position: Int) {
        // Matching child count means the rows were already built for this view, so a rebind does
        // not add duplicates. Only the count is compared, not the texts.
        if (viewBinding.layoutAttentionTextContainer.childCount == attentions.size) return
        viewBinding.layoutAttentionTextContainer.removeAllViews()

        attentions.forEach { attention ->
            val attentionTextViewBinding = (viewBinding.root as ViewGroup).bindingInflate<ViewDottedTextBinding>(
                R.layout.view_dotted_text
            ).apply {
                info.text = attention.value

                if (attention.bold) {
                    // Passing the current typeface keeps its family and only adds bold.
                    info.setTypeface(info.typeface, Typeface.BOLD)
                }
            }

            viewBinding.layoutAttentionTextContainer.addView(attentionTextViewBinding.root)
        }
    }

    override fun unbindView(binding: ViewFanshipDetailAttentionBinding) {
    }

    override fun getLayout(): Int {
        return R.layout.view_fanship_detail_attention
    }
}
