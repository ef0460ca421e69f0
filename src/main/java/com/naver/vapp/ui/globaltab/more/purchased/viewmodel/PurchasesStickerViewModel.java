package com.naver.vapp.ui.globaltab.more.purchased.viewmodel;

import android.view.View;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.vapp.model.store.sticker.StickerList;

/**
 * Sticker pack row. Setting isDownloadSuppressed shows the ready view even for packs not
 * downloaded.
 */
public class PurchasesStickerViewModel extends ViewModel<StickerList> {
	public boolean isDownloadSuppressed = false;

	/**
	 * Throws if the pack has no stickers.
	 */
	public String getFirstStickerName() {
		return model.getVStoreStickers().get(0).getName();
	}
	
	public String getPackTitleText() {
		return model.getPackTitle();
	}
	
	public boolean isAnimated () {
		return model.getAnimationYn();
	}
	
	/**
	 * The ready view and the downloading view are always opposite; the downloading flag never
	 * changes either one.
	 */
	public int getReadyViewVisibility () {
		return (model.isDownloaded() || (isDownloadSuppressed == true)) ?
				View.VISIBLE : (model.isDownloading() ? View.GONE : View.GONE);
	}
	
	public int getDownloadingViewVisibility () {
		return (model.isDownloaded() || (isDownloadSuppressed == true)) ?
				View.GONE : (model.isDownloading() ? View.VISIBLE : View.VISIBLE);
	}
}
