package com.naver.vapp.base.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

class KeyboardHelper(private val activity: Activity, private val beforeShowKeyboard: () -> Unit = {}, private val beforeHideKeyboard: () -> Unit = {}) {
    var keyboardEnabled: Boolean = true
    var afterTouched: () -> Unit = {}

    @SuppressLint("ClickableViewAccessibility")
    private fun addFocusAndTouchListeners(targetView: View) {
        // Gaining focus re-enables the keyboard; losing focus hides it only if a touch has not
        // disabled it.
        targetView.setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View, hasFocus: Boolean) {
                if (hasFocus) {
                    keyboardEnabled = true
                    showKeyboard(view)
                } else if (keyboardEnabled) {
                    hideKeyboard(view)
                }
            }
        })

        targetView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                // A touch-up on a view without focus disables keyboard hiding until that view
                // gains focus again, and afterTouched runs on every touch-up.
                if (event.action == MotionEvent.ACTION_UP) {
                    if (!view.hasFocus()) {
                        keyboardEnabled = false
                    }
                    afterTouched()
                }
                // Returning false lets the view handle the touch normally.
                return false
            }

        })
    }
    private fun hideKeyboard(view: View) {
        beforeHideKeyboard.invoke()
        // Soft input is switched to adjust-nothing before hiding, so the layout is not resized
        // while the keyboard closes.
        activity.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE)
        inputMethodManager as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
    private fun showKeyboard(view: View) {
        beforeShowKeyboard.invoke()
        // Adjust-resize is set before showing, so the window shrinks to make room for the
        // keyboard.
        activity.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE)
        inputMethodManager as InputMethodManager
        inputMethodManager.showSoftInput(view, 0)
    }
    fun addView(view: View, afterTouched: () -> Unit = {}, vararg views: View) {
        addFocusAndTouchListeners(view)
        // Only one afterTouched is kept; each call replaces the callback for every view already
        // added.
        this.afterTouched = afterTouched
        views.forEach { addFocusAndTouchListeners(it) }
    }
}
