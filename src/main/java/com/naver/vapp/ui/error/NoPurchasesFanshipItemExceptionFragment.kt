package com.naver.vapp.ui.error

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.naver.vapp.R
import com.naver.vapp.base.widget.BaseFragment
import com.naver.vapp.base.widget.navigator
import com.naver.vapp.databinding.FragmentErrorNormalErrorBinding

class NoPurchasesFanshipItemExceptionFragment : BaseFragment(R.layout.n2) {

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = dataBinding as FragmentErrorNormalErrorBinding

        // The two strings are joined with a single space into one message.
        val message = "${getString(R.string.Iw)} ${getString(R.string.n6)}"

        binding.tvTitle.visibility = View.GONE
        binding.tvContent.text = message
        binding.button.visibility = View.VISIBLE
        binding.button.setText(R.string.Rm)
        binding.button.setOnClickListener {
            goToStore()
        }
    }

    /**
     * Opens the store on tab or section 0; the lighter-stick screen uses 2 instead.
     */
    fun goToStore() {
        navigator.openStore(0)
    }

}
