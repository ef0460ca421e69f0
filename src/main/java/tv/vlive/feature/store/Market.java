package tv.vlive.feature.store;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.widget.Toast;

import com.naver.vapp.R;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.iab.model.Purchase;
import com.naver.vapp.model.ModelManager;
import com.naver.vapp.model.v.Fanship;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v2.store.Coin;
import com.naver.vapp.model.v2.store.Product;
import com.naver.vapp.model.v2.store.Ticket;
import com.naver.vapp.model.v2.store.UserCoin;
import com.naver.vapp.model.store.sticker.ObjectType;
import com.naver.vapp.model.v2.v.sticker.StickerPack;
import com.naver.vapp.network.analytics.google.GAEcommerce;
import com.naver.vapp.sticker.StickerManager;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.utils.LogManager;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import tv.vlive.api.exception.VApiException;
import tv.vlive.api.exception.VStoreApiException;
import tv.vlive.application.Event;
import tv.vlive.feature.playback.AntiSingletonCompat;
import com.naver.vapp.shared.analytics.google.GA;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.model.GiftCoin;
import tv.vlive.model.Stick;
import tv.vlive.model.vstore.RentResult;
import tv.vlive.ui.model.ProductPriceExKt;
import tv.vlive.ui.model.StickerPriceExKt;
import tv.vlive.ui.model.TicketPriceExKt;
import tv.vlive.util.DirectPaymentUrlUtil;
import tv.vlive.util.RxUtil;
import com.naver.vapp.base.log.analytics.TuneManager;

/**
 * Entry point for store purchases bound to one activity. Each purchase method chains preconditions
 * (device, OS version, age, price policy) with flatMap so that the first failing check aborts the
 * order, then posts app events so other screens refresh owned items and the coin balance.
 */
public class Market {

    public static final String TAG = "Market";

    public static int REQUEST_CODE_1 = 4000;

    public static int REQUEST_CODE_2 = 4001;

    public static int REQUEST_CODE_3 = 4002;

    public static int REQUEST_CODE_4 = 4003;

    public static int REQUEST_CODE_5 = 4004;

    public static int REQUEST_CODE_6 = 4005;

    public static int REQUEST_CODE_7 = 4006;

    public static int REQUEST_CODE_8 = 4007;

    public static int REQUEST_CODE_9 = 4008;

    public static int REQUEST_CODE_10 = 4009;

    public static int REQUEST_CODE_11 = 4010;

    public static int REQUEST_CODE_12 = 4011;

    private BaseActivity activity;

    private MarketApi marketApi;

    private String accessToken;

    private String deviceId;

    private MarketLogic marketLogic;

    private MarketDialog marketDialog;

    private UserCoin userCoin;

    public UserCoin getUserCoin() {
        return userCoin;
    }

    public MarketApi getApi() {
        return marketApi;
    }

    public Market(BaseActivity activity) {
        this.activity = activity;

        // The value read here is stored and passed on as the access token, and the one below as
        // the device id. Both are fixed for this instance's lifetime, so a Market built before
        // login keeps the values it read at construction.
        String accessToken = AntiSingletonCompat.getPlaybackLocale(activity);
        this.accessToken = accessToken;
        String deviceId = AntiSingletonCompat.getPlaybackRegion(activity);
        this.deviceId = deviceId;

        // The dialog must exist before MarketLogic is built, because the logic shows its prompts
        // through this same instance.
        marketDialog = new MarketDialog(activity);
        marketApi = new MarketApi(activity, deviceId, accessToken);
        marketLogic = new MarketLogic(activity, this, marketApi, marketDialog);
    }

    /**
     * Caches the first result as userCoin so that the isCoinAvailable checks in the purchase flows
     * can read it synchronously. Until this has emitted once, userCoin is null and those checks
     * get null.
     */
    public Observable<UserCoin> fetchUserCoin() {
        return marketApi.getUserCoin()
                .doOnNext(response -> {
                    // Any status other than 2000, or a missing, empty or null first result,
                    // becomes FailToLoadUserCoin. In that case the cached userCoin keeps its
                    // previous value.
                    if (response.status == null
                            || response.status.code != 2000
                            || response.results == null
                            || response.results.size() == 0
                            || response.results.get(0) == null) {
                        throw new MarketError.FailToLoadUserCoin(activity);
                    }
                    userCoin = response.results.get(0);
                })
                .map(response -> userCoin);
    }

    public Observable<Boolean> purchaseTicket(Ticket ticket) {
        // The inner chain is subscribed inside create and the Disposable is dropped. Disposing the
        // returned Observable therefore does not stop the order, and the isDisposed checks below
        // only suppress the emission.
        return Observable.create(emitter -> Observable.just(MarketLogic.Flow.Start)
                .flatMap(flow -> marketLogic.checkNotRootedOrEmulator())
                .flatMap(flow -> marketLogic.checkValidAndroidVersion())
                .flatMap(flow -> marketLogic.checkAllowedAge(accessToken, ticket.allowAge))
                .flatMap(flow -> {
                    // The order is paid with coins when the balance covers the ticket. Otherwise
                    // the flow switches to the direct-payment route for the VIDEOPACK type.
                    if (TicketPriceExKt.isCoinAvailable(ticket, userCoin)) {
                        return marketLogic.orderTicket(ticket);
                    }
                    return marketLogic.orderDirectPayment(DirectPaymentUrlUtil.PaymentType.VIDEOPACK, ticket.ticketId);
                })
                .subscribe(
                        result -> {
                            // The events are posted after the bought dialog is started, so
                            // listeners refresh while it is shown. Failures never post, so nothing
                            // refreshes on error.
                            openPaymentUrl(ticket.data.publicEventUrl);
                            tv.vlive.application.Event.postTicket(ticket.ticketId);
                            tv.vlive.application.Event.postStickerPacks(ticket.additionProducts);
                            tv.vlive.application.Event.postCoin();
                            if (!emitter.isDisposed()) {
                                // Errors are reported through handleError and turned into false,
                                // so subscribers of this Observable never see onError.
                                RxUtil.emitNextAndComplete(emitter, true);
                            }
                        },
                        error -> {
                            handleError(error);
                            if (!emitter.isDisposed()) {
                                RxUtil.emitNextAndComplete(emitter, false);
                            }
                        }
                ));
    }

    /**
     * Unlike purchaseTicket, this is a plain chain, so disposing it cancels the pending steps.
     * Errors are shown by doOnError and still reach the subscriber as onError.
     */
    public Observable<Boolean> purchaseProduct(Product product) {
        return Observable.just(MarketLogic.Flow.Start)
                .flatMap(flow -> marketLogic.checkNotRootedOrEmulator())
                .flatMap(flow -> marketLogic.checkValidAndroidVersion())
                .flatMap(flow -> marketLogic.checkPricePolicyExists(product))
                .flatMap(flow -> marketLogic.checkAllowedAge(accessToken, product.allowAge))
                .flatMap(flow ->{
                    if (ProductPriceExKt.isCoinAvailable(product, userCoin)) {
                        return marketLogic.orderProduct(product, true);
                    }
                    return marketLogic.orderDirectPayment(DirectPaymentUrlUtil.PaymentType.VIDEO, product.productId);
                })
                .flatMap(result -> {
                    MarketHandler.recordProduct(product);
                    openEventPage(product.getEventUrl());
                    return Observable.just(true);
                })
                .doOnError(error -> handleError(error));
    }

    /**
     * Unlike purchaseTicket, this emits without an isDisposed check. It uses orderProductDefault
     * instead of orderProduct(product, true).
     */
    public Observable<Boolean> purchaseProductAndTickets(Product product) {
        return Observable.create(emitter -> Observable.just(MarketLogic.Flow.Start)
                .flatMap(flow -> marketLogic.checkNotRootedOrEmulator())
                .flatMap(flow -> marketLogic.checkValidAndroidVersion())
                .flatMap(flow -> marketLogic.checkPricePolicyExists(product))
                .flatMap(flow -> marketLogic.checkAllowedAge(accessToken, product.allowAge))
                .flatMap(flow -> {
                    if (ProductPriceExKt.isCoinAvailable(product, userCoin)) {
                        return marketLogic.orderNormalProduct(product);
                    }
                    return marketLogic.orderDirectPayment(DirectPaymentUrlUtil.PaymentType.VIDEO, product.productId);
                })
                .subscribe(
                        result -> {
                            openPaymentUrl(product.data.publicEventUrl);
                            List<Ticket> tickets = product.relatedTickets;
                            // Only the first related ticket is announced. A null or empty list
                            // skips the ticket event but still posts the product and coin events.
                            if (tickets != null && tickets.size() > 0) {
                                tv.vlive.application.Event.postTicket(product.relatedTickets.get(0).ticketId);
                            }
                            tv.vlive.application.Event.postProduct(product.productId);
                            tv.vlive.application.Event.postCoin();
                            RxUtil.emitNextAndComplete(emitter, true);
                        },
                        error -> {
                            handleError(error);
                            RxUtil.emitNextAndComplete(emitter, false);
                        }));
    }

    public Observable<Boolean> purchaseLightstick(Stick stick, Ticket ticket) {
        return Observable.create(emitter -> Observable.just(MarketLogic.Flow.Start)
                .flatMap(flow -> marketLogic.checkNotRootedOrEmulator())
                .flatMap(flow -> marketLogic.checkValidAndroidVersion())
                .flatMap(flow -> marketLogic.checkAllowedAge(accessToken, ticket.allowAge))
                .flatMap(flow -> marketLogic.checkExtendPeriod(stick))
                .flatMap(result -> {
                    if (TicketPriceExKt.isCoinAvailable(ticket, userCoin)) {
                        return marketLogic.orderStick(ticket, stick);
                    }
                    return marketLogic.orderDirectPayment(DirectPaymentUrlUtil.PaymentType.LIGHTSTICK, ticket.ticketId);
                })
                .subscribe(
                        result -> {
                            showLightstickComplete(stick);
                            tv.vlive.application.Event.postStick(stick.stickSeq);
                            tv.vlive.application.Event.postTicket(ticket.ticketId);
                            tv.vlive.application.Event.postStickerPacks(ticket.additionProducts);
                            tv.vlive.application.Event.postCoin();
                            if (!emitter.isDisposed()) {
                                RxUtil.emitNextAndComplete(emitter, true);
                            }
                        },
                        error -> {
                            handleError(error);
                            if (!emitter.isDisposed()) {
                                RxUtil.emitNextAndComplete(emitter, false);
                            }
                        }
                ));
    }

    // Offers to retry the receipt verification of coin purchases that were paid but not consumed.
    public Observable<Boolean> retryFailedCoinPurchase() {
        // Holds values between steps, because each flatMap only receives the previous step's
        // output.
        class Context {
            List<Purchase> purchases;
            List<Coin> coins;
        }

        Context context = new Context();

        return Observable.create(emitter -> {
            Observable.just(MarketLogic.Flow.Start)
                    .flatMap(flow -> marketLogic.getUnconsumedIabPurchases())
                    .flatMap(purchase -> {
                        // Retrying needs user consent. Declining, or a dialog error, is turned
                        // into an empty list so that the later steps fall through to
                        // Observable.just(0). The inner emitter is never completed, so later
                        // answers could still emit.
                        if (purchase.size() > 0) {
                            return Observable.create(emitter1 ->
                                    marketDialog.askByResource(R.string.coin_buy_fail, R.string.retry, R.string.cancel)
                                            .subscribe(
                                                    answer -> {
                                                        if (answer == MarketDialog.Answer.Positive) {
                                                            emitter1.onNext(purchase);
                                                        } else {
                                                            emitter1.onNext(new ArrayList<Purchase>());
                                                        }
                                                    },
                                                    error -> emitter1.onNext(new ArrayList<Purchase>())
                                            ));
                        }
                        return Observable.just(purchase);
                    })
                    .doOnNext(purchase -> context.purchases = purchase)
                    .flatMap(purchase -> {
                        // The coin catalogue is requested in the device default locale's currency.
                        // Currency.getInstance throws IllegalArgumentException for a locale
                        // without a country.
                        Currency currentCurrency = java.util.Currency.getInstance(Locale.getDefault());
                        if (purchase.size() > 0) {
                            return marketApi.getIabCoin(currentCurrency.getCurrencyCode())
                                    .map(response -> response.results);
                        }
                        return Observable.just(new ArrayList<Coin>());
                    })
                    .doOnNext(coins -> context.coins = coins)
                    .flatMap(coins -> {
                        Observable<String> verify = null;
                        // Only the first purchase whose product id matches a coin item (compared
                        // case-insensitively) is verified on each call. Any other unconsumed
                        // purchases stay pending for a later retry.
                        for (Purchase purchase : context.purchases) {
                            for (Coin coin : coins) {
                                String productId = purchase.getProductId();
                                if (coin.coinItemId.equalsIgnoreCase(productId)) {
                                    verify = marketLogic.verifyCoinReceipt(
                                            purchase, coin.coinItemId, coin.currency, coin.totalCoinAmount, coin.price);
                                    break;
                                }
                            }
                            if (verify != null) {
                                break;
                            }
                        }
                        // Observable.just(0) keeps the chain emitting when nothing matched, so the
                        // caller still receives true.
                        return verify == null ? Observable.just(0) : verify;
                    })
                    .filter(ignored -> !emitter.isDisposed())
                    .subscribe(
                            ignored -> emitter.onNext(true),
                            ignored -> emitter.onNext(true)
                    );
        });
    }

    @SuppressLint("CheckResult")
    public Completable ensureLogin() {
        return LoginManager.refreshPersonalInfo();
    }

    private void handleError(Throwable error) {
        LogManager.debug(TAG, "onError");

        // MarketError types carry their own message and show it themselves. They bypass the
        // generic payment error popup.
        if (error instanceof MarketError.Base) {
            ((MarketError.Base) error).showError();
            LogManager.error(TAG, "Base", error);
            return;
        }

        String codeStr = null;
        if (error instanceof VStoreApiException) {
            codeStr = "(Store : " + ((VStoreApiException) error).getCode() + ")";
            LogManager.error(TAG, codeStr);
        }
        // VStoreApiException is checked before VApiException. If an error is both types, the V
        // code overwrites the Store code in the message.
        if (error instanceof VApiException) {
            codeStr = "(V : " + ((VApiException) error).getCode() + ")";
            LogManager.error(TAG, codeStr);
        }

        String message = activity.getString(R.string.try_again);
        if (codeStr != null) {
            message = message + "\n" + codeStr;
        }
        marketDialog.showMessage(R.string.popup_error_payment, message);
    }

    public Observable<Boolean> confirmEmail(String email) {
        return Observable.create(emitter ->
                marketApi.updateEmail(email)
                .doOnNext(response -> LoginManager.refreshUser().subscribe(Functions.EMPTY_ACTION, Functions.emptyConsumer()))
                .flatMap(response -> {
                    // The email_request_popup string must contain one format specifier, which
                    // receives the email address.
                    String request = String.format(activity.getString(R.string.email_request_popup), email);
                    if (AntiSingletonCompat.isPlaybackFeatureEnabled(activity)) {
                        String verify = activity.getString(R.string.email_verify_blocking);
                        return marketDialog.askWithTexts(null, request, verify, R.string.ok, 0, true);
                    }
                    return marketDialog.askConfirmationText(request);
                })
                .filter(answer -> !emitter.isDisposed())
                .subscribe(
                        answer -> emitter.onNext(true),
                        error -> {
                            if (error instanceof VApiException) {
                                // Code 2021 is mapped to DuplicatedUniqueField, so the user gets
                                // that error's own message instead of the generic retry text.
                                boolean duplicated = ((VApiException) error).getCode() == 2021;
                                if (duplicated) {
                                    error = new MarketError.DuplicatedUniqueField(activity);
                                }
                            }
                            handleError(error);
                            emitter.onNext(false);
                        }
                )
        );
    }

    @SuppressLint("CheckResult")
    public Observable<Boolean> checkPrivacyConsent() {
        return Observable.create(emitter -> {
            // Outside Korea, consent is treated as given without asking.
            if (!ModelManager.INSTANCE.getInitModel().isKorea()) {
                RxUtil.emitNextAndComplete(emitter, true);
                return;
            }
            Observable.just(MarketLogic.Flow.Start)
                    .flatMapCompletable(flow -> LoginManager.refreshUser())
                    .subscribe(() -> {
                        if (emitter.isDisposed()) {
                            return;
                        }
                        // getPersonalInfo is called twice. A null result counts as not agreed, and
                        // the agreement dialog is shown.
                        if (LoginManager.getPersonalInfo() != null && LoginManager.getPersonalInfo().purchasePrivacyAgree) {
                            RxUtil.emitNextAndComplete(emitter, true);
                            return;
                        }
                        marketDialog.askPersonalTermsAgreement()
                                .subscribe(answer -> {
                                    if (emitter.isDisposed()) {
                                        return;
                                    }
                                    if (answer == MarketDialog.Answer.Positive) {
                                        // After agreeing, the user is refreshed again so that
                                        // later checks see the new consent flag before this emits
                                        // true.
                                        marketApi.agreePurchasePrivacy(true)
                                                .flatMapCompletable(response -> LoginManager.refreshUser())
                                                .subscribe(() -> {
                                                    if (emitter.isDisposed()) {
                                                        return;
                                                    }
                                                    RxUtil.emitNextAndComplete(emitter, true);
                                                },
                                                error -> RxUtil.emitNextAndComplete(emitter, false));
                                    } else {
                                        RxUtil.emitNextAndComplete(emitter, false);
                                    }
                                });
                    }, error -> RxUtil.emitNextAndComplete(emitter, false));
        });
    }

    public Observable<Boolean> confirmEmailBirthday(String userId) {
        return Observable.create(emitter ->
                marketApi.updateBirthday(userId)
                        .doOnNext(response -> LoginManager.refreshUser().subscribe(Functions.EMPTY_ACTION, Functions.emptyConsumer()))
                        .filter(response -> !emitter.isDisposed())
                        .subscribe(
                                response -> emitter.onNext(true),
                                error -> {
                                    // Whatever the cause, the user sees the Unknown error rather
                                    // than the API code.
                                    handleError(new MarketError.Unknown(activity));
                                    emitter.onNext(false);
                                }
                        )
        );
    }

    public Observable<Boolean> purchaseTicketForChannel(Ticket ticket, int channelSeq) {
        return Observable.just(MarketLogic.Flow.Start)
                .flatMap(flow -> marketLogic.checkNotRootedOrEmulator())
                .flatMap(flow -> marketLogic.checkValidAndroidVersion())
                .flatMapCompletable(flow -> marketLogic.checkAuthenticated())
                .andThen(marketLogic.runOfficialFanshipJobs())
                .flatMap(flow -> marketLogic.checkValidCountry(ticket))
                .flatMap(flow -> marketLogic.orderDeliveryPayment(ticket, channelSeq))
                .onErrorResumeNext(error -> {
                    handleError(error);
                    return Observable.error(error);
                });

    }

    public Single<RentResult> rentProduct(VideoModel video, Product product) {
        return Single.fromObservable(marketLogic.checkNotRootedOrEmulator())
                .flatMap(flow -> Single.fromObservable(marketLogic.checkValidAndroidVersion()))
                .flatMap(flow -> Single.fromObservable(marketLogic.checkPricePolicyExists(product)))
                .flatMap(flow -> marketLogic.checkRentAvailable(product))
                .flatMap(purchasable -> marketLogic.showRentConfirmDialog(activity, video, product, purchasable))
                .flatMap(purchasable -> marketLogic.orderProductWithHandler(marketApi, activity, product, true))
                .flatMap(purchase -> marketLogic.showRentCompleteDialog(activity, activity.lifecycle(), product.getEventUrl()))
                .doOnSuccess(answer -> MarketHandler.recordProduct(product))
                .map(answer -> new RentResult(3));
    }

    @SuppressLint("CheckResult")
    private void openEventPage(String url) {
        // Fire-and-forget: both callbacks are no-ops, so dialog results and errors are ignored.
        marketLogic.showRentCompleteDialog(activity, null, url).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
    }

    @SuppressLint("CheckResult")
    private void openPaymentUrl(String url) {
        marketLogic.showBoughtDialog(activity, url).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
    }

    private List<String> coinItemIds(List<Coin> coins) {
        List<String> ids = new ArrayList<>();
        for (Coin coin : coins) {
            ids.add(coin.coinItemId);
        }
        return ids;
    }

    /**
     * Pairs each server coin with its store product by id, compared case-insensitively. Coins
     * without a store product are dropped, and the output follows the order of the server list.
     */
    private Observable<List<CoinProduct>> toCoinProducts(List<Coin> coins) {
        return activity.getIab().queryProducts(coinItemIds(coins))
                .flatMap(iabList -> {
                    List<CoinProduct> products = new ArrayList<>();
                    for (Coin coin : coins) {
                        for (com.naver.vapp.iab.model.Product iab : iabList) {
                            String productId = iab.getProductId();
                            if (coin.coinItemId.equalsIgnoreCase(productId)) {
                                products.add(new CoinProduct(coin, iab));
                                break;
                            }
                        }
                    }
                    return Observable.just(products);
                });
    }

    public Observable<List<CoinProduct>> fetchCoinProducts(String currencyCode) {
        return marketApi.getIabCoin(currencyCode)
                .map(response -> response.results)
                .flatMap(coins -> toCoinProducts(coins));
    }

    public static class CoinProduct {
        public Coin coin;
        public com.naver.vapp.iab.model.Product product;

        CoinProduct(Coin coin, com.naver.vapp.iab.model.Product product) {
            this.coin = coin;
            this.product = product;
        }
    }

    private void showCoinGiftAlert(com.naver.vapp.model.v2.store.CoinProduct coinProduct) {
        String text = activity.getString(R.string.coin_gift_alert);
        // The coin_gift_alert string must contain one format specifier, which receives the coin
        // amount.
        String formatted = String.format(text, coinProduct.totalCoinAmount);
        Toast.makeText(activity, formatted, Toast.LENGTH_SHORT).show();
    }

    public Observable<Boolean> purchaseGiftCoin(GiftCoin giftCoin) {
        return Observable.create(emitter ->
                Observable.just(MarketLogic.Flow.Start)
                        .flatMap(flow -> marketLogic.checkNotRootedOrEmulator())
                        .flatMap(flow -> marketLogic.requestGiftCoin(giftCoin))
                        .delay(500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(response -> LoginManager.refreshUser().subscribe(Functions.EMPTY_ACTION, Functions.emptyConsumer()))
                        .filter(response -> !emitter.isDisposed())
                        .subscribe(
                                product -> {
                                    showCoinGiftAlert(product);
                                    tv.vlive.application.Event.postCoin();
                                    RxUtil.emitNextAndComplete(emitter, true);
                                },
                                error -> {
                                    handleError(error);
                                    RxUtil.emitNextAndComplete(emitter, false);
                                }
                        )
        );
    }

    public Observable<Boolean> purchaseCoin(CoinProduct coinProduct) {
        Coin coin = coinProduct.coin;
        com.naver.vapp.iab.model.Product product = coinProduct.product;

        // Accumulates a step trace that is written to the error log only when the purchase fails.
        // The purchase is kept so that the consume step and the order id in the analytics call can
        // reach it.
        class LoadingContext {
            private String log = "";
            private Purchase purchase;
        }

        LoadingContext loadingContext = new LoadingContext();

        return Observable.create(emitter -> {
            Observable.just(MarketLogic.Flow.Start)
                        .doOnNext(flow -> loadingContext.log = "Start")
                        .doOnNext(flow -> loadingContext.log += "\nID : " + product.getProductId())
                        .doOnNext(flow -> loadingContext.log += "\nName : " + product.getTitle())
                        .flatMap(flow -> marketLogic.checkTermsAgreed())
                        .doOnNext(flow -> loadingContext.log += "\nCheckPaidTermsAgreed")
                        .flatMap(flow -> marketLogic.checkNotRootedOrEmulator())
                        .doOnNext(flow -> loadingContext.log += "\nCheckDeviceRootedOrEmulator")
                        .flatMap(flow -> marketLogic.checkEmailAndBirthday())
                        .doOnNext(flow -> loadingContext.log += "\nCheckEmailVerifiedAndBirthdaySaved")
                        .flatMap(flow  -> marketLogic.fetchPayload(product.getProductId(), (List<Purchase>) null))
                        .doOnNext(payload ->loadingContext.log += "\nPayload :" + payload)
                        .flatMap(payload -> marketLogic.purchaseIabItem(payload, product))
                        .doOnNext(purchase -> loadingContext.purchase = purchase)
                        .doOnNext(purchase -> loadingContext.log += "\nPurchase : " + purchase)
                        .flatMap(purchase -> marketLogic.verifyCoinReceipt(purchase, coin.coinItemId,
                                coin.currency,
                                coin.totalCoinAmount,
                                coin.price))
                        .doOnNext(payload -> loadingContext.log += "\nVerifyCoinReceipt -> " + payload)
                        .flatMap(payload -> marketLogic.consumeIabPurchase(loadingContext.purchase))
                        .doOnNext(ignored -> loadingContext.log +="\nConsume")
                        .subscribe(
                                result -> {
                                    Event.postCoin();

                                    GAEcommerce.Purchase.addCoinProduct(coinProduct)
                                            .transactionId(loadingContext.purchase.getOrderId())
                                            .transactionAffiliation("Google Play Store")
                                            .transactionRevenue(Double.valueOf(coin.price))
                                            .send3();

                                    AnalyticsLogger event = AnalyticsLogger.getEvent();
                                    event.purchaseCoin(coin.coinItemId);

                                    // onNext only. This emitter never completes, and errors are
                                    // reported as false.
                                    emitter.onNext(true);
                                },
                                error -> {
                                    loadingContext.log += "\nException";
                                    loadingContext.log += "\n" + error.toString();

                                    if(error instanceof VStoreApiException) {
                                        loadingContext.log += "\nStoreApiException : " + ((VStoreApiException) error).getCode();
                                    } else if (error instanceof VApiException) {
                                        loadingContext.log += "\nVApiException : " + ((VApiException) error).getCode();
                                    } else if (error instanceof MarketError.IabBase) {
                                        loadingContext.log += "\nIabException : " + ((MarketError.IabBase) error).errorCode;
                                    }

                                    LogManager.error(TAG, loadingContext.log);

                                    handleError(error);
                                    // Errors go to the log and the dialog, then surface as false
                                    // rather than onError.
                                    emitter.onNext(false);
                                });
        });
    }

    public Observable<Boolean> purchaseFanship(Fanship.Product fanshipProduct,
                                               Ticket virtualTicket,
                                               VideoModel video,
                                               ChannelModel channel) {
        // The fanship flow asks the user about conversion and buying before checking
        // authentication and terms. It offers the video rental and push setup only after the
        // order.
        return Observable.create(emitter -> Observable.just(MarketLogic.Flow.Start)
                .flatMap(flow -> marketLogic.checkNotRootedOrEmulator())
                .flatMap(flow -> marketLogic.checkValidAndroidVersion())
                .flatMap(flow -> marketLogic.checkTicketOnSale(fanshipProduct.ticket))
                .flatMap(flow -> marketLogic.checkHasEventRight(fanshipProduct.ticket))
                .flatMap(flow -> marketLogic.checkMembershipNotConvertible(fanshipProduct.ticket, virtualTicket))
                .flatMap(flow -> marketLogic.askToConvertFanship(fanshipProduct.ticket, virtualTicket))
                .flatMap(flow -> marketLogic.askToBuyMembership(fanshipProduct.ticket))
                .flatMapCompletable(flow -> marketLogic.checkAuthenticated())
                .andThen(marketLogic.requestTermsAgrees(channel.getAgencySeq(), fanshipProduct))
                .flatMap(flow -> marketLogic.runFanshipJobs(fanshipProduct, flow, false))
                .flatMap(flow -> marketLogic.checkValidCountry(fanshipProduct.ticket))
                .flatMap(flow -> marketLogic.orderFanship(fanshipProduct.ticket))
                .flatMap(flow -> marketLogic.askToRentVideo(virtualTicket, video))
                .flatMap(flow -> marketLogic.askToSetPush())
                .subscribe(
                        result -> {
                            tv.vlive.application.Event.postChannelPlus(channel.getChannelSeq());
                            tv.vlive.application.Event.postCoin();
                            StickerManager manager = StickerManager.getInstance();
                            // Reloads channel sticker packs so that stickers unlocked by the
                            // membership show up. The result callback is ignored.
                            manager.requestStickerPacks(channel.getChannelSeq(), ObjectType.CHANNEL, true, code -> {
                            });
                            if (!emitter.isDisposed()) {
                                RxUtil.emitNextAndComplete(emitter, true);
                            }
                        },
                        error -> {
                            handleError(error);
                            if (!emitter.isDisposed()) {
                                // Unlike the other wrapped flows, failure is propagated as onError
                                // rather than false.
                                RxUtil.emitError(emitter, error);
                            }
                        })
        );
    }

    public Observable<Boolean> purchaseFanshipWithKit(Fanship.Product product,
                                                      Ticket virtualTicket,
                                                      ChannelModel channel) {
        int channelSeq = channel.getChannelSeq();
        // Evaluated eagerly. A null ticket, data or fanshipBundleType throws here, at call time,
        // rather than inside the chain.
        String bundleType = product.ticket.data.fanshipBundleType.name();
        return Observable.just(MarketLogic.Flow.Start)
                .flatMap(flow -> marketLogic.checkNotRootedOrEmulator())
                .flatMap(flow -> marketLogic.checkValidAndroidVersion())
                .flatMap(flow -> marketLogic.checkTicketOnSale(product.ticket))
                .flatMap(flow -> marketLogic.checkMembershipNotConvertible(product.ticket, virtualTicket))
                .flatMap(flow -> marketLogic.confirmMembershipConvert(product.ticket, virtualTicket))
                .flatMap(flow -> marketLogic.askToBuyMembership(product.ticket))
                .flatMapCompletable(flow -> marketLogic.checkAuthenticated())
                .andThen(marketLogic.requestTermsAgrees(channel.getAgencySeq(), product))
                .flatMap(flow -> marketLogic.runFanshipJobs(product, flow, true))
                .flatMap(flow -> marketLogic.checkJoinedUser(bundleType, product))
                .flatMap(flow  -> marketLogic.checkValidCountry(product.ticket))
                .flatMap(flow -> {
                    // A kit product is offered only when the product both has a kit and allows one
                    // to be applied. Otherwise, -1 is passed as the product id.
                    if (product.hasFanshipKit() && product.canApplyFanshipKit()) {
                        return marketLogic.askDeliveryInput(product)
                                .flatMap(productId -> marketLogic.orderFanshipWithKit(product, channelSeq, productId));
                    }
                    return marketLogic.orderFanshipWithKit(product, channelSeq, -1);
                })
                .flatMap(result -> {
                    tv.vlive.application.Event.postChannelPlus(channelSeq);
                    StickerManager manager = StickerManager.getInstance();
                    manager.requestStickerPacks(channelSeq, ObjectType.CHANNEL, true, code -> { });
                    return Observable.just(true);
                })
                .onErrorResumeNext(error -> {
                    handleError(error);
                    return Observable.error(error);
                });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        marketLogic.onActivityResult(requestCode, resultCode, data);
    }

    private void showLightstickComplete(Stick result) {
        marketDialog.showFormattedMessage(R.string.buy_complete_description_title,
                R.string.lightstick_buy_complete,
                R.string.ok);

    }

    public Observable<Boolean> purchaseSticker(StickerPack sticker) {
        return Observable.create(emitter ->
                Observable.just(MarketLogic.Flow.Start)
                        .flatMap(flow -> marketLogic.checkNotRootedOrEmulator())
                        .flatMap(flow -> marketLogic.checkStickerPolicyExists(sticker))
                        .flatMap(flow -> {
                            // Coins are used when they cover the sticker price. Otherwise the
                            // direct-payment route for STICKER is used.
                            if (StickerPriceExKt.isCoinAvailable(sticker, userCoin)) {
                                return marketLogic.orderSticker(sticker);
                            }
                            return marketLogic.orderDirectPayment(DirectPaymentUrlUtil.PaymentType.STICKER, sticker.productId);
                        })
                        .flatMap(result -> {
                            // A free pack (policy price 0) skips the purchase-complete
                            // confirmation.
                            if (sticker.getPolicy().policyPrice == 0) {
                                return Observable.just(MarketDialog.Answer.Positive);
                            }
                            return marketDialog.askConfirmation(R.string.buy_complete_description_title,
                                    R.string.buy_complete_stickers);
                        })
                        .subscribe(
                                result -> {
                                    tv.vlive.application.Event.postSticker(sticker.packSeq, sticker.packCode);
                                    tv.vlive.application.Event.postCoin();
                                    if (!emitter.isDisposed()) {
                                        RxUtil.emitNextAndComplete(emitter, true);
                                    }
                                },
                                error -> {
                                    handleError(error);
                                    if (!emitter.isDisposed()) {
                                        RxUtil.emitNextAndComplete(emitter, false);
                                    }
                                }
                        ));
    }

    public Observable<Boolean> purchaseFanshipTicket(Fanship.Product fanshipProduct,
                                                     Ticket virtualTicket,
                                                     VideoModel video,
                                                     ChannelModel channel) {
        // Shares the subscription purchases, the store product and the resulting purchase between
        // steps. The later flatMaps ignore their inputs and read from here instead.
        class JobContext {
            private List<Purchase> purchases;
            private com.naver.vapp.iab.model.Product iabProduct;
            private Purchase purchase;
        }

        JobContext jobContext = new JobContext();
        return Observable.create(emitter -> Observable.just(MarketLogic.Flow.Start)
                .flatMap(flow -> marketLogic.checkNotRootedOrEmulator())
                .flatMap(flow -> marketLogic.checkValidAndroidVersion())
                .flatMap(flow -> marketLogic.checkTicketOnSale(fanshipProduct.ticket))
                .flatMap(flow -> marketLogic.checkMembershipNotConvertible(fanshipProduct.ticket, virtualTicket))
                .flatMap(flow -> marketLogic.confirmMembershipConvert(fanshipProduct.ticket, virtualTicket))
                .flatMapCompletable(flow -> marketLogic.checkAuthenticated())
                .andThen(marketLogic.requestTermsAgrees(channel.getAgencySeq(), fanshipProduct))
                .flatMap(flow -> marketLogic.runFanshipJobs(fanshipProduct, flow, false))
                .flatMap(flow -> marketLogic.getIabSubscriptionPurchases())
                .doOnNext(purchases -> jobContext.purchases = purchases)
                .flatMap(flow -> marketLogic.getIabSubscriptions(fanshipProduct.ticket.inAppItemId))
                .doOnNext(iabProduct -> jobContext.iabProduct = iabProduct)
                .flatMap(flow -> marketLogic.fetchPayload(fanshipProduct.ticket.inAppItemId, jobContext.purchases))
                .flatMap(payload -> marketLogic.purchaseIabItem(payload, jobContext.iabProduct))
                .doOnNext(purchase -> jobContext.purchase = purchase)
                .flatMap(purchase -> marketLogic.verifySubsReceipt(purchase,
                                                                   fanshipProduct.ticket.inAppItemId,
                                                                   fanshipProduct.ticket.ticketId,
                                                                   fanshipProduct.ticket.ticketPriceCurrency,
                                                                   fanshipProduct.ticket.ticketPrice))
                .flatMap(flow -> marketLogic.askToRentVideo(virtualTicket, video))
                .flatMap(flow -> marketLogic.askToSetPush())
                .subscribe(
                        result -> {
                            tv.vlive.application.Event.postChannelPlus(channel.getChannelSeq());
                            tv.vlive.application.Event.postCoin();
                            StickerManager manager = StickerManager.getInstance();
                            manager.requestStickerPacks(channel.getChannelSeq(), ObjectType.CHANNEL, true, code -> {
                            });

                            GAEcommerce.Purchase.addTicket(fanshipProduct.ticket)
                                    .transactionId(
                                            jobContext.purchase.getOrderId())
                                    .transactionAffiliation("Google Play Store")
                                    .transactionRevenue(Double.valueOf(fanshipProduct.ticket.ticketPrice))
                                    .send3();

                            AnalyticsLogger event = AnalyticsLogger.getEvent();
                            event.purchaseChannelPlus(fanshipProduct.ticket.ticketId,
                                    fanshipProduct.ticket.title);

                            TuneManager.trackPurchase(fanshipProduct.ticket.ticketId,
                                                             "CHANNEL+",
                                    fanshipProduct.ticket.ticketPrice,
                                    fanshipProduct.ticket.ticketPriceCurrency,
                                    fanshipProduct.ticket.title);

                            // Coin use is tracked only for tickets priced in VCOIN. The price is
                            // cast to int, which drops any fraction.
                            if (fanshipProduct.ticket.ticketPriceCurrency.equalsIgnoreCase("VCOIN")) {
                                TuneManager.trackCoinUse((int) fanshipProduct.ticket.ticketPrice);
                            }
                            if (!emitter.isDisposed()) {
                                RxUtil.emitNextAndComplete(emitter, true);
                            }
                        },
                        error -> {
                            handleError(error);
                            if (!emitter.isDisposed()) {
                                RxUtil.emitError(emitter, error);
                            }
                        })
        );
    }

    /**
     * Buys a channel-plus ticket with coins: the device checks, the coin balance (offering a charge
     * when it is short), the coin order of the ticket, then the completion dialog of the channel.
     */
    public Observable<Boolean> purchase(tv.vlive.model.Channelplus channelplus, tv.vlive.model.Channelplus.Item item, VideoModel video) {
        return Observable.just(MarketLogic.Flow.Start)
                .flatMap(flow -> marketLogic.checkNotRootedOrEmulator())
                .flatMap(flow -> marketLogic.checkValidAndroidVersion())
                .flatMap(flow -> fetchUserCoin())
                .flatMap(coin -> marketLogic.checkEnoughCoin(coin, (int) item.price))
                .flatMap(enough -> marketApi.orderCoinTicket(item.ticketId, (int) item.price))
                .map(response -> {
                    if (response.results == null || response.results.isEmpty()) {
                        throw new MarketError.Unknown(activity);
                    }
                    Event.postChannelPlus(channelplus.channelSeq);
                    Event.postCoin();
                    return true;
                })
                .flatMap(ok -> marketDialog.askChannelPlusPurchase(channelplus, item, video))
                .map(answer -> true)
                .doOnError(this::handleError);
    }

    /**
     * The route of the channel-plus tickets not paid with coins (IAB, whose button reads
     * "subscribe"): a Google Play subscription of the ticket, its receipt verified with the store,
     * then the completion dialog of the channel.
     */
    public Observable<Boolean> refund(tv.vlive.model.Channelplus channelplus, tv.vlive.model.Channelplus.Item item, VideoModel video) {
        class JobContext {
            private List<Purchase> purchases;
            private com.naver.vapp.iab.model.Product iabProduct;
        }

        JobContext jobContext = new JobContext();
        return Observable.just(MarketLogic.Flow.Start)
                .flatMap(flow -> marketLogic.checkNotRootedOrEmulator())
                .flatMap(flow -> marketLogic.checkValidAndroidVersion())
                .flatMapCompletable(flow -> marketLogic.checkAuthenticated())
                .andThen(marketLogic.getIabSubscriptionPurchases())
                .doOnNext(purchases -> jobContext.purchases = purchases)
                .flatMap(flow -> marketLogic.getIabSubscriptions(item.ticketId))
                .doOnNext(iabProduct -> jobContext.iabProduct = iabProduct)
                .flatMap(flow -> marketLogic.fetchPayload(item.ticketId, jobContext.purchases))
                .flatMap(payload -> marketLogic.purchaseIabItem(payload, jobContext.iabProduct))
                .flatMap(purchase -> marketLogic.verifySubsReceipt(purchase, item.ticketId, item.ticketId, item.currency, item.price))
                .doOnNext(paymentNo -> Event.postChannelPlus(channelplus.channelSeq))
                .flatMap(paymentNo -> marketDialog.askChannelPlusPurchase(channelplus, item, video))
                .map(answer -> true)
                .doOnError(this::handleError);
    }
}
