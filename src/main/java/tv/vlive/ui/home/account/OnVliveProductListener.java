package tv.vlive.ui.home.account;

import com.naver.vapp.downloader.DownloadCommons;

/**
 * Load notification and a way to supply a download listener.
 */
public interface OnVliveProductListener {
	void onProductLoaded();
	void setDownloadListener(DownloadCommons.DownloadListener downloadListener);
}
