package tv.vlive.ui.home.account;

/**
 * Callback carrying a result code and an untyped payload.
 */
public interface OnNickNameResultListener {
	void onNickNameResult(int result, Object object);
}
