package tv.vlive.ui.home.account;

/**
 * Result plus separate success and cancel notifications.
 */
public interface OnPhoneResultListener {
	void onPhoneResult(int result, Object object);
	void onPhoneSuccess();
	void onPhoneCancelled();
}
