package com.naver.vapp.ui.live.fragments

import android.view.View
import android.view.ViewTreeObserver
import com.naver.vapp.shared.util.DecorViewUtil

internal class LiveBroadcastFragmentWindowFocusListener(private val view: View) : ViewTreeObserver.OnWindowFocusChangeListener {
    /**
     * Re-enters immersive sticky mode on every focus change, both gain and loss, because hasFocus
     * is not checked.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        DecorViewUtil.enterImmersiveStickyMode(view)
    }
}
