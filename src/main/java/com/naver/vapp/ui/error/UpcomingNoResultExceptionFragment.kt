package com.naver.vapp.ui.error

import android.os.Bundle
import android.view.View
import com.naver.vapp.R
import com.naver.vapp.base.widget.BaseFragment
import com.naver.vapp.databinding.FragmentCommonErrorBinding

class UpcomingNoResultExceptionFragment : BaseFragment(R.layout.P1) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Unlike UnknownExceptionFragment, this does not call super.onViewCreated and applies no
        // theme; the screen has only a message and no action button.
        with(dataBinding as FragmentCommonErrorBinding) {
            descText.setText(R.string.oz)
            actionTextView.visibility = View.GONE
        }
    }
}
