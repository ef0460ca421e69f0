package com.naver.vapp.ui.globaltab.more.store.vliveplus.uke;

import android.view.View;
import android.widget.LinearLayout;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.support.presenteradapter.ViewModelConfig;
import com.naver.vapp.R;
import com.naver.vapp.base.util.ProductPriceExKt;
import com.naver.vapp.base.util.TicketPriceExKt;
import com.naver.vapp.model.store.Product;
import com.naver.vapp.model.store.TicketMeta;
import com.naver.vapp.model.store.TicketV2;
import com.naver.vapp.shared.util.DimensionUtils;
import com.naver.vapp.shared.util.ListUtils;
import com.naver.vapp.ui.globaltab.more.store.vliveplus.uke.model.TicketInfo;

import java.text.NumberFormat;
import java.util.Date;
import java.util.List;

/**
 * Binds a TicketInfo to a ticket row; a ticket whose data contains rentals is priced and shown per
 * episode through its first related product, others through the ticket itself.
 */
@ViewModelConfig(layoutResId = R.layout.Kh, modelClass = TicketInfo.class)
public class TicketInfoUkeBinder extends ViewModel<TicketInfo> {

    private static final String percentSign = "%";

    public Date getStartDate() {
        return model.startDate;
    }

    public Date getEndDate() {
        return model.endDate;
    }

    public TicketV2 getTicket() {
        return model.ticket;
    }

    public Product getProduct() {
        return model.relatedProduct;
    }

    public String getImageUrl() {
        return model.imageUrl;
    }

    public String getTitle() {
        return model.title;
    }

    public int getVideoCount() {
        return model.videoCount;
    }

    public boolean isPreviewVisible() {
        // Preview and rights badges never show for rental tickets, whatever the model flags say.
        return model.hasPreview && !isRental();
    }

    public boolean isRightsVisible() {
        return model.hasRights && !isRental();
    }

    public boolean hasDates() {
        return model.hasDates;
    }

    public boolean isPriceAvailable() {
        // Rental tickets use a negative pricePerEpisode to mean no episode price; zero still
        // counts as a price.
        if (isRental()) {
            return getTicket().getData().pricePerEpisode >= 0;
        }
        return model.onSale;
    }

    public int getTotalAmount() {
        return model.totalAmount;
    }

    public boolean isFanshipCoupon() {
        return model.ticket.getData().fanshipCoupon;
    }

    public int getDcVisibility() {
        // For rentals the per-episode discount alone decides; if it is zero, the sale-and-rate
        // rule below is used instead.
        if (isRental() && getTicket().getData().dcAmountPerEpisode > 0) {
            return View.VISIBLE;
        } else {
            return isPriceAvailable() && model.dcRate > 0 ? View.VISIBLE : View.GONE;
        }
    }

    public int getDcBadgeVisibility() {
        // The badge shows only for non-rental tickets on sale whose related products are not all
        // already owned.
        if (!isRental() && !model.ticket.hasAllRelatedProductsRight() && model.onSale) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    public String getDiscountText() {
        if (isRental()) {
            int dcAmountPerEpisode = getTicket().getData().dcAmountPerEpisode;
            // The per-episode discount amount is formatted as a percentage, so 15 becomes "15%" in
            // the default locale.
            return dcAmountPerEpisode > 0 ? NumberFormat.getInstance().format(dcAmountPerEpisode) + percentSign : "";
        }
        return model.dcRate > 0 ? NumberFormat.getInstance().format(model.dcRate) + percentSign : "";
    }

    @Override
    public void onBind() {
        super.onBind();
        updateLayoutMargin();
    }

    private void updateLayoutMargin() {
        LinearLayout layout = view.findViewById(R.id.UJ);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layout.getLayoutParams();
        // Rentals without an episode price get a 10dp bottom margin instead of 14dp, since no
        // price line is shown.
        layoutParams.bottomMargin = DimensionUtils.dpToPx(context, hasNoEpisodePrice() ? 10.0F : 14.0F);
        layout.setLayoutParams(layoutParams);
    }

    public String getPriceText() {

        if (isRental()) {

            if (model.ticket.getData().pricePerEpisode < 0) {
                return "";
            }

            // Assumes at least one related product for a priced rental; an empty list throws here.
            Product product = model.ticket.getRelatedProducts().get(0);
            return ProductPriceExKt.getOriginalPriceText(product, context, model.userCoin);

        } else {
            return TicketPriceExKt.getOriginalPriceText(model.ticket, context, model.userCoin);
        }

    }

    public String getActionText() {
        TicketV2 ticket = getTicket();

        // When not purchasable, the label is the redeem-code text if the first related coupon has
        // one, else the fallback string.
        if (!isPriceAvailable()) {

            if (!ListUtils.isEmptyOrNull(model.ticket.getRelatedCoupons())
                    && model.ticket.getRelatedCoupons().get(0).getHasRedeemCode()) {
                return getString(R.string.Ta);
            }

            return getString(R.string.fz);
        }

        if (isRental()) {

            if (ticket.getData().pricePerEpisode < 0) {
                return "";
            }
            Product product = ticket.getRelatedProducts().get(0);
            return ProductPriceExKt.getPriceText(product, context, model.userCoin);

        } else {

            // A negative model price means no price, so an empty label is returned rather than
            // priceText.
            if (model.price < 0) {
                return "";
            }
            return model.priceText;
        }
    }

    public int getActionVisibility() {
        TicketV2 ticket = getTicket();

        if (isRental()) {
            if (hasNoRentalVideos()) {
                return View.GONE;
            }

            return ticket.getData().pricePerEpisode < 0 ? View.GONE : View.VISIBLE;
        } else {
            // A redeemable coupon on a not-fully-owned ticket hides the action, and the notice
            // shows instead.
            if (!ticket.hasAllRelatedProductsRight() && hasRedeemableCoupon()) {
                return View.GONE;
            }

            return ticket.hasAllRelatedProductsRight() ? View.GONE : View.VISIBLE;
        }
    }

    public boolean isCoinPayable() {
        return isPriceAvailable() && model.priceUnit.equalsIgnoreCase("VCOIN");
    }

    public String getPublicEventTitle() {
        return model.ticket.getData().publicEventTitle;
    }

    public String getPublicEventSubtitle() {
        return model.ticket.getData().publicEventSubtitle;
    }

    public String getPublicEventUrl() {
        return model.ticket.getData().publicEventUrl;
    }

    public boolean hasJoinEvent() {
        return model.ticket.hasJoinEvent();
    }

    public String getNoticeText() {

        // Both rental-without-videos and the default case use the same string; only the coupon
        // case differs.
        if (isRental() && hasNoRentalVideos()) {
            return getString(R.string.zF);
        }

        if (!model.ticket.hasAllRelatedProductsRight() && hasRedeemableCoupon()) {
            return getString(R.string.Ta);
        }

        return getString(R.string.zF);
    }

    public int getNoticeVisibility() {

        // For rentals the notice shows only when no rental videos remain; otherwise it shows for a
        // coupon or when everything is owned.
        if (isRental()) {
            return hasNoRentalVideos() ? View.VISIBLE : View.GONE;
        }

        TicketV2 ticket = getTicket();
        if (!ticket.hasAllRelatedProductsRight() && hasRedeemableCoupon()) {
            return View.VISIBLE;
        }

        return ticket.hasAllRelatedProductsRight() ? View.VISIBLE : View.GONE;
    }

    private boolean hasOwnedVideos() {
        return getOwnedVideoCount() > 0;
    }

    private boolean hasNoEpisodePrice() {
        return isRental() && getTicket().getData().pricePerEpisode < 0;
    }

    private boolean hasNoRentalVideos() {
        return getTicket().getData().rentalVideoCount == 0;
    }

    private boolean hasPlayableContent() {
        // Playable if any non-rental video exists or any related product is currently on rental.
        if (hasOwnedVideos())
            return true;

        List<Product> products = getTicket().getRelatedProducts();
        for (Product product : products) {
            if (product.isOnRental()) {
                return true;
            }
        }

        return false;
    }

    private boolean hasRedeemableCoupon() {
        if (ListUtils.isEmptyOrNull(model.ticket.getRelatedCoupons())) {
            return false;
        }
        return model.ticket.getRelatedCoupons().get(0).getHasRedeemCode();
    }

    public String getRentalCountText() {
        int rentalVideoCount = getTicket().getData().rentalVideoCount;
        // Chooses the plural string for counts above 1; 0 and 1 both use the singular form.
        int resId = rentalVideoCount > 1 ? R.string.VL : R.string.WL;
        return context.getString(resId, rentalVideoCount);
    }

    private int getOwnedVideoCount() {
        TicketMeta data = getTicket().getData();
        // Owned count is total minus rental videos, so 10 videos with 3 rentals gives 7.
        return data.getVideoCount() - data.rentalVideoCount;
    }

    public String getVideoCountText() {
        int ownedVideoCount = getOwnedVideoCount();
        int resId = ownedVideoCount > 1 ? R.string.bM : R.string.cM;
        return context.getString(resId, ownedVideoCount);
    }

    public boolean isRentalPlayable() {
        if (!isRental()) {
            return false;
        }

        return hasPlayableContent();
    }

    public boolean isRentalUnplayable() {
        if (!isRental()) {
            return false;
        }

        return !hasPlayableContent();
    }

    public boolean isRental() {
        return getTicket().getData().containsRental;
    }
}
