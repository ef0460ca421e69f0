package com.naver.vapp.ui.delivery

import android.text.TextUtils
import android.util.Patterns
import androidx.annotation.StringRes
import androidx.databinding.ObservableBoolean
import com.naver.vapp.R
import com.naver.vapp.shared.analytics.google.GA
import com.naver.vapp.shared.util.PatternUtils

class DeliveryInputViewModel(
    private val nameTitleText: String,
    private val phoneTitleText: String,
    private val mailTitleText: String
) {
    val focusState = ObservableBoolean(false)
    val fanshipType = GA.FanshipType.Official

    /**
     * Returns a string resource for the warning, or RESOURCE_NONE for titles without a specific
     * message.
     */
    @StringRes
    fun getWarningTextRes(title: String, input: String): Int {
        return when (title) {
            mailTitleText -> if (input.isBlank()) {
                R.string.Ny
            } else {
                R.string.kh
            }
            phoneTitleText -> if (PatternUtils.containsFullWidth(input)) {
                R.string.P1
            } else {
                R.string.Oy
            }
            else -> RESOURCE_NONE
        }
    }

    /**
     * Null or blank input is always invalid; unknown titles are never valid.
     */
    fun isValidInput(title: String, input: String?): Boolean {
        if (input.isNullOrBlank()) {
            return false
        }

        return when (title) {
            nameTitleText -> true
            // Input containing full-width characters is rejected here, and the warning path shows a
            // dedicated message for it.
            phoneTitleText -> TextUtils.isDigitsOnly(input) && !PatternUtils.containsFullWidth(input)
            mailTitleText -> Patterns.EMAIL_ADDRESS.matcher(input).matches()
            else -> false
        }
    }

    companion object {
        private const val RESOURCE_NONE = -0x1
    }
}
