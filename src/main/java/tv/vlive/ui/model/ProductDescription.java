package tv.vlive.ui.model;

import com.naver.vapp.model.v2.store.MetaDetail;
import com.naver.vapp.model.v2.store.Product;
import com.naver.vapp.model.v2.store.Ticket;

import java.util.List;

/**
 * Description and detail lists taken from a Ticket or a Product. expanded starts as true.
 */
public class ProductDescription {
    public final String description;
    public final List<MetaDetail> detailList;
    public final List<MetaDetail> contentList;
    public final boolean hasRelatedTickets;
    public final boolean hasRelatedProducts;

    public boolean expanded = true;

    public ProductDescription(Ticket ticket) {
        this.description = ticket.description;
        this.detailList = ticket.data.getDetailList();
        this.contentList = ticket.data.getContentList();
        // A null list and an empty list both count as no related items.
        this.hasRelatedTickets = ticket.relatedTickets != null && ticket.relatedTickets.size() > 0;
        this.hasRelatedProducts = ticket.relatedProducts != null && ticket.relatedProducts.size() > 0;
    }

    public ProductDescription(Product product) {
        this.description = product.description;
        this.detailList = product.data.getDetailList();
        this.contentList = product.data.getContentList();
        // The Product form never reports related products.
        this.hasRelatedTickets = product.relatedTickets != null && product.relatedTickets.size() > 0;
        this.hasRelatedProducts = false;
    }

}
