package com.naver.vapp.ui.error

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.naver.vapp.R
import com.naver.vapp.databinding.FragmentCommonErrorBinding
import com.naver.vapp.shared.util.NetworkUtil

class ServiceUIExceptionFragment : BaseUIExceptionFragment(R.layout.fragment_common_error) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(dataBinding as FragmentCommonErrorBinding) {
            descText.setText(R.string.service_error_description)
            actionTextView.visibility = View.VISIBLE
            actionTextView.setText(R.string.retry)
            actionTextView.setOnClickListener { onActionClick() }

            // Colors come from the theme resolved by the dark theme flag, so light and dark hosts
            // match.
            val theme = UIExceptionTheme.resolveTheme(view.context, darkTheme)
            errorContainer.setBackgroundColor(theme.backgroundColor)
            descText.setTextColor(theme.descriptionColor)
            actionTextView.setTextColor(theme.actionButtonColor)
            actionTextView.background = theme.actionButtonBackground
        }
    }

    fun onActionClick() {
        // Retrying offline would fail again, so the user only gets a toast until the network is
        // back.
        if (!NetworkUtil.getInstance().isNetworkAvailable()) {
            Toast.makeText(
                context,
                R.string.network_unavailable,
                Toast.LENGTH_SHORT
            ).show()
        } else {
            // With a network, the retry is left to the shared global view model.
            globalViewModel.requestRefresh()
        }
    }
}
