package com.naver.vapp.ui.error

import android.os.Bundle
import android.view.View
import com.naver.vapp.R
import com.naver.vapp.base.widget.BaseFragment
import com.naver.vapp.databinding.FragmentCommonErrorBinding

/**
 * Chart-empty screen: a fixed message and no action.
 */
class NoChartDataExceptionFragment : BaseFragment(R.layout.P1) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(dataBinding as FragmentCommonErrorBinding) {
            descText.setText(R.string.Ry)
            // GONE, so the action takes no space in the layout.
            actionTextView.visibility = View.GONE
        }
    }
}
