package com.naver.vapp.ui.error

import android.os.Bundle
import android.view.View
import com.naver.vapp.R
import com.naver.vapp.base.widget.BaseFragment
import com.naver.vapp.databinding.FragmentCommonErrorBinding

/**
 * Bookmark-empty screen; the action stays INVISIBLE so it keeps its layout space.
 */
class NoBookmarkExceptionFragment : BaseFragment(R.layout.P1) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(dataBinding as FragmentCommonErrorBinding) {
            descText.setText(R.string.sJ)
            // INVISIBLE, not GONE, so the description does not shift position.
            actionTextView.visibility = View.INVISIBLE
        }
    }
}
