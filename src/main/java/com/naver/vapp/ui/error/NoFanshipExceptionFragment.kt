package com.naver.vapp.ui.error

import android.os.Bundle
import android.view.View
import com.naver.vapp.R
import com.naver.vapp.base.widget.BaseFragment
import com.naver.vapp.databinding.FragmentNoMembershipExceptionBinding

/**
 * No-fanship screen; the button hands this fragment's arguments to the global view model.
 */
class NoFanshipExceptionFragment : BaseFragment(R.layout.u3) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dataBinding as FragmentNoMembershipExceptionBinding).button.setOnClickListener { forwardArguments() }
    }

    private fun forwardArguments() {
        val args = this.arguments
        // Without arguments the click does nothing.
        if (args != null)
            globalViewModel.openWithBundle(args)
    }
}
