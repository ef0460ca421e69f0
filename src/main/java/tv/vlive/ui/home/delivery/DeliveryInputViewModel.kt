package tv.vlive.ui.home.delivery

import android.text.TextUtils
import android.util.Patterns
import androidx.databinding.ObservableBoolean
import com.naver.vapp.R
import com.navercorp.vlive.uisupport.utils.PatternUtils
import com.naver.vapp.shared.analytics.google.GA

class DeliveryInputViewModel(nameTitleText: String, phoneTitleText: String, mailTitleText: String) {

    private val nameTitle by lazy { nameTitleText }
    private val phoneTitle by lazy { phoneTitleText }
    private val mailTitle by lazy { mailTitleText }

    val hasValidInput = ObservableBoolean(false)
    val fanshipType: GA.FanshipType = GA.FanshipType.Official

    fun getErrorMessageRes(title: String, input: String): Int {
        // Titles are compared to localized strings, so the title attribute must match one of these
        // resources exactly.
        return if (title == mailTitle) {
            if (input.isBlank()) R.string.no_input_email else R.string.error_input_email
        } else {
            if (title == phoneTitle) {
                // Phone input with wide characters gets the wide-character alert; anything else
                // gets the empty-phone message.
                if (PatternUtils.containsWideChars(input)) R.string.alert_phonenumber else R.string.no_input_phone
            } else {
                // Names have no message; callers treat a non-positive id as none.
                noMessage
            }
        }
    }

    fun isValid(title: String, value: String?): Boolean {
        // Null or blank input is invalid for every field type.
        if (value.isNullOrBlank()) return false
        return if (title == nameTitle) {
            true
        } else {
            if (title == phoneTitle) {
                val isHalfWidthPhoneNumber = TextUtils.isDigitsOnly(value) && !PatternUtils.containsWideChars(value)
                // Only plain half-width digits pass; any input containing wide characters is
                // rejected.
                isHalfWidthPhoneNumber
            } else {
                if (title == mailTitle) {
                    Patterns.EMAIL_ADDRESS.matcher(value).matches()
                } else false
            }
        }
    }

    companion object {
        private const val noMessage: Int = -1
    }

}
