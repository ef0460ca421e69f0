package com.naver.vapp.ui.channeltab.channelhome.about.items

import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.widget.TextView
import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.databinding.ItemChannelAboutActivityInfoBinding
import com.naver.vapp.model.channelhome.ChannelInfo
import com.naver.vapp.shared.util.Number
import java.util.Locale

class AboutActivityInfoItem(
    private val channelInfo: ChannelInfo
) : SimpleBindableItem<ItemChannelAboutActivityInfoBinding>(
    R.layout.l6,
    // keys are data binding variable ids
    mutableMapOf(23 to channelInfo)
) {

    /**
     * Rounded counts past the locale threshold get a space before their last character, and that
     * character is drawn at 60% size.
     */
    private fun setCountText(textView: TextView, value: Long) {
        val locale = Locale.getDefault()

        val isKorea = locale == Locale.KOREA
        val roundedContent = Number.formatCountWithRounding(locale.toString(), value, 1)

        // Korean locale switches to the suffixed form only above 10000, other locales above 1000.
        // Values at or below the threshold show the rounded text unchanged.
        if (isKorea && value > 10000 || !isKorea && value > 1000) {
            // Assumes the rounded text ends in a one-character unit suffix. For example "1.2K"
            // becomes "1.2 K".
            val text = SpannableString("${roundedContent.substring(0, roundedContent.lastIndex)} ${roundedContent.last()}")

            val proportion = 0.6f
            // Covers the inserted space and the suffix, the last two characters.
            val startIndex = text.lastIndex - 1

            text.setSpan(RelativeSizeSpan(proportion), startIndex, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            textView.text = text
        } else {
            textView.text = roundedContent
        }
    }

    override fun bind(viewBinding: ItemChannelAboutActivityInfoBinding, position: Int) {
        super.bind(viewBinding, position)

        setCountText(viewBinding.celebVideoCount, channelInfo.videoCountOfStar)
        setCountText(viewBinding.celebBoardCount, channelInfo.postCountOfStar)
        setCountText(viewBinding.playCount, channelInfo.videoPlayCountOfStar)
        setCountText(viewBinding.likeCount, channelInfo.videoLikeCountOfStar)
        setCountText(viewBinding.commentCount, channelInfo.videoCommentCountOfStar)
    }
}
