package com.naver.vapp.ui.error

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.naver.vapp.R
import com.naver.vapp.databinding.FragmentCommonErrorBinding

/**
 * Reuses the common error layout but shows a fixed country message and gives no action button
 * theme.
 */
class CountryBannedExceptionFragment : BaseUIExceptionFragment(R.layout.fragment_common_error) {

    /**
     * The passed errorMessage is parsed here but never shown; the description always comes from a
     * string resource.
     */
    val args by navArgs<CountryBannedExceptionFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (dataBinding as FragmentCommonErrorBinding).run {
            descText.setText(R.string.vapp_error_unavailable_on_your_country)
            val resolvedTheme = UIExceptionTheme.resolveTheme(view.context, darkTheme)
            errorContainer.setBackgroundColor(resolvedTheme.backgroundColor)
            descText.setTextColor(resolvedTheme.descriptionColor)
        }
    }
}
