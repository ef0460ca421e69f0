package com.naver.vapp.ui.error

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs

import com.naver.vapp.R
import com.naver.vapp.base.bindingadapter.BindingAdapters
import com.naver.vapp.base.widget.getNavigator
import com.naver.vapp.databinding.FragmentErrorNormalErrorBinding

class NoAutorityExceptionFragment : BaseUIExceptionFragment(R.layout.fragment_error_normal_error) {

    val args: NoAutorityExceptionFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = dataBinding as FragmentErrorNormalErrorBinding
        // The title is always hidden; only the content text and button show.
        BindingAdapters.setVisible(binding.tvTitle, false)
        val errorMessage = args.errorMessage
        // A null or empty message from the server falls back to the generic temporary-error text.
        binding.tvContent.text =
            if (!errorMessage.isNullOrEmpty()) errorMessage else getString(R.string.error_temporary)

        val channelCode = args.channelCode
        // The button is hidden when there is no channel code to open.
        BindingAdapters.setVisible(binding.button, channelCode.isNullOrEmpty().not())
        // Light styling is set first; the dark branch below overrides it.
        binding.button.setTextColor(ContextCompat.getColor(requireContext(), R.color.error_action_color))
        binding.button.setBackgroundResource(R.drawable.error_action_button_background)
        binding.button.setText(R.string.go_to_channel)
        binding.button.setOnClickListener {
            getNavigator(this).openChannelTab(args.channelCode, args.channelName)
        }

        if (darkTheme) {
            // The extra true argument is specific to this screen's theme resolution.
            val theme = UIExceptionTheme.resolveTheme(view.context, darkTheme, true)
            binding.rootLayout.setBackgroundColor(theme.backgroundColor)
            binding.tvTitle.setTextColor(theme.descriptionColor)
            binding.tvContent.setTextColor(theme.descriptionColor)
            binding.button.setTextColor(theme.actionButtonColor)
            binding.button.background = theme.actionButtonBackground
        }
    }

}
