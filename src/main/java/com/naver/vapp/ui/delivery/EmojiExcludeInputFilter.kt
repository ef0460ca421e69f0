package com.naver.vapp.ui.delivery

import android.text.InputFilter
import android.text.Spanned

/**
 * Rejects any inserted chunk that contains a surrogate or other-symbol character.
 */
class EmojiExcludeInputFilter : InputFilter {
    override fun filter(
        source: CharSequence?,
        sourceStart: Int,
        sourceEnd: Int,
        dest: Spanned?,
        destStart: Int,
        destEnd: Int
    ): CharSequence? {
        for (idx in sourceStart until sourceEnd) {
            val type = Character.getType(source!![idx])

            if (type == Character.SURROGATE.toInt() || type == Character.OTHER_SYMBOL.toInt()) {
                // Returning an empty string drops the whole inserted range, not only the offending
                // character; null keeps it unchanged.
                return ""
            }
        }

        return null
    }
}
