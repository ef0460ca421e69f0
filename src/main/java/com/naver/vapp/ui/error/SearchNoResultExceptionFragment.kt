package com.naver.vapp.ui.error

import android.os.Bundle
import android.view.View
import com.naver.vapp.R
import com.naver.vapp.base.widget.BaseFragment
import com.naver.vapp.databinding.FragmentCommonErrorBinding

class SearchNoResultExceptionFragment : BaseFragment(R.layout.fragment_common_error) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reuses the common error layout with search text; no action is offered, so the button is
        // hidden.
        with(dataBinding as FragmentCommonErrorBinding) {
            descText.setText(R.string.search_no_result)
            actionTextView.visibility = View.GONE
        }
    }
}
