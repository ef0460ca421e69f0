package com.naver.vapp.ui.globaltab.more.store.vliveplus.uke.model;

import com.naver.vapp.model.store.MetaDetail;
import com.naver.vapp.model.store.Product;
import com.naver.vapp.model.store.TicketV2;

import java.util.List;

/**
 * Description block for a product or ticket; visible starts true and can be toggled.
 */
public class ProductDescription {

    public final String description;
    public final List<MetaDetail> details, contents;
    public final boolean hasRelatedTickets;
    public final boolean hasRelatedProducts;
    public boolean visible = true;

    public ProductDescription(Product product) {
        this.description = product.getDescription();
        this.details = product.getData().getDetailList();
        this.contents = product.getData().getContentList();
        // A null or empty related-ticket list both count as no related tickets.
        this.hasRelatedTickets = product.getRelatedTickets() != null && product.getRelatedTickets().size() > 0;
        // Products never carry related products here, so this is always false for them.
        this.hasRelatedProducts = false;
    }

    public ProductDescription(TicketV2 ticket) {
        this.description = ticket.getDescription();
        this.details = ticket.getData().getDetailList();
        this.contents = ticket.getData().getContentList();
        this.hasRelatedTickets = ticket.getRelatedTickets() != null && ticket.getRelatedTickets().size() > 0;
        this.hasRelatedProducts = ticket.getRelatedProducts() != null && ticket.getRelatedProducts().size() > 0;
    }

}
