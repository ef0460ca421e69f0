package com.naver.vapp.base.util

import android.content.Context
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.naver.vapp.R
import com.naver.vapp.shared.extension.dpToPxInt
import com.naver.support.text.style.CenteredImageSpan

class BlindTypeUtil {
    companion object {
        fun buildMessage(
            context: Context,
            message: String,
            darkMode: Boolean
        ): SpannableStringBuilder {
            // The leading "I" is only a placeholder character: the image span over index 0
            // replaces it, and index 1 is the separating space.
            val builder = SpannableStringBuilder("I $message")
            val iconId = if (darkMode) {
                R.drawable.kr
            } else {
                R.drawable.jr
            }
            // Bounds must be set before the span is built, or the drawable has zero size and
            // nothing is drawn; getDrawable returning null throws here.
            val lockIcon = AppCompatResources.getDrawable(context, iconId)!!.apply {
                setBounds(0, 0, dpToPxInt(13), dpToPxInt(13))
            }
            val centeredSpan = CenteredImageSpan(lockIcon, 1)

            builder.setSpan(centeredSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Sizes only the space between icon and text, so the gap stays fixed regardless of the
            // message's own size.
            builder.setSpan(AbsoluteSizeSpan(dpToPxInt(15)), 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(
                ForegroundColorSpan(
                    if (darkMode) {
                        ContextCompat.getColor(context,R.color.Ll)
                    } else {
                        ContextCompat.getColor(context, R.color.ia)
                    }
                ),2,builder.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(AbsoluteSizeSpan(dpToPxInt(13)),2,builder.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            return builder
        }
    }
}
