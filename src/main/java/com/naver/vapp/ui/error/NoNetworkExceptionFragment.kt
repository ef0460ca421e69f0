package com.naver.vapp.ui.error

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.naver.vapp.R
import com.naver.vapp.databinding.FragmentCommonErrorBinding
import com.naver.vapp.shared.util.NetworkUtil

class NoNetworkExceptionFragment : BaseUIExceptionFragment(R.layout.P1) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(dataBinding as FragmentCommonErrorBinding) {
            descText.setText(R.string.Ty)
            actionTextView.visibility = View.VISIBLE
            actionTextView.setText(R.string.GI)
            actionTextView.setOnClickListener {
                onRetryClick()
            }

            // Apply the error theme colors
            val theme = UIExceptionTheme.resolveTheme(view.context, darkTheme)
            errorContainer.setBackgroundColor(theme.backgroundColor)
            descText.setTextColor(theme.descriptionColor)
            actionTextView.setTextColor(theme.actionButtonColor)
            actionTextView.background = theme.actionButtonBackground
        }
    }

    /**
     * Retry is only attempted while a network is available; otherwise the offline message is shown
     * again as a toast and nothing reloads.
     */
    fun onRetryClick() {
        if (!NetworkUtil.getInstance().isNetworkAvailable()) {
            Toast.makeText(context, R.string.Ty, Toast.LENGTH_SHORT).show()
            return
        }

        // Reloads the fragment that raised this error, through the shared view model.
        globalViewModel.requestRefresh()
    }
}
