package com.naver.vapp.ui.error

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.naver.vapp.R
import com.naver.vapp.base.widget.BaseFragment
import com.naver.vapp.databinding.FragmentErrorNoPaidResultBinding
import com.naver.vapp.model.ChannelSearchType

class SearchNoPaidResultExceptionFragment : BaseFragment(R.layout.fragment_error_no_paid_result) {

    /**
     * Arguments come from the navigation bundle; reading them before the fragment has arguments
     * fails.
     */
    val args: SearchNoPaidResultExceptionFragmentArgs by navArgs()

    /**
     * The stored int is used as an ordinal of ChannelSearchType, so it must lie within the range
     * of values().
     */
    private val channelSearchType: ChannelSearchType by lazy { ChannelSearchType.values()[args.KEYTYPEORIGIN] }

    private fun retry() {
        val type = ChannelSearchType.FANSHIP
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(dataBinding as FragmentErrorNoPaidResultBinding) {
            // The visit text triggers retry, which only picks the fanship search type.
            visitTextView.setOnClickListener { retry() }
        }
    }
}
