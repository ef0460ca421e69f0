package com.naver.vapp.ui.globaltab.more.purchased.viewmodel;

import android.text.TextUtils;
import android.view.View;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.vapp.model.store.Currency;
import com.naver.vapp.model.store.ItemPurchase;

import app.core.analytics.log.click.sender.ClickLogSender;

import java.text.NumberFormat;

/**
 * Shows one membership purchase; every ticket getter reads the first inventory entry and throws
 * when the list is empty.
 */
public class MembershipViewModel extends ViewModel<ItemPurchase> {

	public String getTicketTitle() {
		return getModel().ticketInventory.get(0).ticket.getTitle();
	}

	public String getExpiryText() {
		return "~ " + (getModel()).ticketInventory.get(0).ticketEndYmdt;
	}

	/**
	 * VCOIN prices drop the fraction and gain locale grouping, e.g. 1500.0 becomes "1,500"; other
	 * currencies keep the float text, e.g. "$ 4.99".
	 */
	public String getPriceText() {
		float price = (getModel()).purchasePrice;
		String priceStr;
		if (isVcoin()) {
			priceStr = String.valueOf(price);
			int associatedPointIndex = priceStr.indexOf(".");
			if (associatedPointIndex != -1) {
				priceStr = priceStr.substring(0, associatedPointIndex);
				// Truncates rather than rounds, so 9.9 VCOIN displays as 9.
				int priceInt = Integer.parseInt(priceStr);
				priceStr = NumberFormat.getInstance().format(priceInt);
			}
		} else {
			priceStr = String.valueOf(price);
			String currencySymbol =
					Currency.getSymbol(Currency.safeParsing(getModel().purchaseCurrency));
			priceStr = currencySymbol + " " + priceStr;
		}
		return priceStr;
	}

	public String getChannelName() {
		return getModel().ticketInventory.get(0).ticket.getData().channelName;
	}

	/**
	 * Matches the same literal status FanshipInventoryViewModel holds in AUTO_DELAY_STATUS.
	 */
	public boolean isAutoDelay() {
		return (this.getModel().userSubscribe != null)
				&& (TextUtils.equals(this.getModel().userSubscribe.subscribeStatus,
				"AUTO_DELAY"));
	}

	public boolean isVcoin() {
		return (Currency.safeParsing(this.getModel().purchaseCurrency) == Currency.VCOIN);
	}

	public boolean isFree() {
		return getModel().ticketInventory.get(0).ticket.getTicketPrice() == 0;
	}

	public void onChannelClick(View view) {
		ClickLogSender.getInstance().sendChannelClick(
				getModel().ticketInventory.get(0).ticket.getData().channelName);
	}
}
