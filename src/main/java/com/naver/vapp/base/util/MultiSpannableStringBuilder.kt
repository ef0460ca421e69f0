package com.naver.vapp.base.util

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.naver.vapp.VApplication
import java.util.regex.Pattern

class MultiSpannableStringBuilder (
    source: CharSequence,
    regex: String,
    @ColorRes private val colorId: Int,
    private val onClickSpannable: (String) -> Unit
) : SpannableStringBuilder(source) {
    inner class CustomClickableSpan(private val matchedString: String?) : ClickableSpan() {
        private val delayMillis: Long = 10 // delay for spam 10 millis

        override fun onClick(textView: View) {
            // The view is disabled for delayMillis after a click so a rapid second tap is ignored.
            textView.isEnabled = false
            // Prevent spam

            matchedString?.let {
                onClickSpannable(it)
            }

            textView.postDelayed(object: Runnable {
                override fun run() {
                    textView.isEnabled = true
                }
            }, delayMillis)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // The colour is read on each draw through the application context.
            ds.color = ContextCompat.getColor(VApplication.getContext(), colorId)
            ds.isUnderlineText = false
        }
    }

    init {
        highlightMatches(regex)
    }

    private fun highlightMatches(pattern: String) {
        // Matching is case-insensitive and "." also matches line breaks; every non-overlapping
        // match becomes its own clickable span.
        val matcher = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE or Pattern.DOTALL).matcher(this)
        while (matcher.find()) {
            val matchedString = matcher.group()
            val matchedStartIndex = matcher.start()
            val matchedEndIndex = matcher.end()

            setSpan(CustomClickableSpan(matchedString), matchedStartIndex, matchedEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
