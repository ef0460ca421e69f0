package com.naver.vapp.ui.error

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.naver.vapp.R

/**
 * The channel code is passed on to the error screen under the key "channelCode".
 */
class NoFanshipException(private val channelCode: String) : UIException() {
    override fun showError(fm: FragmentManager, errorResId: Int) {
        this.showErrorFragment(fm, errorResId, R.id.UD, bundleOf("channelCode" to channelCode))
    }
}
