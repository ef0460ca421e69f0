package com.naver.vapp.ui.error

import android.os.Bundle
import android.view.View
import com.naver.vapp.R
import com.naver.vapp.base.widget.BaseFragment
import com.naver.vapp.base.widget.navigator
import com.naver.vapp.databinding.FragmentErrorNormalErrorBinding

/**
 * Error screen with a fixed message and a button that leads to the store.
 */
class NoPurchasesLightStickItemExceptionFragment : BaseFragment(R.layout.n2) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = dataBinding as FragmentErrorNormalErrorBinding

        binding.tvTitle.visibility = View.GONE
        binding.tvContent.text = getString(R.string.cG)
        binding.button.visibility = View.VISIBLE
        binding.button.setText(R.string.tx)
        binding.button.setOnClickListener {
            goToStore()
        }
    }

    private fun goToStore() {
        // Opens the store with index 2, unlike the 0 used by the fanship-item screen.
        navigator.openStore(2)
    }

}
