package tv.vlive.feature.store;

import com.naver.vapp.model.v.VEmptyModel;
import com.naver.vapp.model.v.common.UserInfoModel;
import com.naver.vapp.model.v2.store.Coin;
import com.naver.vapp.model.v2.store.CoinProduct;
import com.naver.vapp.model.v2.store.Currency;
import com.naver.vapp.model.v2.store.Payload;
import com.naver.vapp.model.v2.store.Product;
import com.naver.vapp.model.v2.store.ProductPricePolicy;
import com.naver.vapp.model.v2.store.Purchase;
import com.naver.vapp.model.v2.store.SubsReceipt;
import com.naver.vapp.model.v2.store.Ticket;
import com.naver.vapp.model.v2.store.UserCoin;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.utils.CurrencyUtils;
import com.naver.vapp.utils.LogManager;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import tv.vlive.api.VApi;
import tv.vlive.api.service.RxContent;
import tv.vlive.api.service.RxUser;
import tv.vlive.application.ApiManager;
import tv.vlive.model.CheckPurchased;
import tv.vlive.model.GiftCoin;
import tv.vlive.model.TermsAgree;
import tv.vlive.model.vstore.RentPurchasable;
import tv.vlive.push.PushHelperLeftover;
import tv.vlive.ui.agreement.TermsType;

/**
 * Store and user API calls bound to one activity; each call is observed on the main thread and
 * most stop when that activity sends lifecycle event 6.
 */
public class MarketApi {
    private BaseActivity activity;

    private RxContent contentService;

    private RxUser userService;

    private String countryCode;
    private String languageCode;

    /**
     * Both services come from the application context, while the activity is kept only to tie
     * requests to its lifecycle.
     */
    MarketApi(BaseActivity activity, String countryCode, String languageCode) {
        this.activity = activity;
        contentService = ApiManager.from(activity.getApplicationContext()).getContentService();
        userService = ApiManager.from(activity.getApplicationContext()).getUserService();
        this.countryCode = countryCode;
        this.languageCode = languageCode;
    }

    /**
     * Maps the response to its result and turns it into an Observable before the schedulers are set.
     */
    public Observable<UserInfoModel> getUserInfo() {
        return userService.getUser(PushHelperLeftover.getDeviceId(), true)
                .map(response -> response.result)
                .toObservable()
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .takeUntil(activity.lifecycleEvents(6));
    }

    public Observable<VApi.StoreResponse<UserCoin>> getUserCoin() {
        return contentService.userCoin()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(activity.lifecycleEvents(6));
    }

    public Observable<VApi.StoreResponse<Coin>> getIabCoin(String productId) {
        return contentService.iabCoin(productId, countryCode, languageCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(activity.lifecycleEvents(6));
    }

    public Observable<VApi.StoreResponse<Product>> getProduct(String productId) {
        // The "Y" flag and the default currency code are sent with every product lookup;
        // getProductDetail below sends the same query from a Product.
        return contentService.product(productId, "Y", countryCode, languageCode, CurrencyUtils.getInstance2().getDefaultCurrencyCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(activity.lifecycleEvents(6));
    }

    public Observable<VApi.Response<VEmptyModel>> updateBirthday(String birthday) {
        return contentService.putUserBirthday(birthday, countryCode, languageCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(activity.lifecycleEvents(6));
    }

    public Observable<VApi.Response<VEmptyModel>> updateEmail(String email) {
        return contentService.putUserEmail(email, countryCode, languageCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(activity.lifecycleEvents(6));
    }

    public Observable<VApi.StoreResponse<Ticket>> getTicket(String ticketId) {
        return contentService.ticket(ticketId, "Y", countryCode, languageCode, true, CurrencyUtils.getInstance2().getDefaultCurrencyCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(activity.lifecycleEvents(6));
    }

    /**
     * Returns a Single with no takeUntil, so it keeps running after the activity goes away.
     */
    Single<VApi.Response<RentPurchasable>> checkPaidPreviewRentAvailable(String videoSeq) {
        return contentService.paidPreviewRentAvailable(videoSeq)
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler());
    }

    public Observable<VApi.Response<VEmptyModel>> agreePurchasePrivacy(boolean agree) {
        return contentService.putPurchasePrivacyAgree(agree, countryCode, languageCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(activity.lifecycleEvents(6));
    }

    public Observable<VApi.StoreResponse<Product>> getProductDetail(Product product) {
        return contentService
                .product(product.productId, "Y", countryCode, languageCode, CurrencyUtils.getInstance2().getDefaultCurrencyCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(activity.lifecycleEvents(6));
    }

    /**
     * Tickets by a comma-separated list of ticket ids, priced in the given currency.
     */
    public Observable<VApi.StoreResponse<Ticket>> tickets(String ticketIds, String currency) {
        return contentService.tickets(ticketIds, countryCode, languageCode, currency)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(activity.lifecycleEvents(6));
    }

    public Observable<VApi.StoreResponse<Ticket>> getTickets(String productId, String ticketType) {
        return contentService.tickets(productId, countryCode, languageCode, ticketType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(activity.lifecycleEvents(6));
    }

    public Observable<VApi.StoreResponse<Purchase>> orderTicket(Ticket ticket) {
        return contentService.orderTicket(
                "Y",
                ticket.ticketId,
                ticket.standardPriceCurrency,
                ticket.standardPrice,
                "ANDROID",
                "Y",
                countryCode,
                languageCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(activity.lifecycleEvents(6));
    }

    /**
     * The price is sent in VCOIN, not in the ticket's standard currency, in contrast to
     * orderTicket.
     */
    public Observable<VApi.StoreResponse<Purchase>> orderCoinTicket(String ticketId, int price) {
        return contentService.orderTicket(
                "Y",
                ticketId,
                Currency.VCOIN.name(),
                price,
                "ANDROID",
                "Y",
                countryCode,
                languageCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(activity.lifecycleEvents(6));
    }

    public Observable<VApi.StoreResponse<Purchase>> orderProduct(Product product,
                                                               boolean autoPayment) {
        // Always orders with the first price policy; an empty pricePolicies list throws
        // IndexOutOfBoundsException before any request is made.
        ProductPricePolicy pricePolicy = product.pricePolicies.get(0);
        return contentService
                .orderProduct("Y", product.productId, pricePolicy.policyId,
                pricePolicy.standardPriceCurrency, pricePolicy.standardPrice,
                "ANDROID", "Y", autoPayment,
                countryCode, languageCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(activity.lifecycleEvents(6));
    }

    public Observable<VApi.StoreResponse<Purchase>> orderProductWithPolicy(String productId,
                                                                          ProductPricePolicy
                                                                   pricePolicy,
                                                                          boolean autoPayment) {
        return contentService.orderProduct("Y",
                productId,
                pricePolicy.policyId,
                pricePolicy.standardPriceCurrency,
                pricePolicy.standardPrice,
                "ANDROID",
                "Y",
                autoPayment,
                countryCode,
                languageCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(activity.lifecycleEvents(6));
    }

    public Observable<VApi.StoreResponse<Payload>> requestIabPayload(String productId, String iabProductId, List<com.naver.vapp.iab.model.Purchase> orderedPurchases) {
        // With no purchases the body is an empty string rather than JSON.
        String jsonInApp = "";
        if (orderedPurchases != null && orderedPurchases.size() > 0) {
            // Joins each purchase's original JSON into {"subscriptions" : [a, b]}, putting ", "
            // before every item after the first.
            jsonInApp = "{\"subscriptions\" : [";
            for (int i=0; i<orderedPurchases.size(); i++) {
                com.naver.vapp.iab.model.Purchase item = orderedPurchases.get(i);
                if (i == 0) {
                    jsonInApp += item.getOriginalJson();
                } else {
                    jsonInApp +=  ", " + item.getOriginalJson();
                }
            }
            jsonInApp += "]}";
        }
        LogManager.debug("Market", jsonInApp);

        // Posts the assembled text as a UTF-8 JSON body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonInApp);
        return contentService.iabPayload("Y", "Y", iabProductId, productId, countryCode, languageCode, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(activity.lifecycleEvents(6));
    }

    public Observable<VApi.StoreResponse<SubsReceipt>> requestIabReceipt(com.naver.vapp.iab.model.Purchase item, String productKey, String productId, String currencyCode, double price) {
        // The body is the purchase's original JSON sent through as it is.
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), item.getOriginalJson());
        return contentService.iabReceipt("Y", productKey, productId, currencyCode, price, countryCode, languageCode, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(activity.lifecycleEvents(6));
    }

    public Observable<VApi.StoreResponse<SubsReceipt>> requestIabCoinReceipt(com.naver.vapp.iab.model.Purchase item, String iabProductKey, String iabProductId, int coin, double price) {
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), item.getOriginalJson());
        // Argument order differs from requestIabReceipt: price comes before the coin count.
        return contentService.iabCoinReceipt("Y", iabProductKey, iabProductId, price, coin, countryCode, languageCode, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(activity.lifecycleEvents(6));
    }

    public Observable<VApi.StoreResponse<CoinProduct>> requestGiftCoin(GiftCoin giftCoin) {
        return contentService.requestGiftCoin(giftCoin.giftSeq, "ANDROID", "Y", countryCode, languageCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(activity.lifecycleEvents(6));
    }

    public Observable<VApi.Response<TermsAgree>> agreeTerms(TermsType type, int agree) {
        return contentService.agreeTerms(type, agree)
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .takeUntil(activity.lifecycleEvents(6));
    }

    /**
     * Like the rent check, this call has no lifecycle cutoff, and toObservable() is applied after the
     * schedulers.
     */
    Observable<VApi.Response<CheckPurchased>> checkFanshipPurchased(String fanshipSeq) {
        return contentService.checkFanshipPurchased(fanshipSeq)
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .toObservable();
    }
}
