package com.naver.vapp.ui.channeltab.fanshipplus.uke;

import android.text.TextUtils;

import com.naver.support.zenrorex.UkeViewModel;
import com.naver.vapp.model.store.TicketSaleType;
import com.naver.vapp.model.store.fanshipplus.FanshipPlusBundle;
import com.naver.vapp.model.store.fanshipplus.FanshipPlusTicket;
import com.naver.vapp.model.store.fanshipplus.FanshipPlusTrade;
import com.naver.vapp.model.store.fanshipplus.FanshipPlusUserRightInventory;
import com.naver.vapp.shared.manager.LoginManager;
import com.naver.vapp.shared.util.ListUtils;
import com.naver.vapp.shared.util.TimeUtils;

import java.util.Date;

/**
 * Presents one FanshipPlusBundle in the membership info row.
 */
public class MyFanshipInfoViewModel extends UkeViewModel<FanshipPlusBundle> {
    public String getFanshipName() {
        return model().getName();
    }

    public String getBadgeText() {
        // Non-official bundles always show the fixed "Premium" badge.
        return model().getOfficialFanClub() ? model().getBadge() : "Premium";
    }

    public String getBonusPeriod() {
        long bonusEndAt = model().getBonusEndAt();
        // Empty unless bonus time is used and an end time is set; for example "/ ~ " followed by
        // the formatted date.
        return (!model().getUseBonusTime() || bonusEndAt <= 0) ? "" : "/ ~ " + formatDate(Long.valueOf(bonusEndAt));
    }

    public String getCardImage() {
        return model().getCardImg();
    }

    public String formatDate(Long time) {
        return TimeUtils.formatDate(context(), new Date(time.longValue()));
    }

    public String getPeriodText() {
        // No trades gives an empty period for every type, before the type switch is reached.
        if (ListUtils.isEmptyOrNull(model().getTrades())) {
            return "";
        }
        switch (model().getType()) {
            case OFFICIAL:
                return String.format("%s - %s", new Object[]{formatDate(Long.valueOf(model().getStartAt())), formatDate(Long.valueOf(model().getEndAt()))});
            case ONGOING:
                // Only the first trade is read for an ongoing membership.
                FanshipPlusTrade fanshipPlusTrade = model().getTrades().get(0);
                FanshipPlusTicket ticket = fanshipPlusTrade.getTicket();
                FanshipPlusUserRightInventory userRightInventory = fanshipPlusTrade.getUserRightInventory();
                if (ticket == null || userRightInventory == null) {
                    return "";
                }
                // Season and pay-now period tickets show an open start ("start -"); other sale
                // types show only an end date with time ("- end").
                return (TicketSaleType.SEASON == ticket.getTicketSaleType() || TicketSaleType.SUBSCRIBE_PERIOD_PAYNOW == ticket.getTicketSaleType()) ? String.format("%s -", new Object[]{formatStartDate(Long.valueOf(userRightInventory.getRightStartAt()))}) : String.format("- %s", new Object[]{formatEndDate(Long.valueOf(userRightInventory.getRightEndAt()))});
            default:
                return "";
        }
    }

    public String formatEndDate(Long endDate) {
        return TimeUtils.formatDateTime(context(), new Date(endDate.longValue()));
    }

    public String formatStartDate(Long startDate) {
        return TimeUtils.formatDate(context(), new Date(startDate.longValue()));
    }

    public String getLoginId() {
        return LoginManager.getUserCode();
    }

    public boolean hasCardImage() {
        return !TextUtils.isEmpty(getCardImage());
    }

    public boolean hasMultipleTrades() {
        // Throws if the trade list is null, unlike getPeriodText which checks it first.
        return model().getTrades().size() >= 2;
    }

    public boolean hasSingleTrade() {
        return !hasMultipleTrades();
    }
}
