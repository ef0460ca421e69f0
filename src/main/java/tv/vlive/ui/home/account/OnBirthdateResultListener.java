package tv.vlive.ui.home.account;

/**
 * Callback carrying a result code and an untyped payload.
 */
public interface OnBirthdateResultListener {
	void onBirthdateResult(int result, Object object);
}
