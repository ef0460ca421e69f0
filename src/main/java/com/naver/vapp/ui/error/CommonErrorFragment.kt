package com.naver.vapp.ui.error

import android.os.Bundle
import android.view.View
import com.naver.vapp.R
import com.naver.vapp.databinding.FragmentCommonErrorBinding

/**
 * Shares its layout with the country-ban screen; this one also themes the action button, which the
 * ban screen leaves alone.
 */
open class CommonErrorFragment : BaseUIExceptionFragment(R.layout.fragment_common_error) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Resolved after super so the binding and darkTheme from the base fragment are ready.
        val resolvedTheme = UIExceptionTheme.resolveTheme(view.context, darkTheme)
        (dataBinding as FragmentCommonErrorBinding).run {
            errorContainer.setBackgroundColor(resolvedTheme.backgroundColor)
            descText.setTextColor(resolvedTheme.descriptionColor)
            actionTextView.setTextColor(resolvedTheme.actionButtonColor)
            actionTextView.background = resolvedTheme.actionButtonBackground
        }
    }
}
