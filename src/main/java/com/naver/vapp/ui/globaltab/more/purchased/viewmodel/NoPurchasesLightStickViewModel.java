package com.naver.vapp.ui.globaltab.more.purchased.viewmodel;

import android.app.Activity;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.vapp.R;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.shared.util.ContextUtil;
import com.naver.vapp.ui.globaltab.more.purchased.model.NoPurchasesLightStickModel;
import com.naver.vapp.ui.home.HomeActivity;

/**
 * Empty-state row for light sticks; its button opens store tab 2.
 */
public class NoPurchasesLightStickViewModel extends ViewModel<NoPurchasesLightStickModel> {

	public void navigateToHomeTab() {
		// If no HomeActivity is found, the tap only logs an error.
		Activity activity = ContextUtil.INSTANCE.findActivity(getContext());
		if (activity instanceof HomeActivity) {
			HomeActivity homeActivity = (HomeActivity) activity;
			homeActivity.navigator.openStore(2);
		} else {
			LogManager.logError("NoPurchasesLightStickViewModel", "homeActivity is missing");
		}
	}

	public String getButtonText() {
		return getString(R.string.my_lightstick_empty_btn);
	}

	public String getEmptyMessage() {
		return getString(R.string.purchase_lightstick_empty);
	}
}
