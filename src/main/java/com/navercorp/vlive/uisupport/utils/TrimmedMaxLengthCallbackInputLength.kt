package com.navercorp.vlive.uisupport.utils

import android.text.InputFilter
import android.text.Spanned

class TrimmedMaxLengthCallbackInputLength(private val maxLength: Int, private val callback: (() -> Unit)? = null) :
    InputFilter {
    private fun clipTrimmedSource(
        source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int
    ): CharSequence? {
        val str = StringBuilder(dest).insert(dstart, source).toString()
        // Length is measured on the text as it would be after insertion, trimmed of leading and
        // trailing whitespace, so surrounding blanks do not use up the limit.
        val keep = maxLength - (str.trim().length - source.length - (dend - dstart))
        return when {
            // Same outcomes as the untrimmed filter: "" rejects, null accepts, otherwise a prefix
            // is kept.
            keep <= 0 -> {
                ""
            }
            keep >= end - start -> {
                null
            }
            else -> {
                var lengthToKeep = keep + start
                val surrogateCharLast = source[lengthToKeep - 1]
                // Steps back so a surrogate pair is never split; if no char is left, the input is
                // rejected.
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
        val clipSource = clipTrimmedSource(source, start, end, dest, dstart, dend)
        // Notifies whenever input is cut or rejected, not when it passes through whole.
        if (clipSource != null) {
            callback?.invoke()
        }
        return clipSource
    }
}
