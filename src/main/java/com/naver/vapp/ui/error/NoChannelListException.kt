package com.naver.vapp.ui.error

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.naver.vapp.R
import com.naver.vapp.model.common.TagModel

/**
 * Carries the tag so the error screen can name it in its message.
 */
class NoChannelListException(val tagModel: TagModel) : UIException() {
    override fun showError(fm: FragmentManager, errorResId: Int) {
        // Key "TAG_NAME" must match what NoChannelListExceptionFragmentArgs reads.
        this.showErrorFragment(fm, errorResId, R.id.RD, bundleOf("TAG_NAME" to tagModel.tagName))
    }
}
