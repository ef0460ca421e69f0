package com.naver.vapp.ui.channeltab.channelhome.chat

import androidx.lifecycle.Observer
import com.naver.vapp.R
import com.naver.vapp.shared.util.ToastUtil

/**
 * Any notice error, null included, shows the same resource toast; the throwable is never
 * inspected.
 */
private object ChannelHomeNoticeErrorObserver : Observer<Throwable> {
    override fun onChanged(t: Throwable?) {
        ToastUtil.showResourceToast(R.string.WP, 0)
    }
}
