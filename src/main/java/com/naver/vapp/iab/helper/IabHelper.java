package com.naver.vapp.iab.helper;

import android.app.Activity;
import android.content.Intent;

import com.naver.vapp.iab.OnIabListener;
import com.naver.vapp.iab.model.Product;
import com.naver.vapp.iab.model.Purchase;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Base for billing back ends; holds the Activity weakly so a pending billing call does not keep a
 * finished Activity alive.
 */
public abstract class IabHelper {

    protected WeakReference<Activity> activityRef;

    public IabHelper(Activity activity){
        activityRef = new WeakReference<>(activity);
    }


    public static final int TYPE_AIDL_V3 = 0;
    public static final int TYPE_MOCK = 1;

    /**
     * Any type other than TYPE_AIDL_V3, including unknown values, falls back to the mock helper
     * rather than failing.
     */
    public static IabHelper create(Activity context, int type) {
        switch (type) {
            case TYPE_AIDL_V3:
                return new IabAidlV3Helper(context);
            default:
                return new IabMockHelper(context);
        }
    }

    public abstract void startSetup(OnIabListener listener);

    public abstract void queryProductDetails(List<String> skuList, OnIabListener listener);

    public abstract void queryItemDetails(List<String> skuList, OnIabListener listener);

    public abstract void dispose();

    public abstract void flushPending();

    public abstract void consumeAsync(Purchase purchase, OnIabListener listener);

    public abstract void queryPurchases(String itemType, OnIabListener listener);

    public abstract void launchPurchaseFlow(String sku, Product product, OnIabListener listener);

    public abstract void handleActivityResult(int requestCode, int resultCode, Intent data);

    public abstract void consumeAllAsync(List<Purchase> purchaseList, OnIabListener listener);

}
