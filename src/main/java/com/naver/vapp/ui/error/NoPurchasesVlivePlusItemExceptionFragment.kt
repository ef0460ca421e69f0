package com.naver.vapp.ui.error

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.naver.vapp.R
import com.naver.vapp.base.widget.BaseFragment
import com.naver.vapp.base.widget.getNavigator
import com.naver.vapp.databinding.FragmentErrorNormalErrorBinding

class NoPurchasesVlivePlusItemExceptionFragment : BaseFragment(R.layout.n2) {
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast holds only while the layout id given to BaseFragment stays R.layout.n2.
        val binding = dataBinding as FragmentErrorNormalErrorBinding

        binding.tvTitle.visibility = View.GONE
        // The two strings are joined with a newline so they show as separate lines.
        binding.tvContent.text = getString(R.string.Hw) + "\n" + getString(R.string.o6)
        binding.button.apply {
            visibility = View.VISIBLE
            setText(R.string.dn)
            setOnClickListener { navigateAction() }
        }
    }

    /**
     * Public, unlike the sticker variant, so other code can trigger the same move to tab 1.
     */
    fun navigateAction() {
        getNavigator(this).moveToTab(1)
    }
}
