package tv.vlive.ui.viewmodel;

import android.text.TextUtils;
import android.view.View;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.support.presenteradapter.ViewModelConfig;
import com.naver.support.util.ListUtils;
import com.naver.vapp.R;
import com.naver.vapp.model.v2.store.TicketSaleStatus;
import com.naver.vapp.utils.TimeUtils;

import java.util.Date;

import tv.vlive.ui.model.RelatedTicket;
import tv.vlive.ui.model.TicketPriceExKt;

@ViewModelConfig(
        layoutResId = R.layout.view_product_ticket,
        modelClass = RelatedTicket.class
)
public class TicketViewModel extends ViewModel<RelatedTicket> {

    //region ui logic operations
    public boolean hasRental() {
        return model.ticket.data.containsRental;
    }

    public boolean isVcoinPayment() {
        return isOnSale() && TicketPriceExKt.getCurrency(model.ticket, model.userCoin).equalsIgnoreCase("VCOIN");
    }

    public String getThumbUrl() {
        return model.ticket.thumbUrl;
    }

    public String getTitle() {
        return model.ticket.title;
    }

    public String getPriceText() {
        if (isOnSale()) {
            // A negative ticketPrice shows no price even while on sale.
            return model.ticket.ticketPrice < 0 ? "" : TicketPriceExKt.getPriceText(model.ticket, model.userCoin);
        }
        // When not on sale, a redeem code on the first related coupon outranks the no-sale text.
        if (!ListUtils.isEmpty(model.ticket.relatedCoupons) && model.ticket.relatedCoupons.get(0).hasRedeemCode) {
            return getString(R.string.code_product_store);
        }
        return getString(R.string.no_sale);
    }

    public String getPriceLabel() {
        return TicketPriceExKt.getOriginalPriceText(model.ticket, model.userCoin);
    }

    public String getDiscountRateText() {
        // The raw rate is printed unformatted, so a rate of 0 reads "0%"; getDiscountVisibility
        // hides it in that case.
        return model.ticket.ticketPriceDcRate + "%";
    }

    public int getVideoCount() {
        return model.ticket.data.getVideoCount();
    }

    public int getDiscountVisibility() {
        return isOnSale() && model.ticket.ticketPriceDcRate > 0 ? View.VISIBLE : View.GONE;
    }

    public Date getStartDate() {
        // Rental tickets have no start date; an empty string gives null, and text parseDateOrNow
        // cannot parse falls back to now.
        return hasRental() || TextUtils.isEmpty(model.ticket.data.startDate) ? null :
                TimeUtils.parseDateOrNow(model.ticket.data.startDate);
    }

    /**
     * Same rule as getStartDate, applied to endDate.
     */
    public Date getEndDate() {
        return hasRental() || TextUtils.isEmpty(model.ticket.data.endDate) ? null :
                TimeUtils.parseDateOrNow(model.ticket.data.endDate);
    }

    public boolean isOnSale() {
        return model.ticket.saleStatus == TicketSaleStatus.SALE;
    }
    //endregion
}
