package com.naver.vapp.ui.globaltab.more.purchased.viewmodel;

import android.app.Activity;
import android.view.View;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.vapp.R;
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.shared.util.ContextUtil;
import com.naver.vapp.ui.globaltab.more.purchased.PurchasesChannelPlusPage;
import com.naver.vapp.ui.home.HomeActivity;

/**
 * Bottom row of the channel-plus purchase page; view arguments let layouts bind these as click
 * handlers.
 */
public class PurchasesChannelPlusViewModel extends ViewModel<PurchasesChannelPlusPage.EmptyBottomModel> {

	public void navigateToHome (View view) {
		Activity activity = ContextUtil.INSTANCE.findActivity(getContext());
		if (activity instanceof HomeActivity) {
			HomeActivity homeActivity = (HomeActivity) activity;
			// Goes to the home screen rather than a store tab; outside HomeActivity the click only
			// logs an error.
			homeActivity.navigator.openHome();
		} else {
			LogManager.logError("PurchasesChannelPlusViewModel", "homeActivity is missing");
		}
	}
	
	/**
	 * Both buttons only dismiss the dialog, so confirming has no further effect.
	 */
	public void showEditDialog(View v) {
		VDialogBuilder dialogBuilder = new VDialogBuilder (getContext());
		dialogBuilder.setNegativeButton(R.string.close, (dialog, which) -> {
			dialog.dismiss();
		})
				.setPositiveButton(R.string.move_ok, (dialog, which) -> {
					dialog.dismiss();
				})
				.setMessageRes(R.string.buylist_subscription_edit_select)
				.show();
	}
}
