/*
 * Builds product and ticket lookups and coin orders from the content service, adding the playback
 * locale and region, plus the default currency code for lookups. Each resulting Observable is
 * handed to ApiClient.deliverStore. No method returns a handle, so these requests cannot be
 * cancelled through this class.
 */
package com.naver.vapp.model.api;

import android.content.Context;

import com.naver.vapp.VApplication;
import com.naver.vapp.model.v2.StoreResponseListener;
import com.naver.vapp.model.v2.store.Product;
import com.naver.vapp.model.v2.store.Purchase;
import com.naver.vapp.model.v2.store.Ticket;
import com.naver.vapp.shared.util.CurrencyUtils;

import tv.vlive.application.ApiManager;
import tv.vlive.feature.playback.AntiSingletonCompat;

/**
 * Listener-style store calls of the product details screen: product and ticket loads, and coin
 * orders. The listener gets S_OK with the response, on a store error code E_API_RETURN_ERROR with
 * a response carrying that code, or E_FAIL with none; results arrive on the main thread.
 */
public final class ProductApi {

    private ProductApi() {
    }

    /**
     * withPurchase is sent as "Y" or "N", and the default currency code comes from CurrencyUtils
     * for the application context.
     */
    public static void requestProduct(String productId, boolean withPurchase, StoreResponseListener<Product> listener) {
        Context context = VApplication.getAppContext();
        ApiClient.deliverStore(ApiManager.from(context).getContentService()
                .product(productId, withPurchase ? "Y" : "N",
                        AntiSingletonCompat.getPlaybackLocale(context),
                        AntiSingletonCompat.getPlaybackRegion(context),
                        CurrencyUtils.getInstance(context).getDefaultCurrencyCode()), listener);
    }

    /**
     * Same as requestProduct, but keyed by ticketId and with an extra fixed true argument.
     */
    public static void requestTicket(boolean withPurchase, String ticketId, StoreResponseListener<Ticket> listener) {
        Context context = VApplication.getAppContext();
        ApiClient.deliverStore(ApiManager.from(context).getContentService()
                .ticket(ticketId, withPurchase ? "Y" : "N",
                        AntiSingletonCompat.getPlaybackLocale(context),
                        AntiSingletonCompat.getPlaybackRegion(context), true,
                        CurrencyUtils.getInstance(context).getDefaultCurrencyCode()), listener);
    }

    /**
     * The caller supplies the currency and price instead of the default currency, and the
     * remaining flags are fixed values.
     */
    public static void purchaseProduct(String productId, String policyId, String currency, float price,
                                       StoreResponseListener<Purchase> listener) {
        Context context = VApplication.getAppContext();
        ApiClient.deliverStore(ApiManager.from(context).getContentService()
                .orderProduct("Y", productId, policyId, currency, price, "ANDROID", "Y", false,
                        AntiSingletonCompat.getPlaybackLocale(context),
                        AntiSingletonCompat.getPlaybackRegion(context)), listener);
    }

    /**
     * Like purchaseProduct, but without a policy id or its boolean flag.
     */
    public static void purchaseTicket(String ticketId, String currency, float price,
                                      StoreResponseListener<Purchase> listener) {
        Context context = VApplication.getAppContext();
        ApiClient.deliverStore(ApiManager.from(context).getContentService()
                .orderTicket("Y", ticketId, currency, price, "ANDROID", "Y",
                        AntiSingletonCompat.getPlaybackLocale(context),
                        AntiSingletonCompat.getPlaybackRegion(context)), listener);
    }
}
