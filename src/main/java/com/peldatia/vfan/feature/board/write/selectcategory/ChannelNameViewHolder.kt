package com.peldatia.vfan.feature.board.write.selectcategory

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.peldatia.vfan.feature.board.write.selectcategory.model.BaseCategorySelectItem
import com.naver.support.util.DimensionUtils
import com.naver.vapp.R
import com.naver.vapp.databinding.VfanViewItemChannelBinding

class ChannelNameViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    companion object {
        private const val defaultMarginDp = 12f
        private const val lastMarginDp = 24f
        private const val bottomMarginDp = 16f
    }

    private val binding = VfanViewItemChannelBinding.bind(itemView)


    /**
     * Spacing is set before channel info so the margin is right even when the channel block is
     * hidden.
     */
    fun bind(item: BaseCategorySelectItem, isLastChannel: Boolean, useNoOption: Boolean) {
        updateSpacing(isLastChannel, useNoOption)
        bindChannelInfo(item, useNoOption)

    }

    private fun updateSpacing(isLastChannel: Boolean, useNoOption: Boolean) {
        binding.overlayView.visibility = if (isLastChannel) View.GONE else View.VISIBLE
        itemView.findViewById<View>(R.id.spaceMargin).run {
            layoutParams = layoutParams.apply {
                height = getSpacingHeight(isLastChannel, useNoOption)
            }
        }
    }

    private fun bindChannelInfo(item: BaseCategorySelectItem, useNoOption: Boolean) {
        binding.rootLayout.visibility = if (useNoOption) View.GONE else View.VISIBLE

        // In no-option mode the channel views are only hidden, so they keep whatever the recycled
        // holder last bound.
        if (useNoOption) return

        binding.defaultFaceBinding.setImageUrl(item.channel?.profileImg)
        binding.subtitleText.text = item.channel?.channel?.channelName ?: ""
        binding.titleText.text = item.channel?.board?.title
    }

    /**
     * The last channel takes the 16dp bottom margin even with useNoOption; otherwise useNoOption
     * gives 24dp and a normal row 12dp.
     */
    private fun getSpacingHeight(isLastChannel: Boolean, useNoOption: Boolean) =
        itemView.context.run {
            val dp = when {
                isLastChannel -> bottomMarginDp
                useNoOption -> lastMarginDp
                else -> defaultMarginDp
            }
            // Converted against the item's context so the gap scales with screen density.
            DimensionUtils.dpToPx(this, dp)
        }
}
