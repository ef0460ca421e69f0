package com.naver.vapp.ui.globaltab.more.purchased.viewmodel;

import android.app.Activity;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.vapp.R;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.shared.util.ContextUtil;
import com.naver.vapp.ui.globaltab.more.purchased.model.NoPurchasesMembershipModel;
import com.naver.vapp.ui.home.HomeActivity;

/**
 * Empty-state row for memberships; it opens store tab 0, the same tab the fanship empty state
 * uses.
 */
public class NoPurchasesMembershipViewModel extends ViewModel<NoPurchasesMembershipModel> {

	public void navigateToHomeTab() {
		// Outside HomeActivity the click is logged as an error and ignored.
		Activity activity = ContextUtil.INSTANCE.findActivity(getContext());
		if (activity instanceof HomeActivity) {
			HomeActivity homeActivity = (HomeActivity) activity;
			homeActivity.navigator.openStore(0);
		} else {
			LogManager.logError("NoPurchasesMembershipViewModel", "homeActivity is missing");
		}
	}

	public String getButtonText() {
		return getString(R.string.go_chplus_store);
	}

	public String getEmptyMessage() {
		return getString(R.string.my_buylist_chplus_empty) + "\n" +
				getString(R.string.buylist_empty_description_chplus);
	}
}
