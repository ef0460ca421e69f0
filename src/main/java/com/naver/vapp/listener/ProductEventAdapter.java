/*
 * Wraps a PlayButtonListener and forwards every banner callback except onError to the target's
 * matching content-name method. For example, onBuyProduct goes to onProductPurchase and
 * onVideoClick to onVideoPlay. A button call such as onPlay first passes through
 * ProductEventListener's defaults into onVideoClick, then reaches the target's onVideoPlay.
 */
package com.naver.vapp.listener;

import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v2.store.AdditionProduct;
import com.naver.vapp.model.v2.store.Product;
import com.naver.vapp.model.v2.store.Ticket;

/**
 * Hands a banner's events, under the banner's names, to a listener of the content names.
 */
public class ProductEventAdapter implements ProductEventListener {

    /**
     * The target is reached only through its content names, so its own defaults decide any further
     * routing.
     */
    private final PlayButtonListener target;

    public ProductEventAdapter(PlayButtonListener target) {
        // target must not be null, since every forwarding method dereferences it.
        this.target = target;
    }

    @Override
    public void onViewClick(int resId) {
        target.onViewClick(resId);
    }

    @Override
    public void onProductClick(Product product) {
        target.onProductClick(product);
    }

    @Override
    public void onAdditionProductClick(AdditionProduct product) {
        target.onAdditionProductClick(product);
    }

    @Override
    public void onTicketClick(Ticket ticket) {
        target.onTicketClick(ticket);
    }

    @Override
    public void onEventUrlClick(String url) {
        target.onEventUrlClick(url);
    }

    @Override
    public void onPlayProduct(Product product) {
        // The target is typed only as PlayButtonListener, so the content name onProductPlay is
        // called rather than onPlayProduct.
        target.onProductPlay(product);
    }

    @Override
    public void onBuyProduct(Product product) {
        target.onProductPurchase(product);
    }

    @Override
    public void onBuyTicket(Ticket ticket) {
        target.onTicketPurchase(ticket);
    }

    @Override
    public void onVideoClick(VideoModel videoModel) {
        target.onVideoPlay(videoModel);
    }

    @Override
    public void onDownloadProduct(Product product) {
        target.onProductDownload(product);
    }

    @Override
    public void onError(String errorMessage) {
    }

    @Override
    public void onPlayTicket(Ticket ticket) {
        target.onTicketPlay(ticket);
    }
}
