package com.naver.vapp.ui.home.observer

import androidx.fragment.app.FragmentActivity
import com.naver.vapp.base.util.NoticePopupUtil
import com.naver.vapp.ui.home.HomeObserver

/**
 * Shows the next notice popup once the home screen is resumed, one round per reset: after a
 * login state change reset() lets the next resume show popups again.
 */
class NoticePopupObserver(private val activity: FragmentActivity) : HomeObserver() {

    private var shown = false

    override fun onResume() {
        if (shown) {
            return
        }
        shown = true
        NoticePopupUtil.showNextPopup(activity, activity.supportFragmentManager)
    }

    fun reset() {
        shown = false
    }
}
