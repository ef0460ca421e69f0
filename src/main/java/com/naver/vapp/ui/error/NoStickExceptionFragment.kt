package com.naver.vapp.ui.error

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.naver.vapp.R
import com.naver.vapp.base.widget.BaseFragment
import com.naver.vapp.databinding.FragmentCommonErrorBinding

class NoStickExceptionFragment : BaseFragment(R.layout.P1) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast depends on the layout R.layout.P1 passed to BaseFragment.
        with(dataBinding as FragmentCommonErrorBinding) {
            descText.setText(R.string.Q1)
            actionTextView.apply {
                setText(R.string.tx)
                // The fixed text and background colours ignore any theme.
                setTextColor(Color.parseColor("#464657"));
                setBackgroundColor(Color.parseColor("#f1f1f4"));
                setOnClickListener { performAction() }
            }
        }
    }

    private fun performAction() {
    }
}
