package com.naver.vapp.ui.error

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.naver.vapp.R
import com.naver.vapp.base.widget.BaseFragment
import com.naver.vapp.base.widget.getNavigator
import com.naver.vapp.databinding.FragmentErrorNormalErrorBinding

class NoPurchasesStickerItemExceptionFragment : BaseFragment(R.layout.n2) {
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout passed to BaseFragment fixes this binding type, so the cast holds only while
        // both stay in step.
        val binding = dataBinding as FragmentErrorNormalErrorBinding

        binding.tvTitle.visibility = View.GONE
        // The two strings are joined with a newline so they read as two lines in one text view.
        binding.tvContent.text = getString(R.string.v6) + "\n" + getString(R.string.p6)
        // The layout's button is made visible here, so its default visibility does not matter.
        binding.button.apply {
            visibility = View.VISIBLE
            setText(R.string.Zm)
            setOnClickListener { navigateAction() }
        }
    }

    /**
     * Tab index 3 is passed unchanged to the navigator's moveToTab.
     */
    private fun navigateAction() {
        getNavigator(this).moveToTab(3)
    }
}
