package tv.vlive.ui.viewmodel;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.vapp.R;
import com.naver.vapp.utils.CurrencyUtils;

import java.text.NumberFormat;

import tv.vlive.model.Channelplus;

public class ChannelplusItemViewModel extends ViewModel<Channelplus.Item> {

    public int getPurchasedVisibility() {
        return model.purchased ? View.VISIBLE : View.GONE;
    }

    public int getPlatformVisibility() {
        // Fan-club items and items on an unknown platform hide the platform label.
        return model.platformType != Channelplus.Item.Platform.Unknown && !model.fanclub ? View.VISIBLE : View.GONE;
    }

    public int getPurchaseButtonVisibility() {
        // The regular purchase button needs the item to be unpurchased, not a fan-club item, not
        // IAB, and on a known platform; IAB items use their own button below.
        return !model.purchased && !model.fanclub
                && model.paymentType != Channelplus.Item.Payment.IAB
                && model.platformType != Channelplus.Item.Platform.Unknown
                ? View.VISIBLE : View.GONE;
    }

    public int getIabButtonVisibility() {
        // Unlike the regular button, IAB shows even for fan-club items.
        return !model.purchased && model.paymentType == Channelplus.Item.Payment.IAB && model.platformType != Channelplus.Item.Platform.Unknown
                ? View.VISIBLE : View.GONE;
    }

    public String getDesc() {
        return model.desc;
    }

    public int getDescVisibility() {
        return TextUtils.isEmpty(model.desc) ? View.GONE : View.VISIBLE;
    }

    public int getDividerVisibility() {
        return model.isLast ? View.GONE : View.VISIBLE;
    }

    public int getButtonColor() {
        // Any purchase code other than PURCHASABLE greys the button, whatever the payment type.
        if (model.purchaseCode != Channelplus.Item.PurchaseCode.PURCHASABLE) {
            return Color.parseColor("#66464657");
        } else {
            return model.paymentType == Channelplus.Item.Payment.Coin ? Color.parseColor("#00c5d4") : Color.parseColor("#ff0070");
        }
    }

    public int getButtonTextRes() {
        // Coin items read as a one-time buy; every other payment type reads as a subscription.
        if (model.paymentType == Channelplus.Item.Payment.Coin) {
            return R.string.buy;
        }
        return R.string.subscribe;
    }

    public String getRecurringBillingText() {
        return String.format("/ %s", context.getString(R.string.recurring_billing_month));
    }

    public String getPriceText() {
        // Symbol plus a locale-grouped number; for example, 1200 formats as "1,200" in an English
        // locale.
        return CurrencyUtils.getInstance2().getCurrencySymbol(model.currency) + NumberFormat.getInstance().format(model.price);
    }

    /**
     * The coin price block: shown for tickets paid with coins.
     */
    public int getLeftLayoutVisibility() {
        return model.paymentType == Channelplus.Item.Payment.Coin ? View.VISIBLE : View.GONE;
    }

    /**
     * The block of the other payment types (subscriptions): shown when the coin block is not.
     */
    public int getRightLayoutVisibility() {
        return model.paymentType == Channelplus.Item.Payment.Coin ? View.GONE : View.VISIBLE;
    }

    public String getLabelText() {
        return model.title;
    }

    public int getLabelVisibility() {
        return TextUtils.isEmpty(model.title) ? View.GONE : View.VISIBLE;
    }

    public int getCountVisibility() {
        return getPurchasedVisibility();
    }

    public String getDateText() {
        return model.saleStatusDetail;
    }

}
