package com.naver.vapp.ui.channeltab.fanshipplus.welcomekit

import android.text.InputFilter
import android.text.Spanned

class EmojiExcludeInputFilter : InputFilter {
    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        for (i in start until end) {
            val type = Character.getType(source!![i])
            // Surrogate halves and other symbols cover emoji input
            if (type == Character.SURROGATE.toInt() || type == Character.OTHER_SYMBOL.toInt()) {
                // Returning an empty string drops the whole inserted chunk, so one emoji in a
                // paste discards the surrounding text too.
                return ""
            }
        }
        // Returning null tells the framework to accept the source text unchanged.
        return null
    }
}
