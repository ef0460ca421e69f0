package com.naver.vapp.ui.error

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.naver.vapp.R

/**
 * Colour set for the error screen; each variant is built fresh from resources of the given
 * context, so colours follow that context's configuration.
 */
class UIExceptionTheme(
    @param:ColorInt
    val backgroundColor: Int,
    @param:ColorInt
    val descriptionColor: Int,
    @param:ColorInt
    val highlightedColor: Int,
    @param:ColorInt
    val actionButtonColor: Int,
    val actionButtonBackground: Drawable
) {

    companion object {
        private fun createDarkHighlightedTheme(context: Context): UIExceptionTheme {
            val backgroundColor = ContextCompat.getColor(context, R.color.Lb)
            val descriptionColor = ContextCompat.getColor(context, R.color.El)
            val highlightedColor = ContextCompat.getColor(context, R.color.Fc)
            val actionButtonColor = ContextCompat.getColor(context, R.color.El)
            // The drawable is required, so a missing resource fails here with a
            // NullPointerException rather than leaving the button without a background.
            val actionButtonBackground = AppCompatResources.getDrawable(context, R.drawable.aF)!!
            return UIExceptionTheme(
                backgroundColor,
                descriptionColor,
                highlightedColor,
                actionButtonColor,
                actionButtonBackground
            )
        }

        private fun createDarkPlainTheme(context: Context): UIExceptionTheme {
            val backgroundColor = ContextCompat.getColor(context, R.color.Lb)
            val descriptionColor = ContextCompat.getColor(context, R.color.El)
            val highlightedColor = ContextCompat.getColor(context, R.color.Fc)
            // Unlike the highlighted dark variant, the button text and background here use
            // R.color.nc and R.drawable.cF.
            val actionButtonColor = ContextCompat.getColor(context, R.color.nc)
            val actionButtonBackground = AppCompatResources.getDrawable(context, R.drawable.cF)!!
            return UIExceptionTheme(
                backgroundColor,
                descriptionColor,
                highlightedColor,
                actionButtonColor,
                actionButtonBackground
            )
        }

        /**
         * Light variants share R.color.El as background, which the dark variants use for
         * description and button text.
         */
        private fun createLightPlainTheme(context: Context): UIExceptionTheme {
            val backgroundColor = ContextCompat.getColor(context, R.color.El)
            val descriptionColor = ContextCompat.getColor(context, R.color.ka)
            val highlightedColor = ContextCompat.getColor(context, R.color.Fc)
            val actionButtonColor = ContextCompat.getColor(context, R.color.nc)
            val actionButtonBackground =
                AppCompatResources.getDrawable(context, R.drawable.YE)!!
            return UIExceptionTheme(
                backgroundColor,
                descriptionColor,
                highlightedColor,
                actionButtonColor,
                actionButtonBackground
            )
        }

        /**
         * Only this variant changes the highlighted colour (R.color.Vj instead of R.color.Fc).
         */
        private fun createLightHighlightedTheme(context: Context): UIExceptionTheme {
            val backgroundColor = ContextCompat.getColor(context, R.color.El)
            val descriptionColor = ContextCompat.getColor(context, R.color.V9)
            val highlightedColor = ContextCompat.getColor(context, R.color.Vj)
            val actionButtonColor = ContextCompat.getColor(context, R.color.El)
            val actionButtonBackground = AppCompatResources.getDrawable(context, R.drawable.aF)!!
            return UIExceptionTheme(
                backgroundColor,
                descriptionColor,
                highlightedColor,
                actionButtonColor,
                actionButtonBackground
            )
        }

        // Picks the theme variant for the given dark mode / highlighted text combination.
        fun resolveTheme(
            context: Context,
            darkTheme: Boolean = false,
            includeHighlitedText: Boolean = false
        ): UIExceptionTheme {
            // The four branches cover every Boolean pair, so the else branch is never reached; it
            // only satisfies the exhaustive when.
            return when {
                darkTheme && includeHighlitedText -> createDarkHighlightedTheme(context)
                darkTheme && !includeHighlitedText -> createDarkPlainTheme(context)
                !darkTheme && includeHighlitedText -> createLightHighlightedTheme(context)
                !darkTheme && !includeHighlitedText -> createLightPlainTheme(context)
                else -> createLightPlainTheme(context)
            }
        }

    }

}
