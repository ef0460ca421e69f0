package com.naver.zentemex.glad

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout

/**
 * FrameLayout that reports WebView children added to it, plus window focus changes.
 */
class GladUiContainer @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attributes, defStyleAttr) {

    internal var onWebViewAdded: ((WebView) -> Unit)? = null
    var onWindowFocusChangedCallback: ((Boolean) -> Unit)? = null

    init {
        // Only direct children are seen, since the hierarchy listener is not called for views
        // added deeper in the tree.
        setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View?, child: View?) {
                (child as? WebView)?.let {
                    onWebViewAdded?.invoke(it)
                }
            }

            override fun onChildViewRemoved(parent: View?, child: View?) {}
        })
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        // The callback runs before the superclass handles the focus change.
        onWindowFocusChangedCallback?.invoke(hasWindowFocus)
        super.onWindowFocusChanged(hasWindowFocus)
    }
}
