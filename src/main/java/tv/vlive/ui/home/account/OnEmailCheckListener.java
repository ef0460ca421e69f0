package tv.vlive.ui.home.account;

/**
 * Reports validity and duplication first, then signals completion.
 */
public interface OnEmailCheckListener {
	void onEmailChecked(boolean isValid, boolean isDuplicated);
	void onEmailCheckDone();
}
