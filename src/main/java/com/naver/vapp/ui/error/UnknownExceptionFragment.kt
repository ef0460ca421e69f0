package com.naver.vapp.ui.error

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.naver.vapp.R
import com.naver.vapp.base.navigation.NavAnimationType
import com.naver.vapp.base.navigation.NavParams
import com.naver.vapp.base.widget.getNavigator
import com.naver.vapp.databinding.FragmentCommonErrorBinding

class UnknownExceptionFragment : BaseUIExceptionFragment(R.layout.P1) {
    companion object {
        const val navDestinationKey = "navDestination"
        const val navParamsKey = "navParams"
        const val navBundleKey = "navBundle"
    }

    /**
     * Arguments come from the fragment's bundle via UnknownExceptionFragmentArgs.fromBundle, so
     * missing keys fall back to 0 or null.
     */
    private val navArgs: UnknownExceptionFragmentArgs by navArgs()
    private fun getArgs() = navArgs

    // Without an explicit popup destination, pop up to R.id.n40 inclusively.
    private fun withDefaultParams(navParams: NavParams?): NavParams {
        if (navParams == null) {
            return NavParams(NavAnimationType.NONE, R.id.n40, true)
        }
        // A popupToValue of 0 means no popup target was given; the default target and inclusive
        // flag are used, while the caller's animation type is kept.
        val isPopup = navParams.popupTo != 0
        return NavParams(
            navParams.animationType, if (isPopup) {
                navParams.popupTo
            } else {
                R.id.n40
            },
            if (isPopup) {
                navParams.popupToInclusive
            } else {
                true
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(dataBinding as FragmentCommonErrorBinding) {
            with(getArgs()) {
                // A destination of 0 means no redirect: the fragment shows its own message and a
                // button that clears the error and pops this screen.
                if (navDestination == 0) {
                    descText.setText(R.string.rh)

                    actionTextView.visibility = View.VISIBLE
                    actionTextView.setText(R.string.GI)
                    actionTextView.setOnClickListener {
                        // The error is dismissed before popping so the shared state no longer
                        // holds it when the previous screen returns.
                        globalViewModel.dismissError()
                        findNavController().popBackStack()
                    }

                } else {
                    // With a destination set, the fragment forwards immediately and, by default,
                    // pops up to and including R.id.n40.
                    val navController = findNavController()
                    getNavigator().navigate(
                        navDestination,
                        navController,
                        navBundle,
                        withDefaultParams(navParams)
                    )
                }
            }

            // Only darkTheme is passed, so the plain variant is always used here and
            // highlightedTextColor is never applied.
            val theme = UIExceptionTheme.resolveTheme(view.context, darkTheme)
            errorContainer.setBackgroundColor(theme.backgroundColor)
            descText.setTextColor(theme.descriptionColor)
            actionTextView.setTextColor(theme.actionButtonColor)
            actionTextView.background = theme.actionButtonBackground
        }

    }
}
