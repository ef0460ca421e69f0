package tv.vlive.ui.home.fanship.detail.viewholder

import android.content.Context
import com.naver.vapp.databinding.ItemFanshipDetailAttentionBinding
import com.naver.vapp.model.v.Fanship
import tv.vlive.ui.home.fanship.detail.FanshipDetailAttention
import tv.vlive.ui.home.fanship.detail.FanshipItem
import tv.vlive.ui.home.fanship.detail.view.FanshipDetailDotText

class FanshipDetailAttentionHolder(private val binding: ItemFanshipDetailAttentionBinding)
    : FanshipDetailBaseHolder(binding) {
    private var boundAttentions: Any? = null

    override fun bind(fanshipItem: FanshipItem) {
        // Items of any other type are ignored and leave the row untouched.
        if (fanshipItem !is FanshipDetailAttention) return

        val context = itemView.context
        // Skips the rebuild when the row already shows these attentions.
        if (boundAttentions == fanshipItem.productPackage.attentions &&
            binding.attentionContainer.childCount == fanshipItem.productPackage.attentions.size) return

        binding.attentionContainer.removeAllViews()
        fanshipItem.productPackage.attentions.forEach {
            binding.attentionContainer.addView(createDotText(context, it))
        }
        boundAttentions = fanshipItem.productPackage.attentions
    }

    private fun createDotText(context: Context, item: Fanship.Desc.Item): FanshipDetailDotText {
        // 7 is passed unchanged to FanshipDetailDotText.
        val text = FanshipDetailDotText(context, item.desc, item.bold, 7)
        text.setAttentionStyle()
        return text
    }
}
