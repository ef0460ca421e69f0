/*
 * Wraps an in-app billing helper made for one activity into RxJava observables. Every public
 * query, purchase or consume goes through call, which first runs setup and only then hands the
 * helper a listener. The listener's result becomes one item plus completion, or an IabError. The
 * setUp flag is shared by all calls, so once setup succeeds later calls go straight to the
 * operation.
 */
package tv.vlive.feature.store;

import android.app.Activity;
import android.content.Intent;

import com.naver.vapp.iab.helper.IabConstant;
import com.naver.vapp.iab.helper.IabHelper;
import com.naver.vapp.iab.helper.IabResult;
import com.naver.vapp.iab.model.Product;
import com.naver.vapp.iab.model.Purchase;

import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;

/**
 * Rx front of the in-app billing helper for one activity. Every call first sets the helper up;
 * a failed result is emitted as an IabError.
 */
public class Iab {
    private final IabHelper helper;
    /**
     * Set only after startSetup reports success; a failed setup leaves it false, so the next call
     * tries setup again.
     */
    private boolean setUp;

    public Iab(Activity activity) {
        helper = IabHelper.create(activity, IabHelper.TYPE_AIDL_V3);
    }

    private interface Call {
        void run(com.naver.vapp.iab.OnIabListener listener);
    }

    /**
     * The operation runs only after setup emits, because flatMap subscribes to the inner
     * observable then; each new subscription runs the helper call again.
     */
    private Observable<IabResult> call(Call call) {
        return setup().flatMap(ok -> Observable.create(emitter -> call.run(result -> {
            if (result.isSuccess()) {
                emitter.onNext(result);
                emitter.onComplete();
            } else {
                emitter.onError(new IabError(result));
            }
        })));
    }

    private Observable<Boolean> setup() {
        if (setUp) {
            return Observable.just(true);
        }
        return Observable.create(emitter -> helper.startSetup(result -> {
            if (result.isSuccess()) {
                setUp = true;
                emitter.onNext(true);
                emitter.onComplete();
            } else {
                emitter.onError(new IabError(result));
            }
        }));
    }

    public Observable<List<Product>> queryProducts(List<String> productIds) {
        return call(listener -> helper.queryProductDetails(productIds, listener))
                .map(IabResult::getProducts);
    }

    public Observable<Product> querySubscription(String productId) {
        // Takes the first product of the result; an empty product list makes get(0) throw inside
        // map, which reaches the subscriber as an error.
        return call(listener -> helper.queryItemDetails(Collections.singletonList(productId), listener))
                .map(result -> result.getProducts().get(0));
    }

    public Observable<List<Purchase>> queryPurchases() {
        return call(listener -> helper.queryPurchases(IabConstant.inappType, listener))
                .map(IabResult::getPurchases);
    }

    public Observable<List<Purchase>> querySubscriptionPurchases() {
        return call(listener -> helper.queryPurchases(IabConstant.subsType, listener))
                .map(IabResult::getPurchases);
    }

    public Observable<Purchase> purchase(String sku, Product product) {
        return call(listener -> helper.launchPurchaseFlow(sku, product, listener))
                .map(IabResult::getPurchase);
    }

    /**
     * Emits true once the helper reports the consume succeeded; a failure arrives as IabError from
     * call.
     */
    public Observable<Boolean> consume(Purchase purchase) {
        return call(listener -> helper.consumeAsync(purchase, listener))
                .map(result -> true);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        helper.handleActivityResult(requestCode, resultCode, data);
    }

    public void dispose() {
        helper.dispose();
    }
}
