package com.naver.vapp.ui.error

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.naver.vapp.R
import com.naver.vapp.base.bindingadapter.BindingAdapters
import com.naver.vapp.base.widget.getNavigator
import com.naver.vapp.databinding.FragmentErrorNormalErrorBinding

/** 검열 글 !*/
class PostBlindExceptionFragment : BaseUIExceptionFragment(R.layout.n2) {

    val args: PostBlindExceptionFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout is shared with other error screens, so only this binding type is expected
        // here.
        val binding = dataBinding as FragmentErrorNormalErrorBinding

        BindingAdapters.setVisible(binding.tvTitle, false)
        val contentText = args.errorMessage

        // An empty message falls back to the default string resource rather than showing a blank
        // body.
        binding.tvContent.text = contentText.ifEmpty { getString(R.string.cf) }
        BindingAdapters.setVisible(binding.button, true)
        binding.button.setTextColor(ContextCompat.getColor(requireContext(), R.color.Vj))
        binding.button.setBackgroundResource(R.drawable.R2)
        binding.button.setText(R.string.Lm)
        // The action reopens the channel the blinded post belongs to, using the code and name from
        // the navigation arguments.
        binding.button.setOnClickListener {
            getNavigator().openChannel(args.channelCode, args.channelName)
        }

        // Dark 모드 조건부 처리
        if (darkTheme) {
            val theme = UIExceptionTheme.resolveTheme(view.context, darkTheme, true)
            binding.rootLayout.setBackgroundColor(theme.backgroundColor)
            binding.tvTitle.setTextColor(theme.descriptionColor)
            binding.tvContent.setTextColor(theme.descriptionColor)
            binding.button.setTextColor(theme.actionButtonColor)
            binding.button.background = theme.actionButtonBackground
        }
    }
}
