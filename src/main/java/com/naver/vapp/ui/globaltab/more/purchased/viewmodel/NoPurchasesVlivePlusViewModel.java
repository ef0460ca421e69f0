package com.naver.vapp.ui.globaltab.more.purchased.viewmodel;

import android.app.Activity;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.vapp.R;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.shared.util.ContextUtil;
import com.naver.vapp.ui.globaltab.more.purchased.model.NoPurchasesVlivePlusModel;
import com.naver.vapp.ui.home.HomeActivity;

/**
 * Empty-state row for premium video purchases; its button opens store tab 1.
 */
public class NoPurchasesVlivePlusViewModel extends ViewModel<NoPurchasesVlivePlusModel> {

	public void navigateToHomeTab() {
		Activity activity = ContextUtil.INSTANCE.findActivity(getContext());
		if (activity instanceof HomeActivity) {
			HomeActivity homeActivity = (HomeActivity) activity;
			homeActivity.navigator.openStore(1);
		} else {
			LogManager.logError("NoPurchasesVlivePlusViewModel", "homeActivity is missing");
		}
	}

	public String getButtonText() {
		return getString(R.string.go_video_store);
	}

	public String getEmptyMessage() {
		// The title string is reused as the first line of the message, so it appears in both
		// places.
		return getString(R.string.my_buylist_empty) + "\n" +
				  getString(R.string.buylist_empty_description_premium);
	}
	
	public String getEmptyTitle() {
		return getString (R.string.my_buylist_empty);
	}
}
