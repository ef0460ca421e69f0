/*
 * Maps four of PlayButtonListener's content-name callbacks onto the product-screen names through
 * default methods. Implementers write onPlayProduct, onBuyProduct, onBuyTicket and
 * onDownloadProduct instead. Every other PlayButtonListener method is left abstract here.
 */
package com.naver.vapp.listener;

import com.naver.vapp.model.v2.store.Product;
import com.naver.vapp.model.v2.store.Ticket;

/**
 * The play/buy button's product and ticket events under the names the product screens and banners share.
 */
public interface ProductActionListener extends PlayButtonListener {

    void onPlayProduct(Product product);

    void onBuyProduct(Product product);

    void onBuyTicket(Ticket ticket);

    void onDownloadProduct(Product product);

    @Override
    default void onProductPurchase(Product product) {
        onBuyProduct(product);
    }

    @Override
    default void onTicketPurchase(Ticket ticket) {
        onBuyTicket(ticket);
    }

    @Override
    default void onProductDownload(Product product) {
        onDownloadProduct(product);
    }

    @Override
    default void onProductPlay(Product product) {
        onPlayProduct(product);
    }
}
