package com.naver.vapp.ui.channeltab.fanshipplus.welcomekit

import android.text.InputFilter
import android.text.Spanned
import com.naver.vapp.shared.util.PatternUtils

class OverseasLanguageInputFilter(val onFiltered: (result: CharSequence?) -> Unit) : InputFilter {

    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        // A null source has nothing to check, so the edit passes through.
        source ?: return null

        val matches = PatternUtils.isCjkOrAllowed(source.toString())

        if (matches) {
            return null
        } else {
            onFiltered(dest)
            // The rejected input is replaced by an empty string.
            return ""
        }
    }
}
