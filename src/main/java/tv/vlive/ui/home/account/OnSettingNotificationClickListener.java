package tv.vlive.ui.home.account;

/**
 * Receives the new checked state of the toggle.
 */
public interface OnSettingNotificationClickListener {
	void onNotificationSettingChanged(boolean isChecked);
}
