package tv.vlive.ui.model;

import com.naver.support.util.ListUtils;
import com.naver.vapp.model.converter.TimeConverter;
import com.naver.vapp.model.v2.store.Product;
import com.naver.vapp.model.v2.store.Ticket;
import com.naver.vapp.model.v2.store.TicketSaleStatus;
import com.naver.vapp.model.v2.store.UserCoin;

import java.util.Date;

/**
 * Snapshot of a store ticket's display values (the v2 store types), taken at construction; later
 * changes to the ticket or coin balance are not reflected. Same model as the globaltab
 * vliveplus TicketInfo, which holds the newer TicketV2.
 */
public class TicketInfo {
    public final Ticket ticket;
    public final UserCoin userCoin;
    public final String title, imageUrl, priceText, priceLabel;
    public final int videoCount, coinTotal, discountRate;
    public final float price;
    public final Date startDate, endDate;
    public final boolean hasPeriod, hasPreview, hasRights, onSale;
    public final Product previewProduct;

    public TicketInfo(UserCoin userCoin, Ticket ticket) {
        this.ticket = ticket;
        this.userCoin = userCoin;
        imageUrl = ticket.imageUrl;
        title = ticket.title;
        videoCount = ticket.data.videoCount;
        price = TicketPriceExKt.getPrice(ticket, userCoin);
        priceText = TicketPriceExKt.getPriceText(ticket, userCoin);
        discountRate = ticket.ticketPriceDcRate;
        coinTotal = userCoin.totalAmount;
        // A rental ticket with related products takes the currency of its first product, matching
        // the per-episode price.
        if (ticket.data.containsRental && !ListUtils.isEmpty(ticket.relatedProducts)) {
            priceLabel = ProductPriceExKt.getCurrency(ticket.relatedProducts.get(0), userCoin);
        } else {
            priceLabel = TicketPriceExKt.getCurrency(ticket, userCoin);
        }

        // For a purchased ticket, rights come from the first related product only; with none it is
        // false.
        if (ticket.purchased) {
            hasRights = !ListUtils.isEmpty(ticket.relatedProducts) && ticket.relatedProducts.get(0).hasRights();
        } else {
            hasRights = ticket.hasAllRelatedProductsRight();
        }

        // Dates are shown only when both strings are present; one missing clears both.
        if (ticket.data.startDate == null || ticket.data.endDate == null) {
            hasPeriod = false;
            startDate = null;
            endDate = null;
        } else {
            hasPeriod = true;
            startDate = TimeConverter.Companion.parseNullableVFormatDate(ticket.data.startDate);
            endDate = TimeConverter.Companion.parseNullableVFormatDate(ticket.data.endDate);
        }

        // A preview needs an unpurchased ticket whose first related product has data and whose
        // rights are not held.
        if (!ticket.purchased && !ListUtils.isEmpty(ticket.relatedProducts)
                && ticket.relatedProducts.get(0).data != null) {
            previewProduct = ticket.relatedProducts.get(0);
            hasPreview = previewProduct.data.previewYn && !hasRights;
        } else {
            previewProduct = null;
            hasPreview = false;
        }

        onSale = ticket.saleStatus == TicketSaleStatus.SALE;
    }
}
