package com.naver.vapp.ui.globaltab.more.purchased.viewmodel;

import android.app.Activity;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.vapp.R;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.shared.util.ContextUtil;
import com.naver.vapp.ui.globaltab.more.purchased.model.NoPurchasesFanshipModel;
import com.naver.vapp.ui.home.HomeActivity;

/**
 * Empty-state row for the fanship list; its button opens store tab 0.
 */
public class NoPurchasesFanshipViewModel extends ViewModel<NoPurchasesFanshipModel> {

	public void navigateToHomeTab() {
		// The context may not belong to HomeActivity; the error is then only logged and nothing
		// happens.
		Activity activity = ContextUtil.INSTANCE.findActivity(getContext());
		if (activity instanceof HomeActivity) {
			HomeActivity homeActivity = (HomeActivity) activity;
			homeActivity.navigator.openStore(0);
		} else {
			LogManager.logError("NoPurchasesVlivePlusItemException", "homeActivity is missing");
		}
	}

	public String getButtonText() {
		return getString(R.string.go_fanship_store);
	}

	public String getEmptyMessage() {
		return getString(R.string.my_buylist_no_fanship_subscription) + " " + getString(R
				.string.buylist_empty_description_fanship);
	}
}
