/*
 * Adapts the product views' PlayButtonListener callbacks to a screen's "Clicked" handlers. Each
 * default override forwards to one abstract method, so an implementer writes only the nine Clicked
 * methods, and any view that holds it as a PlayButtonListener reaches them. No state is kept, and
 * each forward is a single call.
 */
package com.naver.vapp.callback;

import com.naver.vapp.listener.PlayButtonListener;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v2.store.AdditionProduct;
import com.naver.vapp.model.v2.store.Product;
import com.naver.vapp.model.v2.store.Ticket;

/**
 * A screen's handler of the product views' events, under the older "Clicked" names; the product views'
 * own PlayButtonListener calls lead to them.
 */
public interface ProductListener extends PlayButtonListener {

    void onViewClicked(int viewId);

    void onProductClicked(Product product);

    void onAdditionProductClicked(AdditionProduct product);

    void onTicketClicked(Ticket ticket);

    void onPurchaseClicked(Product product);

    void onTicketPurchaseClicked(Ticket ticket);

    void onVideoClicked(VideoModel video);

    void onDownloadClicked(Product product);

    void onPlayClicked(Product product);

    /** Opens the product's details. */
    default void open(Product product) {
        // Goes to the same handler as onProductClick, so opening a product and tapping it end in
        // one place.
        onProductClicked(product);
    }

    @Override
    default void onViewClick(int resId) {
        onViewClicked(resId);
    }

    @Override
    default void onProductClick(Product product) {
        onProductClicked(product);
    }

    @Override
    default void onAdditionProductClick(AdditionProduct product) {
        onAdditionProductClicked(product);
    }

    @Override
    default void onTicketClick(Ticket ticket) {
        onTicketClicked(ticket);
    }

    @Override
    default void onProductPurchase(Product product) {
        // A purchase tap on a product lands in onPurchaseClicked, not in onProductClicked, so
        // buying and opening stay separate.
        onPurchaseClicked(product);
    }

    @Override
    default void onTicketPurchase(Ticket ticket) {
        onTicketPurchaseClicked(ticket);
    }

    @Override
    default void onVideoPlay(VideoModel video) {
        onVideoClicked(video);
    }

    @Override
    default void onProductDownload(Product product) {
        onDownloadClicked(product);
    }

    @Override
    default void onProductPlay(Product product) {
        onPlayClicked(product);
    }

    @Override
    default void onTicketPlay(Ticket ticket) {
        // None of the Clicked methods handles a ticket's play, so a ticket's play button ends in
        // onTicketClicked, the same handler as a tap on the ticket.
        onTicketClicked(ticket);
    }
}
