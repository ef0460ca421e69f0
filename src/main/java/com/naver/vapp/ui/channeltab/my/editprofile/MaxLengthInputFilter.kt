package com.naver.vapp.ui.channeltab.my.editprofile

import android.text.InputFilter
import android.text.Spanned

/**
 * The length is counted in UTF-16 chars. A cut never splits a surrogate pair, so the text may end
 * up one char shorter than max.
 */
class MaxLengthInputFilter(
    private val max: Int,
    private val notify: (exceeded: Boolean, length: Int) -> Unit
) : InputFilter {

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val sourceLength = source?.length ?: 0
        // keep is the room left once the replaced range dend - dstart is freed. For example, max
        // 10, dest length 8, replacing 2 chars gives keep = 10 - 6 = 4.
        val keep = max - (dest!!.length - (dend - dstart))

        return when {
            // No room left
            keep <= 0 -> {
                // The reported length is dstart plus the full typed length, so it can go above
                // max.
                notify.invoke(true, dstart + sourceLength)
                ""
            }
            keep >= end - start -> {
                notify.invoke(false, dstart + sourceLength)
                // Returning null tells the framework to accept the source unchanged.
                null // keep original
            }
            else -> {
                val remainEnd = start + keep
                val boundaryChar = source!![remainEnd - 1]
                // If the cut would end on a high surrogate, one more char is dropped so the emoji
                // is never split in half.
                if (Character.isHighSurrogate(boundaryChar)) {
                    // Check again with removal of one more character
                    if (remainEnd - 1 == start) {
                        // nothing is left after the removal
                        ""
                    } else {
                        notify.invoke(remainEnd - 1 < end - start, dstart + sourceLength)
                        source.subSequence(start, remainEnd - 1)
                    }
                } else {
                    notify.invoke(remainEnd < end - start, dstart + sourceLength)
                    source.subSequence(start, remainEnd)
                }
            }
        }
    }
}
