package com.naver.vapp.ui.channeltab.writing.textstyle

import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher

/**
 * Gives newly typed text the styles picked in the toolbar. After each insertion it compares the
 * styles the inserted text carries with the toolbar's flags and reports both to the listener,
 * which adds or removes the differing styles. Every callback is also passed on to textWatcher.
 */
class StyledTextWatcher(
    private val onStyleChangeListener: OnStyleChangeListener,
    private val textStyleAware: TextStyleAware,
    private val textWatcher: TextWatcher? = null
) : TextWatcher {

    interface OnStyleChangeListener {
        fun onStylesChanged(appliedStyles: Int, expectedStyles: Int, changeStartIndex: Int, changeEndIndex: Int)
        fun onStylesReset()
    }

    interface TextStyleAware {
        val toolbarStyleFlags: Int
        fun getEditorSpannable(): Spannable
    }

    private var changeStart = 0
    private var changeEnd = 0

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        textWatcher?.beforeTextChanged(s, start, count, after)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        changeStart = start
        changeEnd = start + count
        textWatcher?.onTextChanged(s, start, before, count)
    }

    override fun afterTextChanged(s: Editable?) {
        if (s != null) {
            if (s.isEmpty()) {
                onStyleChangeListener.onStylesReset()
            } else if (changeEnd > changeStart && changeEnd <= s.length) {
                val applied = TextStyleDetector.getInstance().detectStyles(s, changeStart, changeEnd)
                onStyleChangeListener.onStylesChanged(applied, textStyleAware.toolbarStyleFlags, changeStart, changeEnd)
            }
        }
        changeStart = 0
        changeEnd = 0
        textWatcher?.afterTextChanged(s)
    }
}
