package com.naver.vapp.coin;

import com.naver.vapp.listener.ProductActionListener;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v2.store.Product;
import com.naver.vapp.model.v2.store.Ticket;

/**
 * A product details screen's events, under its own names; the product content's events lead to
 * these names, never the other way.
 */
public interface ProductContentListener extends ProductActionListener {

    void onRelatedProductClick(Product product);

    void onPlayVideo(VideoModel video);

    @Override
    default void onProductClick(Product product) {
        onRelatedProductClick(product);
    }

    @Override
    default void onVideoPlay(VideoModel video) {
        onPlayVideo(video);
    }

    /**
     * A ticket's preview plays its first related product, the one the preview button checks.
     */
    @Override
    default void onTicketPlay(Ticket ticket) {
        if (ticket != null && ticket.relatedProducts != null && !ticket.relatedProducts.isEmpty()) {
            onPlayProduct(ticket.relatedProducts.get(0));
        }
    }
}
