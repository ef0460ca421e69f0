package com.naver.vapp.shared.util

import android.text.InputFilter
import android.text.Spanned

/**
 * callback : maxLength 초과시 호출
 */
class TrimmedMaxLengthCallbackInputLength(private val maxLength: Int, private val callback: (() -> Unit)? = null): InputFilter {
    private fun trimToMaxLength(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // The source is inserted at dstart without removing dest[dstart, dend), so both that range
        // and the source are subtracted below.
        val currentText = StringBuilder(dest).insert(dstart, source).toString()
        // Example: dest "ab " with "xyz" at 3 gives "ab xyz", trimmed length 6, minus 3 leaves 3
        // chars already kept.
        var removeTextLength = currentText.trim().length - source.length
        removeTextLength -= (dend - dstart)
        val remaining = maxLength - removeTextLength
        when {
            // No room is left, so the whole insertion is rejected.
            remaining <= 0 -> {
                return ""
            }
            remaining >= end - start -> {
                return null // keep original
            }
            else -> {
                var adjustedEnd =  start + remaining
                // Cutting after a high surrogate would split a surrogate pair, so the cut moves
                // back one char.
                if (Character.isHighSurrogate(source[adjustedEnd - 1])) {
                    adjustedEnd--
                    if (adjustedEnd == start) {
                        return ""
                    }
                }
                return source.subSequence(start, adjustedEnd)
            }
        }
    }

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // Any non-null result means the input was cut or rejected (an empty result included), and
        // only then does the callback fire.
        trimToMaxLength(source, start, end, dest, dstart, dend)?.run {
            callback?.invoke()
            return this
        }
        return null
    }
}
