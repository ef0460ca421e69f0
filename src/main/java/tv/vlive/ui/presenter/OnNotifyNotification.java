package tv.vlive.ui.presenter;

/**
 * Callback carrying an on/off notification state.
 */
public interface OnNotifyNotification {

	void onNotify(boolean on);
}
