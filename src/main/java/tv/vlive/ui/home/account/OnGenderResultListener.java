package tv.vlive.ui.home.account;

/**
 * Callback carrying a result code and an untyped payload.
 */
public interface OnGenderResultListener {
	void onGenderResult(int result, Object object);
}
