package tv.vlive.ui.home.account;

/**
 * Fired when the download tab is chosen.
 */
public interface OnVliveTicketDownloadTabListener {
	void onDownloadTabSelected();
}
