package com.naver.vapp.ui.globaltab.more.store.vliveplus.uke;

import android.text.TextUtils;
import android.view.View;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.support.presenteradapter.ViewModelConfig;
import com.naver.vapp.R;
import com.naver.vapp.base.util.TicketPriceExKt;
import com.naver.vapp.model.store.RelatedTicket;
import com.naver.vapp.model.store.TicketSaleStatus;
import com.naver.vapp.shared.util.ListUtils;
import com.naver.vapp.shared.util.TimeUtils;

import java.util.Date;

/**
 * Binds a RelatedTicket to a compact ticket row, using the ticket's own sale status and price.
 */
@ViewModelConfig(layoutResId = R.layout.Jh, modelClass = RelatedTicket.class)
public class TicketUkeBinder extends ViewModel<RelatedTicket> {

    public boolean isOnSale() {
        return model.ticket.getSaleStatus() == TicketSaleStatus.SALE;
    }

    public String getThumbnailUrl() {
        return model.ticket.getThumbUrl();
    }

    public String getTitle() {
        return model.ticket.getTitle();
    }

    public String getPriceText() {
        if (isOnSale()) {
            // A negative ticket price while on sale yields no price text rather than a formatted
            // value.
            if (model.ticket.getTicketPrice() < 0) {
                return "";
            }

            return TicketPriceExKt.getPriceText(model.ticket, context, model.userCoin);
        }

        // Off sale, a redeem-code coupon on the first related coupon replaces the price with the
        // redeem text.
        if (!ListUtils.isEmptyOrNull(model.ticket.getRelatedCoupons())
                && model.ticket.getRelatedCoupons().get(0).getHasRedeemCode()) {
            return getString(R.string.Ta);
        }

        return getString(R.string.fz);
    }

    public String getPriceDisplay() {
        return TicketPriceExKt.getOriginalPriceText(model.ticket, context, model.userCoin);
    }

    public int getDiscountVisibility() {
        return isOnSale() && model.ticket.getTicketPriceDcRate() > 0 ? View.VISIBLE : View.GONE;
    }

    public String getDiscountRateText() {
        // The rate is appended without locale formatting, unlike the per-episode discount text in
        // TicketInfoUkeBinder.
        return model.ticket.getTicketPriceDcRate() + "%";
    }

    public int getVideoCount() {
        return model.ticket.getData().getVideoCount();
    }

    public boolean isCoinPrice() {
        return isOnSale() && TicketPriceExKt.getCurrency(model.ticket, model.userCoin)
                .equalsIgnoreCase("VCOIN");
    }

    public boolean isRental() {
        return model.ticket.getData().containsRental;
    }

    public Date getStartDate() {
        // Rental tickets never show a validity period, so both dates are null for them.
        if (isRental()) {
            return null;
        }
        // An empty or null date string gives null; other strings go through parseDateOrNow.
        return TextUtils.isEmpty(model.ticket.getData().startDate) ?
                null : TimeUtils.parseDateOrNow(model.ticket.getData().startDate);
    }

    public Date getEndDate() {
        if (isRental()) {
            return null;
        }
        return TextUtils.isEmpty(model.ticket.getData().endDate) ?
                null : TimeUtils.parseDateOrNow(model.ticket.getData().endDate);
    }
}
