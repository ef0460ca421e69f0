package com.naver.vapp.ui.error

import android.os.Bundle
import android.view.View
import com.naver.vapp.R
import com.naver.vapp.base.widget.BaseFragment
import com.naver.vapp.databinding.FragmentMyMomentErrorBinding

/**
 * Uses its own layout, so the binding cast below must match R.layout.q3.
 */
class NoSavedMomentsExceptionFragment : BaseFragment(R.layout.q3) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (dataBinding as FragmentMyMomentErrorBinding).apply {
            // The title is set by resource id and the content by a resolved string.
            tvTitle.setText(R.string.uu)
            tvContent.text = getString(R.string.su)
        }
    }
}
