@file:JvmName("CharSequenceExKt")

package com.naver.vapp.shared.extension

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

fun CharSequence.setSpannable(from: Int,
                              to: Int,
                              colorHex: String = DEFAULT_COLOR_HEX): Spannable {
    return SpannableString.valueOf(this).apply {
        // parseColor throws on a malformed hex string; the end index is exclusive, so (0, 3)
        // colours the first three characters.
        this.setSpan(ForegroundColorSpan(Color.parseColor(colorHex)),
                from,
                to,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

@JvmName("setSpannableForTarget")
fun CharSequence.setSpannable(targetString: String,
                              colorHex: String = DEFAULT_COLOR_HEX): Spannable {
    // If the target is absent, the start index is -1 and setSpan throws for the negative range.
    val startIndexOfSpan = indexOf(targetString);
    return setSpannable(startIndexOfSpan, startIndexOfSpan + targetString.length, colorHex)
}

const val DEFAULT_COLOR_HEX = "#8d54e6"
