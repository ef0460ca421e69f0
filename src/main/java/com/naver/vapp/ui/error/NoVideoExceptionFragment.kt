package com.naver.vapp.ui.error

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import com.naver.vapp.R
import com.naver.vapp.base.widget.BaseFragment
import com.naver.vapp.databinding.FragmentErrorNormalErrorBinding

/**
 * Reuses the R.layout.n2 layout, so the binding cast must match it.
 */
class NoVideoExceptionFragment : BaseFragment(R.layout.n2) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = dataBinding as FragmentErrorNormalErrorBinding

        binding.tvContent.text = getString(R.string.pz)
        // The content text is fixed at 16sp, overriding the layout size.
        binding.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        binding.tvTitle.visibility = View.GONE
        binding.button.visibility = View.GONE
    }
}
