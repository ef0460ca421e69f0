package com.naver.vapp.ui.error

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.naver.vapp.R
import com.naver.vapp.base.widget.BaseFragment
import com.naver.vapp.databinding.FragmentCommonErrorBinding

class NoChannelListExceptionFragment : BaseFragment(R.layout.P1) {
    val args: NoChannelListExceptionFragmentArgs by navArgs()

    // Arguments are only set after construction, so read them on first use
    private val tagName: String by lazy { args.TAGNAME ?: "" }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(dataBinding as FragmentCommonErrorBinding) {
            // The tag name fills the placeholder in the format string.
            descText.text = String.format(getString(R.string.Cy), tagName)
            actionTextView.visibility = View.GONE
        }
    }

}
