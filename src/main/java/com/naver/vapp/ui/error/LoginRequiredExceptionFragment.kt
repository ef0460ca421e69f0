package com.naver.vapp.ui.error

import android.os.Bundle
import android.view.View

import app.analytics.tracking.GaTracker
import com.naver.vapp.R
import com.naver.vapp.base.navigation.NavControllerType
import com.naver.vapp.base.widget.getNavigator
import com.naver.vapp.databinding.FragmentCommonErrorBinding

class LoginRequiredExceptionFragment : BaseUIExceptionFragment(R.layout.fragment_common_error) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = dataBinding as FragmentCommonErrorBinding
        binding.descText.setText(R.string.login_required_message)
        binding.actionTextView.setText(R.string.login_action)

        // Theme is resolved on every view creation, so light and dark colors both come from
        // UIExceptionTheme here.
        val theme = UIExceptionTheme.resolveTheme(view.context, darkTheme)
        binding.errorContainer.setBackgroundColor(theme.backgroundColor)
        binding.descText.setTextColor(theme.descriptionColor)

        binding.actionTextView.setTextColor(theme.actionButtonColor)
        binding.actionTextView.background = theme.actionButtonBackground
        // Tapping the action opens the login screen on the main nav controller, then records the
        // click.
        binding.actionTextView.setOnClickListener {
            getNavigator(this@LoginRequiredExceptionFragment).navigateWithType(
                R.id.loginFragment,
                NavControllerType.MAIN
            )
            // Logged after navigation is requested, so the event is sent even if the login screen
            // is already open.
            GaTracker.getEvent().sendLoginRequiredClick()
        }
    }

}
