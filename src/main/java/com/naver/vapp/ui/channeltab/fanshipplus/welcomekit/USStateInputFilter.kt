package com.naver.vapp.ui.channeltab.fanshipplus.welcomekit

import android.text.InputFilter
import android.text.Spanned
import com.naver.vapp.shared.util.PatternUtils

class USStateInputFilter(val onFiltered: (result: CharSequence?) -> Unit) : InputFilter {

    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        source ?: return null

        val blank = PatternUtils.isBlankOrShort(source.toString())
        // Input is kept only if the check passes and it has no space, so a typed or pasted space
        // is always rejected.
        if (blank && !source.contains(" ")) {
            return null
        } else {
            onFiltered(dest)
            // The rejected input is replaced by an empty string, and the callback sees
            // the existing field text.
            return ""
        }
    }
}
