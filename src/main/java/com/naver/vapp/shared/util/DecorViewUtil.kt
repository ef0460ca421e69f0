package com.naver.vapp.shared.util

import android.view.View

object DecorViewUtil {
    fun enterImmersiveMode(decorView: View) {
        // Hides both bars and lays content behind them; with IMMERSIVE a swipe brings the bars
        // back until they are hidden again.
        decorView.systemUiVisibility =
            (
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE
                )
    }

    fun enterFullscreenMode(decorView: View) {
        // Hides only the status bar; the navigation bar stays and layout does not extend under it.
        decorView.setSystemUiVisibility(
            (
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                    or View.SYSTEM_UI_FLAG_IMMERSIVE
                )
        )
    }

    fun enterImmersiveStickyMode(decorView: View) {
        // Same as immersive mode, but swiped-in bars hide themselves again after a short time.
        decorView.systemUiVisibility =
            (
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                )
    }

    /**
     * Lays content under both bars without hiding them; views must apply insets themselves.
     */
    fun enterLayoutFullscreen(decorView: View) {
        decorView.systemUiVisibility = (
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            )
    }

    /**
     * Content extends under the status bar only; STABLE keeps insets fixed when bars show or hide.
     */
    fun enterStableLayout(decorView: View) {
        decorView.systemUiVisibility = (
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            )
    }
}
