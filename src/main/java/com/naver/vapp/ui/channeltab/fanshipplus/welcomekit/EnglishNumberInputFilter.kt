package com.naver.vapp.ui.channeltab.fanshipplus.welcomekit

import android.text.InputFilter
import android.text.Spanned
import com.naver.vapp.shared.util.PatternUtils

class EnglishNumberInputFilter(private val onFiltered: (isTriggered: Boolean, result: CharSequence?) -> Unit) : InputFilter {
    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        val result = PatternUtils.toHalfWidth(source?.toString())
        val filteredSameSize = result.length == source?.length
        if (filteredSameSize) {
            // Same length means characters were only swapped for half-width forms; null keeps the
            // input as typed when nothing changed.
            val replacedContent = result.takeIf { it != source.toString() }
            if (replacedContent != null) {
                onFiltered(false, replacedContent)
            }
            return replacedContent
        }
        // A length change means characters were removed, so the callback gets the text already in
        // the field, not the converted input.
        onFiltered(true, dest)
        // The shorter converted text is still inserted, even though the callback is flagged as
        // triggered.
        return result
    }
}
