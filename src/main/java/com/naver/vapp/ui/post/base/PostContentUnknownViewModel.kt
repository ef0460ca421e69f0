package com.naver.vapp.ui.post.base

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.naver.vapp.R
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.shared.extension.dp
import com.naver.support.text.style.CenteredImageSpan

class PostContentUnknownViewModel(private val linkClickEvent: SingleLiveEvent<Unit>) {

    /**
     * Built on first request and reused while non-empty, so later context changes do not rebuild
     * it.
     */
    private var cachedText: SpannableStringBuilder? = null

    private fun createNotSupportedText(context: Context, linkClickEvent: SingleLiveEvent<Unit>): SpannableStringBuilder {
        val linkText = context.getString(R.string.update)
        val unknownContentText = context.getString(R.string.not_supported_content)
        val linkSpannedText = "$unknownContentText $linkText"
        // Bounds are fixed at 7dp by 13dp so the icon size does not depend on the drawable's
        // intrinsic size.
        val drawable = AppCompatResources.getDrawable(context, R.drawable.ic_update_link)!!.apply {
            setBounds(0, 0, 7.dp(), 13.dp())
        }
        val linkTextColor = ContextCompat.getColor(context, R.color.update_link)
        val click = object : ClickableSpan() {
            override fun onClick(widget: View) {
                linkClickEvent.clear()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = linkTextColor
            }
        }

        return SpannableStringBuilder(linkSpannedText).apply {
            append(suffix)

            // The trailing character of the suffix is covered by the drawable
            setSpan(
                CenteredImageSpan(drawable),
                length - 1, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // The first occurrence of the link text is used. If it is not found, no click span is
            // added and only the icon is shown.
            val linkTextStartIndex = linkSpannedText.indexOf(linkText)
            val linkTextEndIndex = linkTextStartIndex + linkText.length
            if (linkTextStartIndex != -1) {
                setSpan(
                    click, linkTextStartIndex, linkTextEndIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    /**
     * The context is only used on the first call, or again if the cached text is empty.
     */
    fun getNotSupportedText(context: Context): SpannableStringBuilder? {
        if (cachedText.isNullOrEmpty()) {
            cachedText = createNotSupportedText(context, linkClickEvent)
        }
        return cachedText
    }

    /**
     * Its last character is replaced by the icon span, and the leading space separates the icon
     * from the link text.
     */
    private val suffix = " I"
}
