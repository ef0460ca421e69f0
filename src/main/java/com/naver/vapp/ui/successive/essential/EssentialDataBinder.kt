package com.naver.vapp.ui.successive.essential

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.text.format.DateUtils
import android.util.Patterns
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.ObservableBoolean
import com.naver.vapp.R
import com.naver.vapp.model.AuthenticationForPurchase
import com.naver.vapp.model.EmailModel
import com.naver.vapp.shared.api.managers.ModelManager
import com.naver.vapp.shared.manager.LoginManager

/**
 * Derives view state for the essential-info screen from the logged-in user's personal info. Every
 * getter reads LoginManager again, so values follow the latest model, and each one tolerates a
 * null model or an empty email.
 */
class EssentialDataBinder(private val context: Context, authenticated: Boolean = false) {

    /**
     * Wrapped so bindings can observe it; when true, the birthday entry locks into its disabled
     * look.
     */
    private val authenticated = ObservableBoolean(authenticated)

    /**
     * This is the inverse of isEmailWaiting: the view is hidden while a verification is pending.
     */
    val emailWaitingVisibility: Int
        get() = if (isEmailWaiting()) {
            View.GONE
        } else {
            View.VISIBLE
        }

    val authenticatedTypeText: String?
        get() = if (authenticated.get() && LoginManager.getPersonalInfo() != null) {
            if (LoginManager.getPersonalInfo().authenticatedType == AuthenticationForPurchase.PARENT) {
                context.getString(R.string.vI)
            } else if (LoginManager.getPersonalInfo().authenticatedType == AuthenticationForPurchase.REAL_NAME) {
                context.getString(R.string.gT)
            } else ""
        } else ""

    val birthdayText: String
        get() {
            val model = LoginManager.getPersonalInfo()
            return if (model != null && !TextUtils.isEmpty(model.birthday)) {
                formatDate(model.getBirthdayTime())
            } else ""
        }

    val iconResId: Int
        get() {
            val model = LoginManager.getPersonalInfo()
            // The active icon is shown only when a birthday exists and the user is not yet
            // authenticated; otherwise the inactive one is shown.
            return if (model != null && !TextUtils.isEmpty(model.birthday) && !authenticated.get()) {
                R.drawable.e3
            } else R.drawable.d3
        }

    val authTypeLabel: String?
        get() {
            val model = LoginManager.getPersonalInfo()
            // Gated on authVisibility, so an authenticated type other than PARENT or REAL_NAME
            // yields an empty label.
            return if (authVisibility == View.VISIBLE) {
                if (model?.authenticatedType === AuthenticationForPurchase.PARENT) {
                    context.getString(R.string.vI)
                } else if (model?.authenticatedType === AuthenticationForPurchase.REAL_NAME) {
                    // Same type checks as authenticatedTypeText, but REAL_NAME maps to a different
                    // string here.
                    context.getString(R.string.LB)
                } else ""
            } else ""
        }

    val authVisibility: Int
        get() {
            val model = LoginManager.getPersonalInfo()
            return if (model != null && model.authenticatedType != null && (model.authenticatedType === AuthenticationForPurchase.PARENT ||
                        model.authenticatedType === AuthenticationForPurchase.REAL_NAME)
            ) {
                View.VISIBLE
            } else View.GONE
        }

    val koreaVisibility: Int
        get() = if (ModelManager.INSTANCE.initModel.isKorea) {
            View.VISIBLE
        } else {
            View.GONE
        }

    val emailAddress: String?
        get() {
            val model = LoginManager.getPersonalInfo()
            return if (model != null && !model.isEmailEmpty()) {
                model.email.address
            } else ""
        }

    val emailIconDrawable: Drawable?
        get() {
            val model = LoginManager.getPersonalInfo()
            return AppCompatResources.getDrawable(
                context,
                if (model != null && !model.isEmailEmpty()) {
                    R.drawable.zt
                } else R.drawable.xt
            )
        }

    val emailStatusText: String?
        get() {
            val model = LoginManager.getPersonalInfo()
            return if (model != null && !model.isEmailEmpty()) {
                // WAITING and ERROR share the same text; any other status gives null.
                when (model.email.status) {
                    EmailModel.Status.WAITING -> context.getString(R.string.qo)
                    EmailModel.Status.DONE -> context.getString(R.string.Bg)
                    EmailModel.Status.ERROR -> context.getString(R.string.qo)
                    else -> null
                }
            } else null
        }

    val emailDoneVisibility: Int
        get() = if (isEmailDone()) {
            View.VISIBLE
        } else {
            View.GONE
        }

    val authenticatedVisibility: Int
        get() {
            return if (authenticated.get()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

    fun isValidEmail(emailText: String): Boolean {
        // Input is trimmed of every char up to and including space, so whitespace-only text counts
        // as empty and is rejected before any lookup or pattern check.
        if (TextUtils.isEmpty(emailText.trim { it <= ' ' })) {
            return false
        }
        val model = LoginManager.getPersonalInfo()
        if (model != null && !model.isEmailEmpty()) {
            // Re-entering the address already on file is invalid while it is DONE or WAITING,
            // since resubmitting it would change nothing; an address in ERROR may be sent again.
            if (TextUtils.equals(emailText.trim { it <= ' ' }, model.email.address)) {
                if (model.email.status === EmailModel.Status.DONE || model.email.status === EmailModel.Status.WAITING) {
                    return false
                }
            }
        }
        return Patterns.EMAIL_ADDRESS.matcher(emailText.trim { it <= ' ' }).matches()
    }

    fun getVerifiedEmailVisibility(emailText: String): Int {
        val model = LoginManager.getPersonalInfo()
        return if (model == null || model.isEmailEmpty()) {
            View.GONE
        } else if (TextUtils.equals(emailText.trim { it <= ' ' }, model.email.address) && model.email.status === EmailModel.Status.DONE) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun getValidEmailColor(emailText: String): Int {
        // isValidEmail trims again, so this extra trim only keeps the result the same.
        return if (isValidEmail(emailText.trim { it <= ' ' })) {
            Color.parseColor("#8d54e6")
        } else {
            Color.parseColor("#1a000000")
        }
    }

    fun getEmailTextColor(emailText: String): Int {
        return if (isValidEmail(emailText.trim { it <= ' ' })) {
            Color.parseColor("#ffffff")
        } else {
            Color.parseColor("#66464657")
        }
    }

    val emailVerifiedUnderlineText: Spanned?
        get() {
            val colorOnUnderlineTag = "<font color='#00c6d3'><u>"
            val colorOffUnderlineTag = "</u></font>"
            val userNameText = context.getString(R.string.qI)
            val temp = colorOnUnderlineTag + userNameText + colorOffUnderlineTag
            // Html.fromHtml with a flags argument exists only from API 24, so older devices fall
            // back to the deprecated one-argument overload; FROM_HTML_MODE_LEGACY keeps the same
            // block spacing as that overload.
            return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                Html.fromHtml(temp, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(temp)
            }
        }

    val verifyButtonText: String
        get() {
            val model = LoginManager.getPersonalInfo()
            return if (model != null && !model.isEmailEmpty() && model.email.status === EmailModel.Status.ERROR) {
                context.getString(R.string.tH)
            } else
                context.getString(R.string.eT)
        }

    /**
     * Follows iconResId, so it shares the birthday-and-authenticated rule.
     */
    val defaultDrawable: Drawable?
        get() {
            return AppCompatResources.getDrawable(
                context,
                iconResId
            )
        }

    fun getEmailVisibility(): Int {
        return if (LoginManager.getPersonalInfo() == null || LoginManager.getPersonalInfo().isEmailEmpty()) View.GONE else View.VISIBLE
    }

    fun isEmailDone(): Boolean {
        return LoginManager.getPersonalInfo() != null && !LoginManager.getPersonalInfo().isEmailEmpty() &&
                LoginManager.getPersonalInfo().email.status === EmailModel.Status.DONE
    }

    fun getDuplicationVisibility(emailText: String?, isDuplicationEmail: Boolean?): Int {
        // A flagged duplicate always hides this view, whatever the stored email is. emailText is
        // not used.
        if (isDuplicationEmail == true) {
            return View.GONE
        }
        val model = LoginManager.getPersonalInfo()
        return if (model != null && !model.isEmailEmpty() && model.email.status === EmailModel.Status.WAITING) {
            View.VISIBLE
        } else View.GONE
    }

    fun getDuplicateEmailVisibility(emailText: String): Int {
        val model = LoginManager.getPersonalInfo()
        return if (model == null || model.isEmailEmpty()) {
            // With no stored email, any non-empty input shows the view, even whitespace, because
            // the emptiness check here is untrimmed.
            if (emailText.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        } else if (emailText.isNotEmpty()) {
            // Hidden only when the trimmed input equals the stored address and that address is
            // DONE.
            if (TextUtils.equals(model.email.address, emailText.trim { it <= ' ' }) && model.email.status === EmailModel.Status.DONE) {
                View.GONE
            } else {
                View.VISIBLE
            }
        } else {
            View.GONE
        }
    }

    fun isEmailWaiting(): Boolean {
        return LoginManager.getPersonalInfo() != null && !LoginManager.getPersonalInfo().isEmailEmpty() &&
                LoginManager.getPersonalInfo().email.status === EmailModel.Status.WAITING
    }

    /**
     * DONE and any other status give an empty message, not null.
     */
    fun getEmailStatusMessage(): String {
        val model = LoginManager.getPersonalInfo()
        return if (model != null && !model.isEmailEmpty()) {
            if (model.email.status === EmailModel.Status.WAITING) {
                context.getString(R.string.tg)
            } else if (model.email.status === EmailModel.Status.ERROR) {
                context.getString(R.string.ug)
            } else ""
        } else ""
    }

    fun isEmailDoneAndAdultVerified(): Boolean {
        val model = LoginManager.getPersonalInfo()
        return if (model != null && !model.isEmailEmpty() &&
            model.email.status === EmailModel.Status.DONE && (!ModelManager.INSTANCE.initModel.isKorea || !TextUtils.isEmpty(model.birthday))
        ) {
            true
        } else false
    }

    fun getVerifiedColor(): Int {
        return if (isEmailDoneAndAdultVerified()) {
            Color.parseColor("#54f7ff")
        } else {
            Color.parseColor("#1a000000")
        }
    }

    fun getUnverifiedColor(): Int {
        return if (isEmailDoneAndAdultVerified()) {
            Color.parseColor("#46465a")
        } else {
            Color.parseColor("#6646465a")
        }
    }

    fun getAuthButtonText(): String? {
        return context.getString(
            if (ModelManager.INSTANCE.initModel.isKorea) {
                R.string.BI
            } else R.string.CI
        )
    }

    fun getSubtextColor(time: Long?): Int {
        // A null or 0 time means no date is set; authentication also forces the inactive colours.
        // The same test appears in the getters below so the colours, text and icon stay in step.
        return if (time != null && time != 0L && !authenticated.get()) {
            Color.parseColor("#46465a")
        } else {
            Color.parseColor("#6646465a")
        }
    }

    fun getTextColor(time: Long?): Int {
        return if (time != null && time != 0L && !authenticated.get()) {
            Color.parseColor("#ffffff")
        } else {
            Color.parseColor("#6646465a")
        }
    }

    /**
     * A null or 0 time gives an empty string rather than the epoch date. The format shows day,
     * abbreviated month and year in the device locale.
     */
    fun formatDate(time: Long?): String {
        return if (time != null && time != 0L) {
            DateUtils.formatDateTime(
                context,
                time,
                DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_MONTH
            )
        } else ""
    }

    fun getBackgroundColor(time: Long?): Int {
        return if (time != null && time != 0L && !authenticated.get()) {
            Color.parseColor("#8d54e6")
        } else {
            Color.parseColor("#1a000000")
        }
    }

    fun getIconDrawable(time: Long?): Drawable? {
        return AppCompatResources.getDrawable(
            context,
            if (time != null && time != 0L && !authenticated.get()) R.drawable.e3 else R.drawable.d3
        )
    }
}
