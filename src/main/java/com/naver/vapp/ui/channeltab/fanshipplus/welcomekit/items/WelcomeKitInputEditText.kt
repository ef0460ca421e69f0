package com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.items

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText

class WelcomeKitInputEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Mirrors every watcher added through this view so clearListeners can remove them all without
     * callers keeping references.
     */
    val listeners: MutableList<TextWatcher> = mutableListOf()

    init {
        // On the "next" IME action, look for the next field below
        setOnEditorActionListener(object : OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    val nextView: View? = v.focusSearch(View.FOCUS_DOWN)
                    // Returning true consumes the action only when a field below exists but
                    // refuses focus; otherwise false leaves the default handling to run.
                    if (nextView != null && !nextView.requestFocus(View.FOCUS_DOWN)) {
                        return true
                    }
                }
                return false
            }
        })
    }

    fun clearListeners() {
        if (listeners.isEmpty()) {
            return
        }
        listeners.forEach {
            // Calls super directly so the list is not modified while it is being iterated; it is
            // cleared once afterwards.
            super.removeTextChangedListener(it)
        }
        listeners.clear()
    }

    override fun addTextChangedListener(watcher: TextWatcher?) {
        watcher?.let {
            listeners.add(it)
        }
        // A null watcher is not recorded but is still passed on to the platform.
        super.addTextChangedListener(watcher)
    }

    override fun removeTextChangedListener(watcher: TextWatcher?) {
        if (listeners.isNotEmpty()) {
            // Only the first matching entry is dropped, so a watcher added twice stays listed
            // once.
            val index = listeners.indexOf(watcher)
            if (index >= 0) {
                listeners.removeAt(index)
            }
        }
        super.removeTextChangedListener(watcher)
    }
}
