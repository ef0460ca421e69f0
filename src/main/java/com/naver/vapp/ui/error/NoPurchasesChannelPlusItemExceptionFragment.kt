package com.naver.vapp.ui.error

import android.os.Bundle
import android.view.View
import com.naver.vapp.R
import com.naver.vapp.base.widget.BaseFragment
import com.naver.vapp.databinding.FragmentErrorNormalErrorBinding

class NoPurchasesChannelPlusItemExceptionFragment : BaseFragment(R.layout.n2) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(dataBinding as FragmentErrorNormalErrorBinding) {
            tvTitle.visibility = View.GONE
            // The two strings are joined with a newline so they show as two lines in one text
            // view.
            val description =
                getString(R.string.Gw) + "\n" + getString(R.string.m6)
            tvContent.text = description
            button.setText(R.string.Nm)
            button.setOnClickListener {
                onAction()
            }
        }
    }

    /**
     * The button click reaches this method, which does nothing, so the button has no effect.
     */
    private fun onAction() {
    }
}
