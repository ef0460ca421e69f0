package com.naver.vapp.ui.error

import android.os.Bundle
import android.view.View

import com.naver.vapp.R
import com.naver.vapp.databinding.FragmentCommonErrorBinding

class GooglePlayLoginExceptionFragment : BaseUIExceptionFragment(R.layout.fragment_common_error) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = dataBinding as FragmentCommonErrorBinding
        binding.descText.setText(R.string.google_play_login_error)
        binding.actionTextView.setText(R.string.google_play_login_action)
        binding.actionTextView.setOnClickListener {
            onActionClick()
        }

        // Dark styling is applied only when darkTheme is set; otherwise the layout's own colors
        // stay.
        if (darkTheme) {
            // Called with darkTheme, which is always true inside this branch.
            val theme = UIExceptionTheme.resolveTheme(view.context, darkTheme)
            binding.errorContainer.setBackgroundColor(theme.backgroundColor)
            binding.descText.setTextColor(theme.descriptionColor)
            binding.actionTextView.setTextColor(theme.actionButtonColor)
            binding.actionTextView.background = theme.actionButtonBackground
        }
    }

    // The action button currently does nothing for this error.
    fun onActionClick() {

    }

}
