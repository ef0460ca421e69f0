package tv.vlive.ui.viewmodel;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.vapp.model.v2.store.Currency;
import com.naver.vapp.model.v2.store.ItemPurchase;

import java.text.NumberFormat;

import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.ui.home.fanship.detail.FanshipDetailFragment;
import tv.vlive.ui.home.navigation.Screen;

/**
 * Purchase row; each getter reads the first ticket inventory entry, so the list must not be empty.
 */
public class MembershipViewModel extends ViewModel<ItemPurchase> {

    public MembershipViewModel() {
    }

    public String getTicketTitle() {
        return getModel().ticketInventory.get(0).ticket.title;
    }

    public String getTitle() {
        return getModel().ticketInventory.get(0).ticket.data.channelName;
    }

    public String getExpiryText() {
        // Prefixes "~ " to mark an end date, for example "~ 2020.01.01" when that is the raw
        // value.
        return "~ " + getModel().ticketInventory.get(0).ticketEndYmdt;
    }

    public String getPriceText() {
        float price = getModel().purchasePrice;
        String priceText;
        // VCOIN prices are shown as grouped whole numbers. For example, 1500.0 becomes "1500",
        // which is then formatted as "1,500" in an English locale.
        if (isVcoinPurchase()) {
            String vcoinPriceStr = String.valueOf(price);
            int decimalIndex = vcoinPriceStr.indexOf(".");
            if (decimalIndex != -1) {
                String tempPriceStr = vcoinPriceStr.substring(0, decimalIndex);
                // The fraction is dropped, not rounded, so 9.9 shows as 9.
                int priceInt = Integer.parseInt(tempPriceStr);
                vcoinPriceStr = NumberFormat.getInstance().format(priceInt);
            }

            priceText = vcoinPriceStr;
        } else {
            String priceTextStr = String.valueOf(price);
            String priceSymbol = Currency.getSymbol(Currency.safeParsing(getModel().purchaseCurrency));
            // Other currencies keep the raw float text, for example "$ 4.99".
            priceText = priceSymbol + " " + priceTextStr;
        }
        return priceText;
    }


    public boolean isAutoRenewDelayed() {
        // A missing subscription counts as not delayed.
        return getModel().userSubscribe != null && TextUtils.equals(getModel().userSubscribe.subscribeStatus, "AUTO_DELAY");
    }

    public boolean isVcoinPurchase() {
        return Currency.safeParsing(getModel().purchaseCurrency) == Currency.VCOIN;
    }

    public boolean isFreeTicket() {
        return getModel().ticketInventory.get(0).ticket.ticketPrice == 0;
    }

    public void onChannelClick(View view) {
        Bundle args = FanshipDetailFragment.createArgs(getModel().ticketInventory.get(0).ticket.data.channelSeq);
        Screen.FanshipDetail.pushWithBundle(view.getContext(), args);
        AnalyticsLogger.getInstance().logFanshipChannelClick(getModel().ticketInventory.get(0).ticket.data.channelName);
    }
}
