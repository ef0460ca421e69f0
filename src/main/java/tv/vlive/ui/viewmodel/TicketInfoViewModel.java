package tv.vlive.ui.viewmodel;

import android.view.View;
import android.widget.LinearLayout;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.support.presenteradapter.ViewModelConfig;
import com.naver.support.util.DimensionUtils;
import com.naver.support.util.ListUtils;
import com.naver.vapp.R;
import com.naver.vapp.model.v2.store.Product;
import com.naver.vapp.model.v2.store.Ticket;
import com.naver.vapp.model.v2.store.TicketMeta;

import java.text.NumberFormat;
import java.util.Date;

import tv.vlive.ui.model.ProductPriceExKt;
import tv.vlive.ui.model.TicketInfo;
import tv.vlive.ui.model.TicketPriceExKt;

@ViewModelConfig(
		layoutResId = R.layout.view_product_ticket_info,
		modelClass = TicketInfo.class
)
public class TicketInfoViewModel extends ViewModel<TicketInfo> {

    public int getDisplayType() {
        return model.videoCount;
    }

    public boolean hasRental() {
        return getTicket().data.containsRental;
    }

    public boolean isVcoinPayment() {
        return isPriceAvailable() && model.priceLabel.equalsIgnoreCase("VCOIN");
    }

    public boolean isFanshipCoupon() {
        return model.ticket.data.fanshipCoupon;
    }

    public int getNoRightsVisibility() {
        // Shown only when the ticket has no rental, is on sale, and the user lacks the right to at
        // least one related product.
        return !hasRental() && !model.ticket.hasAllRelatedProductsRight() && model.onSale ? View.VISIBLE : View.GONE;
    }

    public boolean shouldShowNotice() {
        return model.hasRights && !hasRental();
    }

    public int getBadgeType() {
        return model.coinTotal;
    }

    public String getDiscountRateText() {
        // Rental tickets take their rate from dcAmountPerEpisode; a rate of zero or below gives an
        // empty string.
        if (hasRental()) {
            int discountRate = getTicket().data.dcAmountPerEpisode;
            return discountRate > 0 ? NumberFormat.getInstance().format(discountRate) + percentSign : "";
        }
        return model.discountRate > 0 ? NumberFormat.getInstance().format(model.discountRate) + percentSign : "";
    }

    public int getDiscountVisibility() {
        // Matches getDiscountRateText: a rental shows a positive per-episode rate, otherwise a
        // positive rate when the price is available.
        return (hasRental() && getTicket().data.dcAmountPerEpisode > 0) ||
                (isPriceAvailable() && model.discountRate > 0) ? View.VISIBLE : View.GONE;
    }

    public Date getSaleDate() {
        return model.endDate;
    }

    public Product getProduct() {
        return model.previewProduct;
    }

    public String getTitle() {
        return model.title;
    }

    public String getFreeNumberText() {
        int freeVideoCount = getFreeVideoCount();
        return context.getString(freeVideoCount > 1 ? R.string.series_free_number_p : R.string.series_free_number_s,
                freeVideoCount);
    }

    public boolean isJoinEventAvailable() {
        return model.ticket.hasJoinEvent();
    }

    //region ui logic operations
    public String getSubtitle() {
        return model.imageUrl;
    }

    public boolean isHighlighted() {
        return model.hasPeriod;
    }

    public boolean shouldShowRentalNotice() {
        return model.hasPreview && !hasRental();
    }

    public boolean isPriceAvailable() {
        // For rentals a negative pricePerEpisode means no price; zero still counts as available.
        if (hasRental()) {
            return getTicket().data.pricePerEpisode >= 0;
        }

        return model.onSale;
    }

    public String getPriceText() {
        if (hasRental()) {
            // Rental prices come from the first related product, so that list must not be empty
            // when pricePerEpisode is zero or more.
            return model.ticket.data.pricePerEpisode < 0 ? "" :
                    ProductPriceExKt.getOriginalPriceText(model.ticket.relatedProducts.get(0), model.userCoin);
        }
        return TicketPriceExKt.getOriginalPriceText(model.ticket, model.userCoin);
    }

    public String getRentalCountText() {
        int rentalVideoCount = getTicket().data.rentalVideoCount;
        return context.getString(rentalVideoCount > 1 ? R.string.series_ea_number_p : R.string.series_ea_number_s,
                rentalVideoCount);
    }

    @Override
    public void onBind() {
        super.onBind();
        updateBottomMargin();
    }

    public String getPriceLabel() {
        Ticket ticket = getTicket();
        // Order matters: a sellable price wins, then a redeem code on the first coupon, then the
        // no-sale text.
        if (isPriceAvailable()) {
            if (hasRental()) {
                return ticket.data.pricePerEpisode >= 0
						? ProductPriceExKt.getPriceText(ticket.relatedProducts.get(0), model.userCoin) : "";
            }
            return model.price < 0 ? "" : model.priceText;
        }

		if (!ListUtils.isEmpty(model.ticket.relatedCoupons) && model.ticket.relatedCoupons.get(0).hasRedeemCode) {
			return getString(R.string.code_product_store);
		}

        return getString(R.string.no_sale);
    }

    public int getPriceVisibility() {
        Ticket ticket = getTicket();
        if (hasRental()) {
            if (hasNoRentalVideos()) return View.GONE;

            return ticket.data.pricePerEpisode < 0 ? View.GONE : View.VISIBLE;
        }

        // Without all rights, a redeem coupon hides the price and shows the availability text in
        // its place.
        if (!ticket.hasAllRelatedProductsRight() && hasRedeemCoupon()) return View.GONE;

        return ticket.hasAllRelatedProductsRight() ? View.GONE : View.VISIBLE;
    }

    public String getPublicEventSubtitle() {
        return model.ticket.data.publicEventSubtitle;
    }

    public String getPublicEventTitle() {
        return model.ticket.data.publicEventTitle;
    }

    public String getPublicEventUrl() {
        return model.ticket.data.publicEventUrl;
    }

    public String getAvailabilityText() {
        // A rental with zero rental videos reads as available, since every video is free.
        if (hasRental() && hasNoRentalVideos()) return getString(R.string.product_available);

        if (!model.ticket.hasAllRelatedProductsRight() && hasRedeemCoupon()) {
            return getString(R.string.code_product_store);
        }
        return getString(R.string.product_available);
    }

    private boolean hasRedeemCoupon() {
        if (ListUtils.isEmpty(model.ticket.relatedCoupons)) return false;

        return model.ticket.relatedCoupons.get(0).hasRedeemCode;
    }

    public int getAvailabilityVisibility() {
        if (hasRental()) {
            // For rentals this is the inverse of the price check in getPriceVisibility when videos
            // remain.
            return hasNoRentalVideos() ? View.VISIBLE : View.GONE;
        }

        Ticket ticket = getTicket();

        if (!ticket.hasAllRelatedProductsRight() && hasRedeemCoupon()) {
            return View.VISIBLE;
        }

        return ticket.hasAllRelatedProductsRight() ? View.VISIBLE : View.GONE;
    }

    public boolean isRentalAvailable() {
        if (!hasRental()) return false;

        return hasAnyRentalProduct();
    }

    public boolean isRentalExpired() {
        if (!hasRental()) return false;

        return !hasAnyRentalProduct();
    }

    public Date getEndDate() {
        return model.startDate;
    }
    //endregion

    private boolean hasFreeVideos() {
        return getFreeVideoCount() > 0;
    }

    private boolean hasAnyRentalProduct() {
        // Any free video counts as an available rental even if no product is on rental.
        if (hasFreeVideos()) return true;

        for (Product product : getTicket().relatedProducts) {
			if (product.isOnRental()) {
				return true;
			}
        }
        return false;
    }

    private boolean isPriceUndefined() {
        return hasRental() && getTicket().data.pricePerEpisode < 0;
    }

    private boolean hasNoRentalVideos() {
        return getTicket().data.rentalVideoCount == 0;
    }

    private int getFreeVideoCount() {
        TicketMeta ticketMeta = getTicket().data;
        // Free videos are the videos not offered for rental, e.g. 10 videos with 7 for rental
        // gives 3 free.
        return ticketMeta.getVideoCount() - ticketMeta.rentalVideoCount;
    }

    private void updateBottomMargin() {
        // Needs a bound view holding R.id.price_layout inside a LinearLayout, or the cast and the
        // lookup fail.
        LinearLayout priceLayout = (LinearLayout) view.findViewById(R.id.price_layout);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) priceLayout.getLayoutParams();
        // An undefined rental price gets the smaller 10dp margin; every other case gets 14dp.
        params.bottomMargin = DimensionUtils.dpToPx(context, isPriceUndefined() ? 10.0F : 14.0F);
        priceLayout.setLayoutParams(params);
    }

    private static final String percentSign = "%";

    public Ticket getTicket() {
        return model.ticket;
    }
}
