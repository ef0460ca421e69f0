package com.naver.vapp.ui.channeltab.writing.textstyle

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText

/**
 * The post editor's text field: reports every selection change, and the selection a touch left
 * when the finger is lifted, so the toolbar can show the styles at the cursor.
 */
class RichPostEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    interface SelectionChangeListener {
        fun onSelectionChanged(start: Int, end: Int)
        fun onSelectionChangeFinished(start: Int, end: Int)
    }

    private var selectionChangeListener: SelectionChangeListener? = null

    fun setSelectionChangeListener(listener: SelectionChangeListener?) {
        selectionChangeListener = listener
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        selectionChangeListener?.onSelectionChanged(selStart, selEnd)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val handled = super.onTouchEvent(event)
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            selectionChangeListener?.onSelectionChangeFinished(selectionStart, selectionEnd)
        }
        return handled
    }
}
