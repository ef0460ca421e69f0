package tv.vlive.ui.home.essential;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Patterns;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;

import com.naver.vapp.R;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.model.ModelManager;
import com.naver.vapp.model.v.common.EmailModel;
import com.naver.vapp.model.v.common.PersonalInfoModel;

import tv.vlive.model.AuthenticationForPurchase;

/**
 * 필수 기본 정보 뷰 모델
 */

public class EssentialViewModel {
	/**
	 * Bound state for the view; when true, birthday icons and colors show their inactive look and
	 * getAgreementMessage can return text.
	 */
	public ObservableBoolean enabled = new ObservableBoolean();

	private Context context;

	public EssentialViewModel(Context context) {
		this.context= context;
	}

	public EssentialViewModel(Context context, boolean enabled) {
		this.context= context;
		this.enabled.set(enabled);
	}

	public Drawable getEmailIcon() {
		PersonalInfoModel info = LoginManager.getPersonalInfo();
		return ContextCompat.getDrawable(context, info != null && !info.isEmailEmpty() ? R.drawable.mail_on : R.drawable.mail);
	}

	public int getEmailInfoVisibility() {
		PersonalInfoModel info = LoginManager.getPersonalInfo();
		return info != null && !info.isEmailEmpty() ? View.VISIBLE : View.GONE;
	}

	/**
	 * Visible only for a stored email that is not yet DONE, which covers both WAITING and ERROR.
	 */
	public int getEmailNotDoneVisibility() {
		PersonalInfoModel info = LoginManager.getPersonalInfo();
		return info != null && !info.isEmailEmpty() && !info.isEmailEmpty() &&
				info.email.status != EmailModel.Status.DONE? View.VISIBLE : View.GONE;
	}

	public int getEmailDoneVisibility() {
		PersonalInfoModel info = LoginManager.getPersonalInfo();
		return info != null && !info.isEmailEmpty() && info.email.status == EmailModel.Status.DONE ? View.VISIBLE : View.GONE;
	}

	/**
	 * Both color methods call trim on the argument, so email must not be null.
	 */
	public int getEmailTextColor(String email) {
		return Color.parseColor(isValidNewEmail(email.trim()) ? "#464657" : "#66464657");
	}

	public int getEmailBackgroundColor(String email) {
		return Color.parseColor(isValidNewEmail(email.trim()) ? "#54f7ff" : "#1a000000");
	}

	public String getEmailStatusMessage() {
		PersonalInfoModel info = LoginManager.getPersonalInfo();
		if(info != null && !info.isEmailEmpty()) {
			if(info.email.status == EmailModel.Status.WAITING) return context.getString(R.string.email_request);
			if(info.email.status == EmailModel.Status.ERROR) return context.getString(R.string.email_request_message);
		}
		return "";
	}

	public String getVerifyButtonText() {
		PersonalInfoModel info = LoginManager.getPersonalInfo();
		if(info != null && !info.isEmailEmpty()) {
			if(info.email.status == EmailModel.Status.ERROR) return context.getString(R.string.re_verify);
		}
		return context.getString(R.string.verify);
	}

	/**
	 * Returns null when there is no stored email or its status is none of the three listed.
	 */
	public String getEmailVerifyText() {
		PersonalInfoModel info = LoginManager.getPersonalInfo();
		if(info != null && !info.isEmailEmpty()) {
			switch (info.email.status) {
				case WAITING:
					return context.getString(R.string.info_mail_verify_explain);
				case DONE:
					return context.getString(R.string.email_verity_completed);
				case ERROR:
					return context.getString(R.string.info_mail_verify_explain);
			}
		}
		return null;
	}

	public String getEmailAddress() {
		PersonalInfoModel info = LoginManager.getPersonalInfo();
		return info != null && !info.isEmailEmpty() ? info.email.address : "";
	}

	public int getButtonBackgroundColor() {
		return Color.parseColor(isFullyVerified() ? "#54f7ff" : "#1a000000");
	}

	public int getButtonTextColor() {
		return Color.parseColor(isFullyVerified() ? "#46465a" : "#6646465a");
	}

	/**
	 * An explicit TRUE hides the waiting state regardless of the stored status; null or FALSE
	 * falls through to the status check.
	 */
	public int getEmailWaitingVisibility(String email, @Nullable Boolean verified) {
		if(Boolean.TRUE.equals(verified)) return View.GONE;
		PersonalInfoModel info = LoginManager.getPersonalInfo();
		return info != null && !info.isEmailEmpty() && info.email.status == EmailModel.Status.WAITING ? View.VISIBLE : View.GONE;
	}

	/**
	 * With a stored email, the new-email row shows for any non-empty input unless it equals the
	 * stored address and that address is already DONE; without one, any non-empty input shows it.
	 * Length is checked before trimming, so input of only spaces still counts.
	 */
	public int getNewEmailVisibility(String email) {
		PersonalInfoModel info = LoginManager.getPersonalInfo();
		return info != null && !info.isEmailEmpty() ? ((
						email.length() != 0 && (!TextUtils.equals(info.email.address, email.trim()) || info.email.status != EmailModel.Status.DONE ) ? View.VISIBLE : View.GONE))
				: (email.length() != 0 ? View.VISIBLE : View.GONE);
	}

	public int getEmailVerifiedVisibility(String email) {
		PersonalInfoModel info = LoginManager.getPersonalInfo();
		return info != null && !info.isEmailEmpty() && TextUtils.equals(email.trim(), info.email.address) &&
				info.email.status == EmailModel.Status.DONE ? View.VISIBLE: View.GONE;
	}

	public int getAuthenticatedVisibility() {
		PersonalInfoModel info = LoginManager.getPersonalInfo();
		return info != null && info.authenticatedType != null && (info.authenticatedType == AuthenticationForPurchase.PARENT || info.authenticatedType == AuthenticationForPurchase.REAL_NAME ) ? View.VISIBLE :View.GONE;
	}

	public int getKoreaVisibility() {
		return ModelManager.INSTANCE.getInitModel().isKorea() ? View.VISIBLE : View.GONE;
	}

	/**
	 * Needs a DONE email; a birthday is required as well only when the init model reports Korea.
	 */
	public boolean isFullyVerified() {
		PersonalInfoModel info = LoginManager.getPersonalInfo();
		return info != null && !info.isEmailEmpty() && info.email.status == EmailModel.Status.DONE &&
				(!ModelManager.INSTANCE.getInitModel().isKorea() || !TextUtils.isEmpty(info.birthday));
	}

	/**
	 * Rejects input equal to the stored address while it is DONE or WAITING, so only an ERROR
	 * address can be sent again; anything else must match the platform email pattern.
	 */
	public boolean isValidNewEmail(String email) {
		if(TextUtils.isEmpty(email.trim())) return false;
		PersonalInfoModel info = LoginManager.getPersonalInfo();
		if(info != null && !info.isEmailEmpty() && TextUtils.equals(email.trim(), info.email.address) &&
				(info.email.status == EmailModel.Status.DONE || info.email.status == EmailModel.Status.WAITING)) {
			return false;
		}
		return Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
	}

	public String getRootTitle() {
		return context.getString(ModelManager.INSTANCE.getInitModel().isKorea() ? R.string.required_root_title2 : R.string.required_root_title3);
	}


	/**
	 * Reading info after the visibility check relies on getAuthenticatedVisibility having already
	 * rejected a null info.
	 */
	public String getAuthMessage() {
		PersonalInfoModel info = LoginManager.getPersonalInfo();
		if(getAuthenticatedVisibility() != View.VISIBLE) return "";
		if(info.authenticatedType == AuthenticationForPurchase.PARENT) {
			return context.getString(R.string.required_root_birth_minor_agreed);
		} else if(info.authenticatedType == AuthenticationForPurchase.REAL_NAME) {
			return context.getString(R.string.pc_verify_birth_noedit);
		}
		return "";
	}

	public Spanned getVerifiedUnderlineText() {
		String htmlText = "<font color='#00c6d3'><u>"+context.getString(R.string.required_email_verified_underline)+"</u></font>";
		return Build.VERSION.SDK_INT > Build.VERSION_CODES.M ? Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY) :
				Html.fromHtml(htmlText);
	}

	public int getEnabledVisibility() {
		return enabled.get() ? View.VISIBLE : View.GONE;
	}

	/**
	 * Null or zero is treated as no date and gives an empty string.
	 */
	public String formatDate(Long time) {
		return time == null || time == 0 ? "" : DateUtils.formatDateTime(context, time, DateUtils.FORMAT_ABBREV_MONTH|DateUtils.FORMAT_SHOW_DATE|DateUtils.FORMAT_SHOW_YEAR);
	}

	public String getBirthdayText() {
		PersonalInfoModel info = LoginManager.getPersonalInfo();
		return info != null && !TextUtils.isEmpty(info.birthday)? formatDate(info.getBirthdayTime()) : "";
	}

	/**
	 * Same mapping as getAuthMessage except that REAL_NAME uses a different string, and it applies
	 * only while enabled is set.
	 */
	public String getAgreementMessage() {
		if(enabled.get() && LoginManager.getPersonalInfo() != null) {
			if (LoginManager.getPersonalInfo().authenticatedType == AuthenticationForPurchase.PARENT) {
				return context.getString(R.string.required_root_birth_minor_agreed);
			} else if (LoginManager.getPersonalInfo().authenticatedType == AuthenticationForPurchase.REAL_NAME) {
				return context.getString(R.string.verify_birth_noedit);
			}
		}
		return "";
	}

	public Drawable getBirthdayIcon() {
		return ContextCompat.getDrawable(context, getBirthdayIconRes());
	}
	public int getBirthdayIconRes() {
		PersonalInfoModel info = LoginManager.getPersonalInfo();
		return info != null && !TextUtils.isEmpty(info.birthday) && !enabled.get() ? R.drawable.birthday_on : R.drawable.birthday;
	}

	/**
	 * A birthday time of zero counts as absent, the same rule formatDate uses.
	 */
	public Drawable getBirthdayIconFor(Long birthdayTime) {
		return ContextCompat.getDrawable(context, birthdayTime != null && birthdayTime != 0  && !enabled.get()? R.drawable.birthday_on : R.drawable.birthday);
	}

	public int getBirthdayBackgroundColor(Long birthdayTime) {
		return birthdayTime != null && birthdayTime !=  0 && !enabled.get() ? Color.parseColor("#54f7ff") : Color.parseColor("#1a000000");
	}

	public int getBirthdayTextColor(Long birthdayTime) {
		return birthdayTime != null && birthdayTime !=  0 && !enabled.get() ? Color.parseColor("#46465a") : Color.parseColor("#6646465a");
	}


}
