package tv.vlive.ui.viewmodel.uke;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.naver.support.zenrorex.UkeViewModel;
import com.naver.vapp.R;
import com.naver.vapp.model.v2.store.TicketInventory;
import com.naver.vapp.model.v2.store.TicketSaleType;
import com.naver.vapp.utils.CurrencyUtils;
import com.naver.vapp.utils.TimeUtils;

import java.util.Date;

import tv.vlive.model.Channelplus;
import tv.vlive.ui.home.fanship.detail.FanshipDetailFragment;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.model.FanshipInventory;

/**
 * Binds one owned ticket inventory entry. An auto-delay subscription state takes precedence over
 * expiry for the status text and color.
 */
public class FanshipInventoryViewModel extends UkeViewModel<FanshipInventory> {
    /**
     * Subscribe status value that marks an auto-delayed subscription.
     */
    private static final String AUTO_DELAY_STATUS = "AUTO_DELAY";

    private String formatStartDate(String date) {
        Date startDateTime = TimeUtils.parseDashDateTimeFlexible(date);
        return TimeUtils.formatDotDateLocale(startDateTime);
    }

    private String formatStartDateTime(String date) {
        Date startDateTime = TimeUtils.parseDashDateTimeFlexible(date);
        return TimeUtils.formatDateTimeForDisplay(startDateTime);
    }

    private String formatEndDate(String date) {
        Date endDateTime = TimeUtils.parseDashDateTimeFlexible(date);
        return TimeUtils.formatDotDateLocale(endDateTime);
    }

    private String formatEndDateTime(String date) {
        Date endDateTime = TimeUtils.parseDashDateTimeFlexible(date);
        return TimeUtils.formatDateTimeForDisplay(endDateTime);
    }

    private boolean hasBundleType() {
        return getTicketInventory().ticket.data != null
            && getTicketInventory().ticket.data.fanshipBundleType != null;
    }

    @ColorInt
    public int getTextColor() {
        int colorId = isSubscribeAutoDelay()
                ? R.color.pending_text_color
                : isExpired() ? R.color.expired_text_color : R.color.active_text_color;
        return ContextCompat.getColor(context(), colorId);
    }

    @NonNull
    public String getStatusText() {
        int txtId = isSubscribeAutoDelay()
                ? R.string.google_chplus_pending
                : isExpired() ? R.string.expired : R.string.membership_active;
        return context().getString(txtId);
    }

    public String getImageUrl() {
        return getTicketInventory().ticket.imageUrl;
    }

    public String getPrice() {
        return CurrencyUtils.getInstance().formatTicketPrice(getTicketInventory().ticket);
    }

    public String getTicketTitle() {
        return getTicketInventory().ticket.title == null ? "" : getTicketInventory().ticket.title;
    }

    public boolean isExpired() {
        Date nowDate = new Date(System.currentTimeMillis());
        // The EXPIRE status wins even when the end date is still in the future; otherwise expiry
        // is decided by comparing now with the parsed end date.
        Date endDate = TimeUtils.parseDashDateTimeFlexible(getTicketInventory().ticketEndYmdt);

        if (getTicketInventory().ticketInventoryStatus != null) {
            if (getTicketInventory().ticketInventoryStatus == TicketInventory.Status.EXPIRE) {
                return true;
            }
        }

        return nowDate.after(endDate);
    }

    public boolean isUpcoming() {
        Date nowDate = new Date(System.currentTimeMillis());
        Date startDate = TimeUtils.parseDashDateTimeFlexible(getTicketInventory().ticketStartYmdt);

        // Upcoming is decided only by the start date; the inventory status does not change the
        // result.
        if (nowDate.before(startDate)) return true;

        if (getTicketInventory().ticketInventoryStatus != null) {
            if (getTicketInventory().ticketInventoryStatus == TicketInventory.Status.NORMAL) {
            }
        }

        return false;
    }

    @NonNull
    public String getPeriodText() {
        if (!hasBundleType()) return "";

        String startDateTime = getTicketInventory().ticket.data.startDate;
        String endDateTime = getTicketInventory().ticket.data.endDate;

        // OFFICIAL shows "start~end" as dates. ONGOING season or pay-now subscriptions show
        // "start~" from the inventory start time; other ONGOING tickets show "~end". Unlisted
        // types show nothing.
        switch (getTicketInventory().ticket.data.fanshipBundleType) {
            case OFFICIAL: {
                return String.format("%s~%s", formatStartDate(startDateTime), formatEndDate(endDateTime));
            }
            case ONGOING: {
                if (TicketSaleType.SEASON == getTicketInventory().ticket.ticketSaleType
                        || TicketSaleType.SUBSCRIBE_PERIOD_PAYNOW == getTicketInventory().ticket.ticketSaleType) {
                    return String.format("%s~", formatStartDateTime(getTicketInventory().ticketStartYmdt));
                } else {
                    return String.format("~%s", formatEndDateTime(endDateTime));
                }
            }

            default:
                return "";
        }
    }

    @NonNull
    public String getMonthlyBillingSuffix() {
        return String.format("/ %s", context().getString(R.string.recurring_billing_month));
    }

    public String getDescription() {
        return getTicketInventory().ticket.description;
    }

    public TicketInventory getTicketInventory() {
        FanshipInventory inventory = model();
        return inventory.inventory;
    }

    public void openFanshipDetail() {
        int channelSeq = getTicketInventory().ticket.data.channelSeq;
        // A negative channel sequence means there is no detail page to open, so the call does
        // nothing.
        if (channelSeq < 0) {
            return;
        }

        Bundle bundle = FanshipDetailFragment.createArgs(channelSeq);
        Screen.FanshipDetail.pushWithBundle(context(), bundle);
    }

    public boolean isSubscribeAutoDelay() {
        FanshipInventory inventory = model();
        return inventory.inventory.userSubscribe != null
                && TextUtils.equals(inventory.inventory.userSubscribe.subscribeStatus, AUTO_DELAY_STATUS);
    }

    public boolean isVcoinPurchasable() {
        boolean isVcoin = getTicketInventory().ticket.ticketPriceCurrency.equalsIgnoreCase("VCOIN");
        // A price of exactly 0 counts as not purchasable.
        boolean priceEnabled = getTicketInventory().ticket.ticketPrice != 0.0F;
        return !isSubscribeAutoDelay() && priceEnabled && isVcoin;
    }

    public boolean isAvailable() {
        FanshipInventory inventory = model();
        // Returns the inverse of the model's available flag.
        return !inventory.available;
    }


    public boolean hasTitle() {
        return getTicketInventory().ticket.title != null;
    }

    public boolean isExternalPayable() {
        // Payable externally only when the price is not in VCOIN, the platform is not a
        // direct-payment type, and the subscription is not in auto-delay.
        boolean enabled = !"VCOIN".equalsIgnoreCase(getTicketInventory().ticket.ticketPriceCurrency)
                && !Channelplus.Item.Platform.isDirectPaymentType(getTicketInventory().ticket.platformType);
        return !isSubscribeAutoDelay() && enabled;
    }
}
