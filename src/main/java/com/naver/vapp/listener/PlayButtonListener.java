package com.naver.vapp.listener;

import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v2.store.AdditionProduct;
import com.naver.vapp.model.v2.store.Product;
import com.naver.vapp.model.v2.store.Ticket;

/**
 * Events of the play/buy button and of the product content views. The button's calls (onPlay,
 * onPurchase, onPreview, onDownload) lead to the content names below; never the other way.
 */
public interface PlayButtonListener {

    void onViewClick(int resId);

    void onProductClick(Product product);

    void onAdditionProductClick(AdditionProduct product);

    void onTicketClick(Ticket ticket);

    void onProductPurchase(Product product);

    void onTicketPurchase(Ticket ticket);

    void onVideoPlay(VideoModel video);

    void onProductDownload(Product product);

    void onProductPlay(Product product);

    void onTicketPlay(Ticket ticket);

    default void onEventUrlClick(String url) {
    }

    default void onPlay(VideoModel video) {
        onVideoPlay(video);
    }

    default void onPurchase(Ticket ticket) {
        onTicketPurchase(ticket);
    }

    default void onPurchase(Product product) {
        onProductPurchase(product);
    }

    default void onPreview(Ticket ticket) {
        onTicketPlay(ticket);
    }

    default void onPreview(Product product) {
        onProductPlay(product);
    }

    default void onDownload(Product product) {
        onProductDownload(product);
    }
}
