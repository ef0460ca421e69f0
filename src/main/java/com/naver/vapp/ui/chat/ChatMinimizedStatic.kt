package com.naver.vapp.ui.chat

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.naver.vapp.R
import com.naver.vapp.shared.extension.measureTextWidth
import com.naver.vapp.shared.extension.dp
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.util.CommentUtil
import com.naver.vapp.shared.util.DeviceInfoUtil
import com.naver.vapp.shared.util.DimensionUtils

/**
 * Both leading widths are cached for the life of the process and measured once from the first
 * parent holding R.id.leading_text.
 */
object ChatMinimizedStatic {
    private var cachedLeadingWidth: Int = 0
    private var cachedLeadingWidthAlt: Int = 0

    /**
     * Returns -1 when the name has to be capped at its maximum width, and otherwise the pixel
     * width of the header row that the leading text has to indent past.
     */
    private fun computeLeadingMargin(parentView: ViewGroup, view: ViewGroup, viewModel: ChatItemViewModel): Int {
        return if (viewModel.model.isCeleb()) {
            // Zero means not measured yet, and it stays zero if the parent has no leading_text
            // view, so that case takes nothing off the name limit.
            if (cachedLeadingWidthAlt == 0) {
                val leadingTextView: TextView? = parentView.findViewById(R.id.leading_text)
                if(leadingTextView != null) {
                    // width of a single Hangul character plus spacing
                    cachedLeadingWidthAlt = leadingTextView.measureTextWidth("\uac00") + 10.dp()
                }
            }

            val timeWidth = view.findViewById<TextView>(R.id.time).measureTextWidth(viewModel.model.timeText)
            // Profile image width plus its gap, which is only counted in the profile layout.
            val profileWidth = 6.dp() + 18.dp()
            val nameWidth = 6.dp() + view.findViewById<TextView>(R.id.name).measureTextWidth(viewModel.senderName)
            val badgeWidth = if(viewModel.model.hasBadge()) {
                5.dp() + view.findViewById<TextView>(R.id.badge).measureTextWidth(viewModel.model.badgeText)
            } else {
                0
            }

            val nameMaxWidth = computeNameMaxWidth(view.context, viewModel, timeWidth, profileWidth, badgeWidth)
            // The name only counts as too long once it would also cut into the leading text width,
            // so a name that is just under the limit still gets capped.
            if(nameWidth >= (nameMaxWidth - if (viewModel.hasText()) cachedLeadingWidthAlt else 0)){
                view.findViewById<TextView>(R.id.name).setMaxWidth(nameMaxWidth)
                -1
            } else {
                // Resets any cap left over from an earlier bind, because recycled views keep the
                // max width they were given.
                view.findViewById<TextView>(R.id.name).setMaxWidth(Int.MAX_VALUE)
                timeWidth + profileWidth + nameWidth + badgeWidth
            }

        } else {
            if (cachedLeadingWidth == 0) {
                val leadingTextView: TextView? = parentView.findViewById(R.id.leading_text)
                if(leadingTextView != null) {
                    // width of a single Hangul character plus spacing
                    cachedLeadingWidth = leadingTextView.measureTextWidth("\uac00") + 10.dp()
                }
            }

            val timeWidth = view.findViewById<TextView>(R.id.time).measureTextWidth(viewModel.model.timeText)
            val nameWidth = 6.dp() + view.findViewById<TextView>(R.id.name).measureTextWidth(viewModel.senderName)
            val badgeWidth = if(viewModel.model.hasBadge()) {
                5.dp() + view.findViewById<TextView>(R.id.badge).measureTextWidth(viewModel.model.badgeText)
            } else {
                0
            }

            val nameMaxWidth = computeNameMaxWidth(view.context, viewModel, timeWidth, 0, badgeWidth)
            if(nameWidth >= (nameMaxWidth - if (viewModel.hasText()) cachedLeadingWidth else 0)){
                view.findViewById<TextView>(R.id.name).setMaxWidth(nameMaxWidth)
                -1
            } else {
                view.findViewById<TextView>(R.id.name).setMaxWidth(Int.MAX_VALUE)
                timeWidth + nameWidth + badgeWidth
            }
        }
    }

    /**
     * Width left for the name is screen width minus both side paddings, the sticker, time,
     * profile, badge and the end margin. For example 1080 - 2*48 - 0 - 100 - 72 - 60 - 24 = 728
     * px. The result can come out negative on narrow screens.
     */
    private fun computeNameMaxWidth(context: Context, viewModel: ChatItemViewModel, time:Int, profile:Int = 0, badge:Int):Int {
        val max = DeviceInfoUtil.getScreenWidth(context)
        val margin = DimensionUtils.getDimenPixelSize(context, R.dimen.chat_side_padding) * 2
        val sticker = if(viewModel.hasSticker()) {
                        DimensionUtils.getDimenPixelSize(context, R.dimen.chat_sticker_width)
                    } else {
                        0
                    }
        val lastMargin = DimensionUtils.getDimenPixelSize(context, R.dimen.chat_name_end_margin)
        val result = max - margin - sticker - time - profile - badge - lastMargin
        LogManager.debug("ChatMinimized", "nameMaxWidth max:" + max +
                                        " padding:" + margin +
                                        " sticker:" + sticker +
                                        " time:" + time +
                                        " profile:" + profile +
                                        " badge:" + badge)
        return result
    }

    @SuppressLint("SetTextI18n")
    @JvmStatic
    @BindingAdapter("leadingText", "chatViewModel")
    fun setLeadingText(view: TextView, message: String?, viewModel: ChatItemViewModel?) {
        if (viewModel == null) {
            view.text = null
            return
        }

        if (view.parent is ViewGroup) {
            val parentView = view.parent as ViewGroup
            val targetView: ViewGroup? = parentView.findViewById(R.id.header)
            if (targetView != null) {
                val margin = computeLeadingMargin(parentView, targetView, viewModel)
                LogManager.debug("ChatMinimized", "leadingText margin:" + margin)
                // Extra indent only applies when there is a message. A null message gives 0,
                // though a null or empty message is never drawn below.
                val translatedMargin = if (message == null) 0 else 10.dp()

                // With an empty message the TextView is given that message, so a recycled view
                // does not keep its old text.
                if (!TextUtils.isEmpty(message)) {
                    if(margin == -1){
                        // When the name is capped, the header takes the whole first line, so the
                        // message starts on a new line instead of being indented.
                        view.text = " \n"+message
                    } else {
                        CommentUtil.setLeadingMarginText(view, message, margin + translatedMargin)
                    }
                } else {
                    view.text = message
                }
            }
        }
    }

    @JvmStatic
    @BindingAdapter("translatedText")
    fun setTranslatedText(view: TextView, message: String?) {
        if (!TextUtils.isEmpty(message)) {
            // Translated text gets a fixed indent from resources rather than a measured header
            // width.
            val margin = view.context.resources.getDimensionPixelSize(R.dimen.chat_translated_text_margin)
            LogManager.debug("ChatMinimized", "setLeadingTranslatedText margin:" + margin)
            CommentUtil.setLeadingMarginText(view, message, margin)
        } else {
            view.text = message
        }
    }
}
