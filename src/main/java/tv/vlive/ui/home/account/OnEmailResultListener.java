package tv.vlive.ui.home.account;

/**
 * Result, link-status and password-completion callbacks for email setup.
 */
public interface OnEmailResultListener {
	void onEmailResult(int result, Object object);
	void onEmailStatusChanged(Boolean isEmailLinked);
	void onEmailPasswordDone(boolean isEnable);
}
