package com.naver.vapp.ui.globaltab.more.store.vliveplus.uke.model;

import com.naver.vapp.VApplication;
import com.naver.vapp.base.util.ProductPriceExKt;
import com.naver.vapp.base.util.TicketPriceExKt;
import com.naver.vapp.model.converter.TimeConverter;
import com.naver.vapp.model.store.Product;
import com.naver.vapp.model.store.TicketSaleStatus;
import com.naver.vapp.model.store.TicketV2;
import com.naver.vapp.model.store.UserCoin;
import com.naver.vapp.shared.util.ListUtils;

import java.util.Date;

/**
 * Snapshot of a ticket's display values taken at construction; later changes to the ticket or coin
 * balance are not reflected.
 */
public class TicketInfo {
    public final String imageUrl, title, priceText, priceUnit;
    public final int videoCount, dcRate, totalAmount;
    public final float price;
    public final Date startDate, endDate;
    public final boolean hasPreview, hasRights, hasDates, onSale;
    public final Product relatedProduct;
    public final TicketV2 ticket;
    public final UserCoin userCoin;

    public TicketInfo(UserCoin userCoin, TicketV2 ticket) {
        this.ticket = ticket;
        this.userCoin = userCoin;
        imageUrl = ticket.getImageUrl();
        title = ticket.getTitle();
        videoCount = ticket.getData().getVideoCount();
        price = TicketPriceExKt.getPrice(ticket, userCoin);
        priceText = TicketPriceExKt.getPriceText(ticket, VApplication.getAppContext(), userCoin);
        dcRate = ticket.getTicketPriceDcRate();
        totalAmount = userCoin.totalAmount;
        priceUnit = resolvePriceUnit();

        // For a purchased ticket, rights come from the first related product only; with none it is
        // false.
        if (ticket.getPurchased()) {
            hasRights = ticket.getRelatedProducts() != null && ticket.getRelatedProducts().size() > 0 ?
                    ticket.getRelatedProducts().get(0).hasRights() : false;
        } else {
            hasRights = ticket.hasAllRelatedProductsRight();
        }

        // Dates are shown only when both strings are present; one missing clears both.
        if (ticket.getData().startDate == null || ticket.getData().endDate == null) {
            hasDates = false;
            startDate = null;
            endDate = null;
        } else {
            hasDates = true;
            startDate = TimeConverter.Companion.parseNullableVFormatDate(ticket.getData().startDate);
            endDate = TimeConverter.Companion.parseNullableVFormatDate(ticket.getData().endDate);
        }

        // A preview needs an unpurchased ticket whose first related product has data and whose
        // rights are not held.
        if (!ticket.getPurchased() && ticket.getRelatedProducts() != null && ticket.getRelatedProducts().size() > 0
                && ticket.getRelatedProducts().get(0).getData() != null) {
            relatedProduct = ticket.getRelatedProducts().get(0);
            hasPreview = relatedProduct.getData().previewYn && hasRights == false;
        } else {
            relatedProduct = null;
            hasPreview = false;
        }

        onSale = ticket.getSaleStatus() == TicketSaleStatus.SALE;
    }

    private String resolvePriceUnit() {
        // A rental ticket with related products takes the currency of its first product, matching
        // the per-episode price.
        if (ticket.getData().containsRental && !ListUtils.isEmptyOrNull(ticket.getRelatedProducts())) {
            return ProductPriceExKt.getCurrency(ticket.getRelatedProducts().get(0), userCoin);
        }
        return TicketPriceExKt.getCurrency(ticket, userCoin);
    }
}
