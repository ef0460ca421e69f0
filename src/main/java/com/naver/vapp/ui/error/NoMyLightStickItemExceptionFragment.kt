package com.naver.vapp.ui.error

import android.os.Bundle
import android.view.View
import com.naver.vapp.R
import com.naver.vapp.base.widget.BaseFragment
import com.naver.vapp.base.widget.navigator
import com.naver.vapp.databinding.FragmentErrorNormalErrorBinding

class NoMyLightStickItemExceptionFragment : BaseFragment(R.layout.n2) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast assumes layout n2 inflates FragmentErrorNormalErrorBinding; a different layout
        // would fail here at runtime.
        with(dataBinding as FragmentErrorNormalErrorBinding) {
            tvContent.setText(R.string.sx)
            button.visibility = View.VISIBLE
            button.text = getString(R.string.tx)
            button.setOnClickListener {
                navigateBack()
            }
        }
    }
    /**
     * Passes 2 to navigateToNoPostBack, as the back target for this screen.
     */
    private fun navigateBack() {
        navigator.navigateToNoPostBack(2)
    }
}
