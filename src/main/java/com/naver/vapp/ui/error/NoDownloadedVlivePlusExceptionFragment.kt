package com.naver.vapp.ui.error

import android.os.Bundle
import android.view.View
import com.naver.vapp.R
import com.naver.vapp.base.widget.BaseFragment
import com.naver.vapp.databinding.FragmentErrorNormalErrorBinding

/**
 * Uses the normal-error layout, where the title is shown alongside the content.
 */
class NoDownloadedVlivePlusExceptionFragment : BaseFragment(R.layout.n2) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(dataBinding as FragmentErrorNormalErrorBinding) {
            // Made visible explicitly before the text is set.
            tvTitle.visibility = View.VISIBLE
            tvTitle.text = getString(R.string.If)
            tvContent.text = getString(R.string.Tw)
        }
    }

}
