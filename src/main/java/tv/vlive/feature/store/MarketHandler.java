package tv.vlive.feature.store;

import com.naver.support.util.ListUtils;
import com.naver.vapp.model.v2.store.Product;
import com.naver.vapp.model.v2.store.Purchase;
import com.naver.vapp.network.analytics.google.GAEcommerce;

import io.reactivex.Single;

import tv.vlive.application.Event;
import tv.vlive.log.analytics.AnalyticsLogger;
import com.naver.vapp.base.log.analytics.TuneManager;

class MarketHandler {

    /**
     * Sends the purchase to the analytics services, then passes the purchase through so this can
     * sit inside a Single chain.
     */
    static Single<Purchase> recordPurchase(Product product, Purchase purchase) {
        GAEcommerce.Purchase.addProduct(product)
                .transactionId(String.valueOf(purchase.paymentNo))
                .transactionAffiliation("V Store")
                .transactionRevenue((double) product.getPrice())
                .send3();
        AnalyticsLogger.getInstance().logPurchase(product.productId,product.title);
        TuneManager.trackPurchase(product.productId, "VLIVE+", product.getPrice(), product.getCurrencyUnit(), product.title);
        // Only purchases priced in VCOIN are also tracked as coin purchases. The price is cut to
        // an int, so 10.5 is recorded as 10.
        if ("VCOIN".equals(product.getCurrencyUnit())) {
            TuneManager.trackCoinPurchase((int)product.getPrice());
        }
        return Single.just(purchase);
    }

    static Single<Product> recordProduct(Product product) {
        // Only the first related ticket is announced. An empty or missing list skips the ticket
        // event, but product and general purchase events are still sent.
        if (!ListUtils.isEmpty(product.relatedTickets)) {
            Event.postTicket(product.relatedTickets.get(0).ticketId);
        }
        Event.postProduct(product.productId);
        Event.postCoin();
        return Single.just(product);
    }

}
