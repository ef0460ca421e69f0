package com.navercorp.vlive.uisupport.utils

import android.text.InputFilter
import android.text.Spanned

class MaxLengthCallbackInputLength(private val maxLength: Int, private val callback: (() -> Unit)? = null) :
    InputFilter {
    private fun clipSource(
        source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int
    ): CharSequence? {
        // Room left after the replaced range is removed. Example: maxLength 10, dest length 8,
        // replacing 2 chars gives keep 10 - 6 = 4.
        val keep = maxLength - (dest.length - (dend - dstart))
        return when {
            keep <= 0 -> {
                ""
            }
            // Returning null accepts the input unchanged, and then the callback is not fired.
            keep >= end - start -> {
                null
            }
            else -> {
                var lengthToKeep = keep + start
                val surrogateCharLast = source[lengthToKeep - 1]
                // Cutting after a high surrogate would split a surrogate pair, so the cut steps
                // back one char; if nothing is left, nothing is inserted.
                if (Character.isHighSurrogate(surrogateCharLast)) {
                    lengthToKeep--
                    if (lengthToKeep == start) {
                        return ""
                    }
                }
                source.subSequence(start, lengthToKeep)
            }
        }
    }

    override fun filter(
        source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int
    ): CharSequence? {
        val clipSource = clipSource(source, start, end, dest, dstart, dend)
        // Fires on every clip, including an empty result, so the callback means the input was cut
        // or rejected.
        if (clipSource != null) {
            callback?.invoke()
        }
        return clipSource
    }
}
