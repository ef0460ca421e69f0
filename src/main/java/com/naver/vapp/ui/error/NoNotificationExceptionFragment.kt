package com.naver.vapp.ui.error

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import com.naver.vapp.R
import com.naver.vapp.base.widget.BaseFragment
import com.naver.vapp.databinding.FragmentErrorNormalErrorBinding

class NoNotificationExceptionFragment : BaseFragment(R.layout.n2) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the message stays visible: title and button are hidden, and the text is set to
        // 16dp.
        with(dataBinding as FragmentErrorNormalErrorBinding) {
            tvContent.text = getString(R.string.Hz)
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            tvTitle.visibility = View.GONE
            button.visibility = View.GONE
        }
    }
}
