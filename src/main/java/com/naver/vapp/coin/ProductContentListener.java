package com.naver.vapp.coin;

import com.naver.vapp.listener.PlayButtonListener;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v2.store.Product;
import com.naver.vapp.model.v2.store.Ticket;

/**
 * A product details screen's events, under its own names; the product content's events lead to
 * these names, never the other way.
 */
public interface ProductContentListener extends PlayButtonListener {

    void onRelatedProductClick(Product product);

    void onBuyProduct(Product product);

    void onBuyTicket(Ticket ticket);

    void onPlayVideo(VideoModel video);

    void onPlayProduct(Product product);

    void onDownloadProduct(Product product);

    @Override
    default void onProductClick(Product product) {
        onRelatedProductClick(product);
    }

    @Override
    default void onProductPurchase(Product product) {
        onBuyProduct(product);
    }

    @Override
    default void onTicketPurchase(Ticket ticket) {
        onBuyTicket(ticket);
    }

    @Override
    default void onVideoPlay(VideoModel video) {
        onPlayVideo(video);
    }

    @Override
    default void onProductDownload(Product product) {
        onDownloadProduct(product);
    }

    @Override
    default void onProductPlay(Product product) {
        onPlayProduct(product);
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
