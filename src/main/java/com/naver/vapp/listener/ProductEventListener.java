package com.naver.vapp.listener;

import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v2.store.Product;
import com.naver.vapp.model.v2.store.Ticket;

/**
 * Events of a product or ticket banner, under the banner's names. The play/buy button's events
 * lead to these names; these never call back into the button's names.
 */
public interface ProductEventListener extends PlayButtonListener {

    void onPlayProduct(Product product);

    void onBuyProduct(Product product);

    void onBuyTicket(Ticket ticket);

    void onVideoClick(VideoModel videoModel);

    void onDownloadProduct(Product product);

    void onError(String errorMessage);

    void onPlayTicket(Ticket ticket);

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
        onVideoClick(video);
    }

    @Override
    default void onProductDownload(Product product) {
        onDownloadProduct(product);
    }

    @Override
    default void onProductPlay(Product product) {
        onPlayProduct(product);
    }

    @Override
    default void onTicketPlay(Ticket ticket) {
        onPlayTicket(ticket);
    }
}
