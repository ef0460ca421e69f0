package com.naver.vapp.ui.error

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.naver.vapp.R
import com.naver.vapp.base.bindingadapter.BindingAdapters
import com.naver.vapp.base.widget.getNavigator
import com.naver.vapp.databinding.FragmentErrorNormalErrorBinding

class PostNotFoundExceptionFragment : BaseUIExceptionFragment(R.layout.n2) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = dataBinding as FragmentErrorNormalErrorBinding

        BindingAdapters.setVisible(binding.tvTitle, false)

        // The button is forced visible because the shared layout may hide it.
        BindingAdapters.setVisible(binding.button, true)
        binding.button.setText(R.string.cn)
        binding.button.setTextColor(ContextCompat.getColor(requireContext(), R.color.Vj))
        binding.button.setBackgroundResource(R.drawable.R2)
        binding.button.setOnClickListener {
            // Leaves the error screen by popping back to the top fragment instead of opening a new
            // screen.
            getNavigator().popToFragmentTop()
        }

        binding.tvContent.setText(R.string.cf)

        // Dark 모드 조건부 처리
        if (darkTheme) {
            // The title is hidden, so unlike the blinded post screen its color is not themed here.
            val theme = UIExceptionTheme.resolveTheme(view.context, darkTheme)
            binding.rootLayout.setBackgroundColor(theme.backgroundColor)
            binding.tvContent.setTextColor(theme.descriptionColor)
            binding.button.setTextColor(theme.actionButtonColor)
            binding.button.background = theme.actionButtonBackground
        }
    }
}
