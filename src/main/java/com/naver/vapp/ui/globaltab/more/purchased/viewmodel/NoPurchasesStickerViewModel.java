package com.naver.vapp.ui.globaltab.more.purchased.viewmodel;

import android.app.Activity;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.vapp.R;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.shared.util.ContextUtil;
import com.naver.vapp.ui.globaltab.more.purchased.model.NoPurchasesStickerModel;
import com.naver.vapp.ui.home.HomeActivity;

/**
 * Empty-state row for stickers; its button opens store tab 3.
 */
public class NoPurchasesStickerViewModel extends ViewModel<NoPurchasesStickerModel> {

	public void navigateToHomeTab() {
		// If no HomeActivity is found, the tap only logs an error and does nothing else.
		Activity activity = ContextUtil.INSTANCE.findActivity(getContext());
		if (activity instanceof HomeActivity) {
			HomeActivity homeActivity = (HomeActivity) activity;
			homeActivity.navigator.openStore(3);
		} else {
			LogManager.logError("NoPurchasesStickerViewModel", "homeActivity is missing");
		}
	}

	public String getButtonText() {
		return getString(R.string.go_sticker_store);
	}

	public String getEmptyMessage() {
		return getString(R.string.my_buylist_stickers_empty) + "\n" +
				getString(R.string.buylist_empty_description_stickers);
	}
}
