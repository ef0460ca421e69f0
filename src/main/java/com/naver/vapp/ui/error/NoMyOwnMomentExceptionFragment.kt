package com.naver.vapp.ui.error

import android.os.Bundle
import android.view.View
import com.naver.vapp.R
import com.naver.vapp.base.widget.BaseFragment
import com.naver.vapp.databinding.FragmentMyMomentErrorBinding

class NoMyOwnMomentExceptionFragment : BaseFragment(R.layout.q3) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast assumes layout q3 inflates FragmentMyMomentErrorBinding. Only the title and
        // body text are set here.
        with(dataBinding as FragmentMyMomentErrorBinding) {
            tvTitle.setText(R.string.ru)
            tvContent.text = getString(R.string.pu)
        }
    }
}
