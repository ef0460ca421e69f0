package com.naver.vapp.store;

import io.reactivex.functions.Consumer;

import tv.vlive.api.VApi;

/**
 * Adapts an Rx Consumer to onStoreResponse; every emitted item must be a VApi.StoreResponse or the
 * cast throws.
 */
final class CoinManager$$Lambda$0 implements Consumer {
    private final CoinManager manager;

    private CoinManager$$Lambda$0(CoinManager coinManager) {
        this.manager = coinManager;
    }

    static Consumer create(CoinManager coinManager) {
        return new CoinManager$$Lambda$0(coinManager);
    }

    @Override
    public void accept(Object obj) throws Exception {
        this.manager.onStoreResponse((VApi.StoreResponse) obj);
    }
}
