package tv.vlive.ui.home.account;

import com.naver.vapp.model.v2.v.sticker.StickerList;

/**
 * isLoaded tells whether the sticker list was fetched.
 */
public interface OnStickerPurchasesListener {
	void onStickerPurchasesLoaded(boolean isLoaded, StickerList stickerList);
}
