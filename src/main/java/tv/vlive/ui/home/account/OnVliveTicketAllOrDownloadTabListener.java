package tv.vlive.ui.home.account;

public interface OnVliveTicketAllOrDownloadTabListener {
	/**
	 * Values passed to onTabSelected.
	 */
	int TAB_ALL = 0;
	int TAB_DOWNLOAD = 1;
	void onTabSelected(int idx);
}
