package tv.vlive.ui.home.account;

/**
 * Implemented by PasswordCheckFragment, which acts only on true.
 */
public interface OnPassWordCheckListener {
	void onPasswordChecked(boolean isPasswordChecked);
}
