package com.naver.vapp.iab.helper;

import android.app.Activity;
import android.content.Intent;

import com.naver.vapp.iab.OnIabListener;
import com.naver.vapp.iab.model.Product;
import com.naver.vapp.iab.model.Purchase;

import java.util.List;

/**
 * No-op helper: every call returns without touching the listener, so callers waiting on a callback
 * never get one.
 */
public class IabMockHelper extends IabHelper {

    public IabMockHelper(Activity activity) {
        super(activity);
    }


    @Override
    public void startSetup(OnIabListener listener) {

    }

    @Override
    public void queryProductDetails(List<String> skuList, OnIabListener listener) {

    }

    @Override
    public void queryItemDetails(List<String> skuList, OnIabListener listener) {

    }

    @Override
    public void dispose() {

    }

    @Override
    public void flushPending() {

    }

    @Override
    public void consumeAsync(Purchase purchase, OnIabListener listener) {

    }

    @Override
    public void queryPurchases(String itemType, OnIabListener listener) {

    }

    @Override
    public void launchPurchaseFlow(String sku, Product product, OnIabListener listener) {

    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void consumeAllAsync(List<Purchase> purchaseList, OnIabListener listener) {

    }

}
