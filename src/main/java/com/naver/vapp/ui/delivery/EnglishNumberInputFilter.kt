package com.naver.vapp.ui.delivery

import android.text.InputFilter
import android.text.Spanned
import com.naver.vapp.shared.util.PatternUtils

class EnglishNumberInputFilter(private val onFiltered: () -> Unit) : InputFilter {

    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        val filteredString = PatternUtils.toHalfWidth(source?.toString())
        var returnValue: CharSequence? = null
        when {
            // A null source or a change in length means characters were dropped, so the caller is
            // told through onFiltered; a same-length conversion is replaced silently.
            source == null || filteredString.length != source.length -> {
                returnValue = filteredString
                onFiltered.invoke()
            }
            filteredString != source.toString() -> {
                returnValue = filteredString
            }
        }
        // Returning null tells InputFilter to accept the source unchanged.
        return returnValue
    }
}
