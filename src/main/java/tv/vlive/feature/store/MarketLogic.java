package tv.vlive.feature.store;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.naver.support.util.ListUtils;
import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.iab.helper.IabResult;
import com.naver.vapp.iab.model.Purchase;
import com.naver.vapp.model.ModelManager;
import com.naver.vapp.model.v.Fanship;
import com.naver.vapp.model.v.common.EmailModel;
import com.naver.vapp.model.v.common.PersonalInfoModel;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v.push.PushSettingInfoModel;
import com.naver.vapp.model.v2.store.CoinProduct;
import com.naver.vapp.model.v2.store.Currency;
import com.naver.vapp.model.v2.store.Product;
import com.naver.vapp.model.v2.store.PurchaseProduct;
import com.naver.vapp.model.v2.store.SubsReceipt;
import com.naver.vapp.model.v2.store.Ticket;
import com.naver.vapp.model.v2.store.TicketSaleStatus;
import com.naver.vapp.model.v2.store.UserCoin;
import com.naver.vapp.model.v2.v.sticker.StickerPack;
import com.naver.vapp.network.analytics.google.GAEcommerce;
import com.naver.vapp.setting.VSettings;
import com.naver.vapp.ui.common.ActivityUtils;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.utils.CurrencyUtils;
import com.naver.vapp.utils.DeviceInfoUtil;
import com.naver.vapp.utils.LogManager;
import com.naver.vapp.utils.NetworkUtil;
import com.naver.vapp.utils.SecurityUtils;
import com.navercorp.vlive.uisupport.base.RxSchedulers;
import com.navercorp.vlive.uisupport.utils.RxBus;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import com.naver.vapp.shared.V;
import tv.vlive.api.VApi;
import tv.vlive.api.exception.VStoreApiException;
import tv.vlive.application.ApiManager;
import tv.vlive.application.PushManager;
import tv.vlive.feature.successivejob.Job;
import tv.vlive.feature.successivejob.JobFactory;
import tv.vlive.feature.successivejob.SuccessiveJobStarter;
import com.naver.vapp.shared.analytics.google.GA;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.model.Channelplus;
import tv.vlive.model.CheckPurchased;
import tv.vlive.model.GiftCoin;
import tv.vlive.model.PaymentStatus;
import tv.vlive.model.Stick;
import tv.vlive.model.TermsAgree;
import tv.vlive.model.vstore.RentPurchasable;
import tv.vlive.push.PushHelperLeftover;
import tv.vlive.ui.agreement.TermsType;
import tv.vlive.ui.home.ActivityResultEvent;
import tv.vlive.ui.home.delivery.DeliveryInputFragment;
import tv.vlive.ui.home.delivery.confirm.ConfirmApplicationFragment;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.home.web.WebViewFragment;
import tv.vlive.ui.viewmodel.StickViewModel;
import tv.vlive.util.DirectPaymentUrlUtil;
import tv.vlive.util.RxUtil;
import com.naver.vapp.base.log.analytics.TuneManager;

/**
 * Drives one store purchase flow for a single activity: each check returns an Observable that
 * emits Flow.Next (or true) to continue, or fails with a MarketError to stop the chain. Flows that
 * leave for another screen park their emitter in a field and finish it from onActivityResult.
 */
class MarketLogic {

    private Market market;
    private MarketApi marketApi;
    private MarketDialog dialog;
    private BaseActivity activity;

    // states for emitters
    private ObservableEmitter<Boolean> pendingEmitter;
    private ObservableEmitter<String> payloadEmitter;
    /**
     * Price that checkEnoughCoin must see covered again once the coin charge screen returns.
     */
    private int pendingCoinAmount = 0;

    // states for extra info
    private Channelplus.Item pendingItem;
    private Ticket pendingTicket;
    private StickerPack pendingStickerPack;
    private Product pendingProduct;
    private boolean pendingProductFlag;
    private String pendingPayloadSku;
    private List<Purchase> pendingPurchases;

    MarketLogic(BaseActivity activity, Market market, MarketApi marketApi,
                MarketDialog dialog) {
        this.activity = activity;
        this.market = market;
        this.marketApi = marketApi;
        this.dialog = dialog;
        this.pendingEmitter = null;
    }

    /**
     * Resolves the emitter parked before a modal screen was opened. pendingEmitter is checked
     * first, so a parked payloadEmitter is only handled while no pendingEmitter is live. A non-OK
     * result always fails with MarketError.Ignore, and every branch clears the emitter and its
     * extra state so a later result cannot reach a finished flow.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (pendingEmitter != null && !pendingEmitter.isDisposed()) {
            // Returned from the essential-info screen that checkEmailAndBirthday opens; no retry,
            // just continue or stop.
            if (requestCode == Market.REQUEST_CODE_1) {
                if (resultCode == Activity.RESULT_OK) {
                    pendingEmitter.onNext(true);
                } else {
                    pendingEmitter.onError(new MarketError.Ignore(activity));
                }
                pendingEmitter = null;
            } else if (requestCode == Market.REQUEST_CODE_2) {
                if (resultCode == Activity.RESULT_OK) {
                    market.fetchUserCoin()
                            .flatMap(c -> checkEnoughCoin(market.getUserCoin(), pendingCoinAmount))
                            .subscribe(
                                    success -> {
                                        RxUtil.emitNextAndComplete(pendingEmitter, true);
                                        pendingEmitter = null;
                                    },
                                    throwable -> {
                                        RxUtil.emitError(pendingEmitter, throwable);
                                        pendingEmitter = null;
                                    });
                } else {
                    pendingEmitter.onError(new MarketError.Ignore(activity));
                    pendingEmitter = null;
                }
            } else if (requestCode == Market.REQUEST_CODE_3) {
                if (resultCode == Activity.RESULT_OK) {
                    orderTicket(pendingTicket).subscribe(
                            success -> {
                                // The order is asynchronous, so the waiting subscriber may already
                                // have gone by the time it finishes.
                                if (!pendingEmitter.isDisposed()) {
                                    pendingEmitter.onNext(true);
                                }
                                pendingEmitter = null;
                                pendingTicket = null;
                            },
                            throwable -> {
                                if (!pendingEmitter.isDisposed()) {
                                    pendingEmitter.onError(throwable);
                                }
                                pendingEmitter = null;
                                pendingTicket = null;
                            }
                    );
                } else {
                    if (!pendingEmitter.isDisposed()) {
                        pendingEmitter.onError(new MarketError.Ignore(activity));
                    }
                    pendingEmitter = null;
                    pendingTicket = null;
                }
            } else if (requestCode == Market.REQUEST_CODE_4) {
                if (resultCode == Activity.RESULT_OK) {
                    orderProduct(pendingProduct, pendingProductFlag).subscribe(
                            success -> {
                                if (!pendingEmitter.isDisposed()) {
                                    pendingEmitter.onNext(true);
                                }
                                pendingEmitter = null;
                                pendingProduct = null;
                                pendingProductFlag = false;
                            },
                             throwable -> {
                                 if (!pendingEmitter.isDisposed()) {
                                     pendingEmitter.onError(throwable);
                                 }
                                 pendingEmitter = null;
                                 pendingProduct = null;
                                 pendingProductFlag = false;
                            }
                    );
                } else {
                    if (!pendingEmitter.isDisposed()) {
                        pendingEmitter.onError(new MarketError.Ignore(activity));
                    }
                    pendingEmitter = null;
                    pendingProduct = null;
                    pendingProductFlag = false;
                }
            } else if (requestCode == Market.REQUEST_CODE_5) {
                if (resultCode == Activity.RESULT_OK) {
                    orderSticker(pendingStickerPack).subscribe(
                            success -> {
                                if (!pendingEmitter.isDisposed()) {
                                    pendingEmitter.onNext(true);
                                }
                                pendingEmitter = null;
                                pendingStickerPack = null;
                            },
                            throwable -> {
                                if (!pendingEmitter.isDisposed()) {
                                    pendingEmitter.onError(throwable);
                                }
                                pendingEmitter = null;
                                pendingStickerPack = null;
                            }
                    );
                } else {
                    if (!pendingEmitter.isDisposed()) {
                        pendingEmitter.onError(new MarketError.Ignore(activity));
                    }
                    pendingEmitter = null;
                    pendingStickerPack = null;
                }
            } else if (requestCode == Market.REQUEST_CODE_8) {
                if (resultCode == Activity.RESULT_OK) {
                    orderFanship(pendingTicket).subscribe(
                            success -> {
                                if (!pendingEmitter.isDisposed()) {
                                    pendingEmitter.onNext(true);
                                }
                                pendingEmitter = null;
                                pendingTicket = null;
                            },
                            throwable -> {
                                if (!pendingEmitter.isDisposed()) {
                                    pendingEmitter.onError(throwable);
                                }
                                pendingEmitter = null;
                                pendingTicket = null;
                            }
                    );
                } else {
                    if (!pendingEmitter.isDisposed()) {
                        pendingEmitter.onError(new MarketError.Ignore(activity));
                    }
                    pendingEmitter = null;
                    pendingTicket = null;
                }
            } else if (requestCode == 1001) {
                if (resultCode == Activity.RESULT_OK) {
                    pendingEmitter.onNext(true);
                } else {
                    pendingEmitter.onError(new MarketError.Ignore(activity));
                }
                pendingEmitter = null;
            }
        } else if (payloadEmitter != null && !payloadEmitter.isDisposed()) {
            if (requestCode == Market.REQUEST_CODE_7) {
                if (resultCode == Activity.RESULT_OK) {
                    fetchPayload(pendingPayloadSku, pendingPurchases).subscribe(
                            value -> {
                                if (!payloadEmitter.isDisposed()) {
                                    payloadEmitter.onNext(value);
                                }
                                payloadEmitter = null;
                                pendingPayloadSku = null;
                                pendingPurchases = null;
                            },
                            throwable -> {
                                if (!payloadEmitter.isDisposed()) {
                                    payloadEmitter.onError(throwable);
                                }
                                payloadEmitter = null;
                                pendingPayloadSku = null;
                                pendingPurchases = null;
                            }
                    );
                } else {
                    if (!payloadEmitter.isDisposed()) {
                        payloadEmitter.onError(new MarketError.Ignore(activity));
                    }
                    payloadEmitter = null;
                    pendingPayloadSku = null;
                    pendingPurchases = null;
                }
            }
        }
    }

    /**
     * Fails with MissingPricePolicy when the product has no price policy; later steps read
     * pricePolicies.get(0) directly.
     */
    Observable<Flow> checkPricePolicyExists(Product product) {
        LogManager.info("Market", "checkExistPricePolicy");
        return Observable.just(product)
                .doOnNext(p -> {
                    if (product.pricePolicies == null || product.pricePolicies.size() == 0) {
                        LogManager.info("Market", "MarketError.MissingPricePolicy");
                        throw new MarketError.MissingPricePolicy(activity);
                    }
                })
                .flatMap(p -> Observable.just(Flow.Next));
    }

    /**
     * Emits true when push is already fully on or has been switched on, and false when the server
     * update fails. Only a missing push setting model fails the stream (with Ignore). When
     * notifications are off at the system level, true is returned and nothing changes.
     */
    private Observable<Boolean> checkPushNotification() {
        boolean isNotificationEnabled = PushHelperLeftover.checkNotificationEnabled(activity);
        if (!isNotificationEnabled) {
            return Observable.just(true);
        }

        // The app-level push switch is off: it is turned on and registration starts, and the
        // per-category server settings are left alone.
        if (!VSettings.isPushAllowed()) {
            VSettings.setPushEnabled(true);
            PushManager.from(V.getContext()).register();
            return Observable.just(true);
        }

        final PushSettingInfoModel pushSettingInfoModel =
                LoginManager.getUserInfo().getPush();
        if (pushSettingInfoModel == null) {
            return Observable.error(new MarketError.Ignore(activity));
        }

        if (isAllPushEnabled(pushSettingInfoModel)) {
            return Observable.just(true);
        }

        // Turns on all six push categories on the server. An error maps to false rather than a
        // failed stream, so the caller can show a toast either way.
        return ApiManager.from(activity).getPushService()
                .putPushConfig(PushHelperLeftover.getDeviceId(),
                        true, true, true, true, true, true)
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .map(response -> true)
                .onErrorReturnItem(false)
                .toObservable();
    }

    /**
     * True only when the master switch and all five categories are on.
     */
    private boolean isAllPushEnabled(PushSettingInfoModel pushSettingInfoModel) {
        boolean pushYn = pushSettingInfoModel.getPushYn();
        boolean celebPostYn = pushSettingInfoModel.getCelebPostYn();
        boolean celebCommentYn = pushSettingInfoModel.getCelebCommentYn();
        boolean chatCelebYn = pushSettingInfoModel.getChatCelebYn();
        boolean fanshipBenefitYn = pushSettingInfoModel.getFanshipBenefitYn();
        boolean celebInfoYn = pushSettingInfoModel.getCelebInfoYn();

        return pushYn && celebPostYn && celebCommentYn && chatCelebYn && fanshipBenefitYn && celebInfoYn;
    }

    /**
     * A ticket must be both in SALE status and not marked SALE_STOPPED.
     */
    Observable<Flow> checkTicketOnSale(Ticket ticket) {
        LogManager.debug("Market", "checkNotSaleFanship");
        return Observable.just(Flow.Start).flatMap(m -> {
            if (ticket.saleStatus != TicketSaleStatus.SALE ||
                    ticket.getPurchaseCode() == Channelplus.Item.PurchaseCode.SALE_STOPPED) {
                LogManager.debug("Market", "MarketError.FanshipStopTicket");
                throw new MarketError.MembershipStopItem(activity);
            } else {
                return Observable.just(Flow.Next);
            }
        });
    }

    /**
     * Asks the user to turn on fanship notifications. Declining still emits true, so callers
     * always continue; only the toast differs with the result of the push update.
     */
    Observable<Boolean> askToSetPush() {
        return dialog.showFanshipNotiDialog()
                .flatMap(answer -> {
                    if (answer == MarketDialog.Answer.Positive) {
                        return checkPushNotification().doOnNext(pushResult -> {
                            final String message = pushResult ? activity.getString(R.string.toast_set_all_noti) :
                                    activity.getString(R.string.error_temporary);
                            Toast.makeText(activity, message, Toast.LENGTH_SHORT)
                                    .show();
                        });
                    } else {
                        return Observable.just(true);
                    }
                });
    }

    /**
     * Any purchase code other than PURCHASABLE stops the flow. When the user already holds a
     * ticket, the error names that ticket's title. Otherwise the code is mapped to a specific
     * error, and any unlisted code becomes Unknown.
     */
    Observable<Flow> checkMembershipNotConvertible(Ticket ticket, Ticket orderedTicket) {
        LogManager.debug("Market", "checkMembershipNoConvert");
        return Observable.just(Flow.Start).flatMap(m -> {
            if (ticket.getPurchaseCode() != Channelplus.Item.PurchaseCode.PURCHASABLE) {
                if (orderedTicket != null) {
                    LogManager.debug("Market", "MarketError.MembershipConvertSub");
                    throw new MarketError.MembershipConvertSub(activity, orderedTicket.title);
                } else {
                    if (ticket.getPurchaseCode() == Channelplus.Item.PurchaseCode.DUPLICATED ||
                            ticket.getPurchaseCode() == Channelplus.Item.PurchaseCode.EXCHANGE_DENIED) {
                        LogManager.debug("Market", "MarketError.MembershipConvertSub");
                        throw new MarketError.MembershipConvertSub(activity, null);
                    } else if (ticket.getPurchaseCode() == Channelplus.Item.PurchaseCode.ALREADY_SUBSCRIBED) {
                        LogManager.debug("Market", "MarketError.ALREADY_SUBSCRIBED");
                        throw new MarketError.AlreadySubscribed(activity);
                    } else if (ticket.getPurchaseCode() == Channelplus.Item.PurchaseCode.COUNTRY_BLOCKED) {
                        LogManager.debug("Market", "MarketError.COUNTRY_BLOCKED");
                        throw new MarketError.RestrictedCountry(activity);
                    }
                    LogManager.debug("Market", "MarketError.Unknown");
                    throw new MarketError.Unknown(activity);
                }
            } else {
                return Observable.just(Flow.Next);
            }
        });
    }

    Observable<Flow> checkValidAndroidVersion() {
        LogManager.debug("Market", "checkValidAndroidVersion");
        return Observable.just(SecurityUtils.isApi17OrHigher())
                .doOnNext(consume -> {
                    if (!consume) {
                        LogManager.debug("Market", "MarketError.IsValidAndroidVersion");
                        throw new MarketError.IsValidAndroidVersion(activity);
                    }
                })
                .flatMap(p -> Observable.just(Flow.Next));
    }

    /**
     * Only free tickets (ticketPrice 0) are checked: the ticket is fetched again, and a
     * NO_SERVICE_RIGHTS or RIGHT_CHECK_FAIL code fails with NoServiceRights. Paid tickets pass
     * without a request, and an empty result fails with Unknown.
     */
    Observable<Flow> checkHasEventRight(Ticket ticket) {
        LogManager.debug("Market", "checkHasEventRight");
        return Observable.create(emitter -> {
            if (ticket.ticketPrice != 0f) {
                RxUtil.emitNextAndComplete(emitter, Flow.Next);
                return;
            }

            marketApi.getTicket(ticket.ticketId)
                    .subscribe(success -> {
                        if (ListUtils.isEmpty(success.results)) {
                            RxUtil.emitError(emitter, new MarketError.Unknown(activity));
                            return;
                        }
                        Ticket checkTicket = success.results.get(0);
                        boolean hasEvent = checkTicket.getPurchaseCode() ==
                                Channelplus.Item.PurchaseCode.NO_SERVICE_RIGHTS ||
                                checkTicket.getPurchaseCode() ==
                                        Channelplus.Item.PurchaseCode.RIGHT_CHECK_FAIL;
                        if (hasEvent) {
                            LogManager.debug("Market", "MarketError.NoServiceRights");
                            RxUtil.emitError(emitter, new MarketError.NoServiceRights(activity));
                        } else {
                            RxUtil.emitNextAndComplete(emitter, Flow.Next);
                        }
                    }, throwable -> handleError(emitter, throwable));
        });
    }

    Observable<Flow> checkValidCountry(Ticket ticket) {
        LogManager.debug("Market", "checkValidCountry");
        return Observable.create(emitter -> {
            if (ticket.getPurchaseCode() == Channelplus.Item.PurchaseCode.COUNTRY_BLOCKED) {
                LogManager.debug("Market", "MarketError.COUNTRY_BLOCKED");
                RxUtil.emitError(emitter, new MarketError.RestrictedCountry(activity));
            } else {
                RxUtil.emitNextAndComplete(emitter, Flow.Next);
            }
        });
    }

    /**
     * Age is only asked for country code "KR" with allowedAge above 0. Otherwise Cancel stands in
     * for the answer, and Cancel counts as allowed, so only a non-Positive, non-Cancel answer to
     * the age dialog blocks the purchase.
     */
    Observable<Flow> checkAllowedAge(String countryCode, int allowedAge) {
        LogManager.info("Market", "checkAllowedAge");
        return Observable.just("KR".equalsIgnoreCase(countryCode) && allowedAge > 0)
                .flatMap(needCheck -> needCheck ?
                        dialog.askAgeRestrict(allowedAge) : Observable.just(MarketDialog.Answer.Cancel))
                .map(answer -> answer == MarketDialog.Answer.Positive || answer == MarketDialog.Answer.Cancel)
                .flatMap(allowed -> {
                    if (!allowed) {
                        LogManager.info("Market", "MarketError.IsAllowedAge");
                        throw new MarketError.IsAllowedAge(activity);
                    }
                    return Observable.just(Flow.Next);
                });
    }

    Observable<List<Purchase>> getIabSubscriptionPurchases() {
        LogManager.debug("Market", "iabSubscriptionPurchases");
        return Observable.create(emitter -> activity.getIab()
                .querySubscriptionPurchases()
                .subscribe(
                        purchases -> RxUtil.emitNextAndComplete(emitter, purchases),
                        throwable -> {
                            LogManager.debug("Market", "Throwable");
                            throwable.printStackTrace();
                            RxUtil.emitError(emitter, throwable);
                        }
                ));
    }

    Observable<List<Purchase>> getIabPurchases() {
        LogManager.debug("Market", "iabPurchases");
        return Observable.create(emitter -> activity.getIab()
                .queryPurchases()
                .subscribe(
                        purchases -> RxUtil.emitNextAndComplete(emitter, purchases),
                        throwable -> {
                            LogManager.debug("Market", "Throwable");
                            throwable.printStackTrace();
                            RxUtil.emitError(emitter, throwable);
                        }
                ));
    }

    Observable<com.naver.vapp.iab.model.Product> getIabSubscriptions(String sku) {
        LogManager.debug("Market", "iabSubscriptions");
        return Observable.create(emitter -> activity.getIab()
                .querySubscription(sku)
                .subscribe(
                        product -> RxUtil.emitNextAndComplete(emitter, product),
                        throwable -> {
                            LogManager.debug("Market", "Throwable");
                            throwable.printStackTrace();
                            RxUtil.emitError(emitter, throwable);
                        }
                ));
    }

    /**
     * Emits the payload of the first result and assumes at least one exists. Store code 6024 parks
     * this emitter and opens the essential-info screen; onActivityResult (REQUEST_CODE_7) then
     * asks for the payload again.
     */
    Observable<String> fetchPayload(String sku, List<Purchase> purchases) {
        LogManager.debug("Market", "payload");
        return Observable.create(emitter -> {
            String packageName = activity.getPackageName();
            marketApi.requestIabPayload(sku, packageName, purchases)
                    .subscribe(response -> RxUtil.emitNextAndComplete(emitter, response.results.get(0).payload),
                            throwable -> {
                                if (throwable instanceof VStoreApiException) {
                                    VApi.StoreResponse response = ((VStoreApiException) throwable).response;
                                    if (response != null) {
                                        VApi.StoreResponse.Status status = response.status;
                                        if (status != null) {
                                            if (status.code == 6024) {
                                                payloadEmitter = emitter;
                                                pendingPayloadSku = sku;
                                                pendingPurchases = purchases;
                                                Screen.EssentialParent.openModalWithRequest(activity, Market.REQUEST_CODE_7);
                                                return;
                                            }
                                        }
                                    }
                                }
                                handleError(emitter, throwable);
                            });
        });
    }

    /**
     * When the balance is short, a Positive answer opens nothing here: the emitter is parked and
     * the price saved, and completion waits for the coin charge result (REQUEST_CODE_2). An
     * emitter already parked is kept, and the new one then never completes. An offline network
     * emits an error and stops there.
     */
    Observable<Boolean> checkEnoughCoin(UserCoin userCoin, int standardPrice) {
        LogManager.debug("Market", "checkEnoughCoin");
        return Observable.create(emitter -> {
            if (userCoin.totalAmount < standardPrice) {
                dialog.askByResource(R.string.coin_charge_alert,
                        R.string.coin_charge_short,
                        R.string.close)
                        .subscribe(answer -> {
                            if (!NetworkUtil.isNetworkAvailable()) {
                                RxUtil.emitError(emitter, new MarketError.NoNetworkException(activity));
                                return;
                            }
                            if (answer == MarketDialog.Answer.Positive) {
                                if (pendingEmitter == null) {
                                    pendingEmitter = emitter;
                                }
                                pendingCoinAmount = standardPrice;
                            } else {
                                LogManager.debug("Market", "MarketError.Ignore");
                                RxUtil.emitError(emitter, new MarketError.Ignore(activity));
                            }
                        }, throwable -> {
                            LogManager.debug("Market", "Throwable");
                            throwable.printStackTrace();
                            RxUtil.emitError(emitter, throwable);
                        });
            } else {
                RxUtil.emitNextAndComplete(emitter, true);
            }
        });
    }

    /**
     * Passes straight through only when both the paid terms and the purchase-privacy terms are
     * agreed. Otherwise the agreement screen opens with flags for the parts still missing, and its
     * REQUEST_CODE_9 result comes back through RxBus rather than onActivityResult. The RxBus
     * subscription is not disposed with this emitter.
     */
    Observable<Boolean> checkTermsAgreed() {
        LogManager.info("Market", "checkAgreed");
        return Observable.create(emitter -> {
            PersonalInfoModel personalInfoModel = LoginManager.getPersonalInfo();
            final boolean purchasePrivacyAgree = personalInfoModel != null
                    && personalInfoModel.purchasePrivacyAgree;
            if (LoginManager.isPaidTerms() && purchasePrivacyAgree) {
                RxUtil.emitNextAndComplete(emitter, true);
                return;
            }
            if (!NetworkUtil.isNetworkAvailable()) {
                RxUtil.emitError(emitter, new MarketError.NoNetworkException(activity));
            }
            Bundle bundle = new Bundle();
            bundle.putBoolean("job.coin_process", true);
            bundle.putBoolean("job.purchase_privacy_agree", purchasePrivacyAgree);
            bundle.putBoolean("job.paid_terms_agree", LoginManager.isPaidTerms());
            Screen.Agreement.openModalWithRequestAndBundle(activity, Market.REQUEST_CODE_9, bundle);
            RxBus.from(activity)
                    .filter(event -> event instanceof ActivityResultEvent)
                    .cast(ActivityResultEvent.class)
                    .filter(event -> event.getRequestCode() == Market.REQUEST_CODE_9)
                    .subscribe(event -> {
                        if (event.getResultCode() == Activity.RESULT_OK) {
                            RxUtil.emitNextAndComplete(emitter, true);
                        } else {
                            RxUtil.emitError(emitter, new MarketError.Ignore(activity));
                        }
                    });
        });
    }

    /**
     * Needs the personal info to be loaded, the email to be verified (Status.DONE) and, for Korea
     * only, a non-empty birthday. Any gap parks the emitter and opens the essential-info screen
     * (REQUEST_CODE_1), and onActivityResult finishes the flow.
     */
    Observable<Boolean> checkEmailAndBirthday() {
        LogManager.debug("Market", "checkEmailVerifiedAndBirthdaySaved");
        return Observable.create(emitter -> {
            PersonalInfoModel personalInfoModel;
            personalInfoModel = LoginManager.getPersonalInfo();
            if (personalInfoModel == null) {
                if (!NetworkUtil.isNetworkAvailable()) {
                    RxUtil.emitError(emitter, new MarketError.NoNetworkException(activity));
                }
                LogManager.debug("Market", "Screen.Essential.modal");
                pendingEmitter = emitter;
                Screen.Essential.openModalWithRequest(activity, Market.REQUEST_CODE_1);
                return;
            }
            final boolean emailVerified;
            EmailModel emailModel = personalInfoModel.email;
            if (emailModel != null) {
                emailVerified = emailModel.status == EmailModel.Status.DONE;
            } else {
                emailVerified = false;
            }
            boolean isKorea = com.naver.vapp.model.ModelManager.INSTANCE.getInitModel().isKorea();
            final boolean birthdaySaved;
            if (isKorea) {
                birthdaySaved = !TextUtils.isEmpty(personalInfoModel.birthday);
            } else {
                birthdaySaved = true;
            }
            if (!emailVerified || !birthdaySaved) {
                if (!NetworkUtil.isNetworkAvailable()) {
                    RxUtil.emitError(emitter, new MarketError.NoNetworkException(activity));
                }
                LogManager.debug("Market", "Screen.Essential.modal");
                pendingEmitter = emitter;
                Screen.Essential.openModalWithRequest(activity, Market.REQUEST_CODE_1);
                return;
            }
            RxUtil.emitNextAndComplete(emitter, true);
        });
    }

    /**
     * Only EXCHANGE_DENIED gets the convert-specific error, which carries the held ticket's title.
     * Any other non-purchasable code is Unknown.
     */
    Observable<Flow> checkPossibleToConvert(Ticket liveTicket, Ticket orderedTicket) {
        LogManager.debug("Market", "checkPossibleToConvert");
        return Observable.just(Flow.Start)
                .flatMap(m -> {
                    if (liveTicket.getPurchaseCode() != Channelplus.Item.PurchaseCode.PURCHASABLE) {
                        if (liveTicket.getPurchaseCode() == Channelplus.Item.PurchaseCode.EXCHANGE_DENIED) {
                            String orderedTicketId = (orderedTicket == null ? null : orderedTicket.title);
                            LogManager.debug("Market", "MarketError.MembershipConvertSub");
                            throw new MarketError.MembershipConvertSub(activity, orderedTicketId);
                        } else {
                            LogManager.debug("Market", "MarketError.Unknown");
                            throw new MarketError.Unknown(activity);
                        }
                    }
                    return Observable.just(Flow.Next);
                });
    }

    Observable<Flow> checkNotRootedOrEmulator() {
        LogManager.info("Market", "checkDeviceRootedOrEmulator");
        return Observable.just(DeviceInfoUtil.isRootedOrEmulator())
                .doOnNext(consume -> {
                    if (consume) {
                        LogManager.info("Market", "MarketError.IsRootedOrEmulator");
                        throw new MarketError.IsRootedOrEmulator(activity);
                    }
                })
                .flatMap(p -> Observable.just(Flow.Next));
    }

    Observable<Flow> checkStickerPolicyExists(StickerPack stickerPack) {
        LogManager.info("Market", "checkExistPolicy");
        return Observable.create(emitter -> {
            if (stickerPack.getPolicy() == null) {
                LogManager.info("Market", "MarketError.Unknown");
                RxUtil.emitError(emitter, new MarketError.Unknown(activity));
                return;
            }
            RxUtil.emitNextAndComplete(emitter, Flow.Next);
        });
    }

    Completable checkAuthenticated() {
        LogManager.debug("Market", "checkAuthenticatedOrRefresh");
        return LoginManager.refreshPersonalInfo();
    }

    /**
     * Maps a rent response that is not purchasable to RentError(0).
     */
    Single<RentPurchasable> checkRentAvailable(Product product) {
        LogManager.debug("Market", "checkPaidPreviewRentAvailable");
        return marketApi.checkPaidPreviewRentAvailable(product.productId)
                .map(response -> (RentPurchasable) response.result)
                .doOnSuccess((Consumer<RentPurchasable>) rentPurchasable -> {
                    if (!rentPurchasable.getPurchasable()) {
                        throw new MarketError.RentError(0);
                    }
                });
    }

    /**
     * Shows the rent confirmation. The emitter fails with RentError(2) for the see-more link and
     * RentError(1) for cancel or back. The price shown is the first policy's standardPrice
     * truncated to int, or 0 with no policies; a rightPeriod of 0 or less shows as unlimited, e.g.
     * 7 becomes a 7-day pass.
     */
    Single<RentPurchasable> showRentConfirmDialog(final BaseActivity activity,
                                                  final VideoModel videoModel,
                                                  final Product product,
                                                  RentPurchasable purchasable) {
        LogManager.debug("Market", "checkPaidPreviewRentAvailable");
        return Single.create((SingleOnSubscribe<RentPurchasable>) emitter -> {
            final int rightPeriod = purchasable.getRightPeriod();
            final int price = ListUtils.isEmpty(product.pricePolicies) ?
                    0 : (int) product.pricePolicies.get(0).standardPrice;
            String message = String.format(activity.getString(R.string.coin), price) + " / ";
            message += (rightPeriod <= 0 ? activity.getString(R.string.unlimited) :
                    String.format(activity.getString(R.string.lightstick_daypass_plural),
                            String.valueOf(rightPeriod)));

            new VDialogBuilder(activity).setTitle(R.string.series_buy_confirm)
                    .setBoldSubMessage(product.title)
                    .setMessage(message)
                    .setShowPost(activity.getString(R.string.moa_see_more), false, true,
                            (dialog, which) -> {
                                dialog.dismiss();
                                emitter.onError(new MarketError.RentError(2));
                            })
                    .setPositiveButton2(R.string.buy, (dialog, which) -> {
                        dialog.dismiss();
                        AnalyticsLogger analytics = AnalyticsLogger.event();
                        analytics.onRentBuyClicked(videoModel.getChannelSeq(), videoModel.getChannelName(),
                                videoModel.getVideoSeq(), videoModel.getTitle(),
                                product.productName, product.productId);
                        emitter.onSuccess(purchasable);
                    })
                    .setNegativeButton(R.string.cancel, (dialog, which) -> {
                        dialog.dismiss();
                        emitter.onError(new MarketError.RentError(1));
                    })
                    .setOnCancelListener(dialog -> {
                        dialog.dismiss();
                        emitter.onError(new MarketError.RentError(1));
                    })
                    .setCancelable(false)
                    .setCancelObservable(activity.lifecycle().destroyed())
                    .show();
        });
    }

    Single<MarketDialog.Answer> showRentCompleteDialog(final Activity activity,
                                                       Observable lifecycleObservable,
                                                       String eventUrl) {
        LogManager.debug("Market", "showOnRentDialog");
        return showPurchaseDialog(activity, lifecycleObservable, R.string.series_buy_thankyou, eventUrl);
    }

    Single<MarketDialog.Answer> showBoughtDialog(final Activity activity,
                                                 String eventUrl) {
        LogManager.debug("Market", "showOnBoughtDialog");
        return showPurchaseDialog(activity, null, R.string.buy_complete_description_title, eventUrl);
    }

    /**
     * With an event URL the positive button opens the event page, and both buttons emit Positive;
     * without one there is a single OK. Cancel emits Cancel, even though setCancelable(false)
     * normally blocks it.
     */
    private Single<MarketDialog.Answer> showPurchaseDialog(final Activity activity,
                                                           Observable lifecycleObservable,
                                                           int titleId, String eventUrl) {
        return Single.create((SingleOnSubscribe<MarketDialog.Answer>) emitter -> {
            final VDialogBuilder dialog = new VDialogBuilder(activity)
                    .setTitle(titleId)
                    .setMessage(R.string.buy_complete_description)
                    .setOnCancelListener(di -> emitter.onSuccess(MarketDialog.Answer.Cancel))
                    .setCancelable(false)
                    .setCancelObservable(lifecycleObservable);
            if (TextUtils.isEmpty(eventUrl)) {
                dialog.setPositiveButton2(R.string.ok, (di, which) -> {
                    di.dismiss();
                    emitter.onSuccess(MarketDialog.Answer.Positive);
                });
            } else {
                dialog.setPositiveButton2(R.string.view_event, (di, which) -> {
                        di.dismiss();
                        String url = ActivityUtils.appendUserCode(eventUrl);
                        ActivityUtils.openWebView(activity, url);
                        emitter.onSuccess(MarketDialog.Answer.Positive);
                    })
                    .setSubMessage(R.string.event_join)
                    .setNegativeButton(R.string.ok, (di2, which2) -> {
                        di2.dismiss();
                        emitter.onSuccess(MarketDialog.Answer.Positive);
                    });
            }
            dialog.show();
        });
    }

    Observable<Flow> confirmProductPurchase(Product product) {
        // Reads pricePolicies.get(0) before anything else, so this needs checkPricePolicyExists to
        // have passed first.
        return dialog.askSeriesBuyConfirm(product.title, (int) product.pricePolicies.get(0).standardPrice)
                .flatMap(answer -> {
                    if (!NetworkUtil.isNetworkAvailable()) {
                        return Observable.error(new MarketError.NoNetworkException(activity));
                    }

                    if (answer == MarketDialog.Answer.Positive) {
                        AnalyticsLogger event = AnalyticsLogger.event();
                        event.onPaidPreviewBuyClicked(product.productName, product.productId);
                        return Observable.just(Flow.Next);
                    } else {
                        LogManager.debug("Market", "MarketError.Ignore");
                        return Observable.error(new MarketError.Ignore(activity));
                    }
                });
    }

    /**
     * The purchased check runs only with a non-empty entry, in Korea, for a product with a
     * presale-ticket badge; an already-purchased user fails with AlreadyPurchasedUser.
     */
    Observable<Flow> checkJoinedUser(final String entry, Fanship.Product product) {
        LogManager.debug("Market", "checkJoinedUser");
        if (TextUtils.isEmpty(entry)) {
            return Observable.just(Flow.Next);
        }

        if (ModelManager.INSTANCE.getInitModel().isKorea()
                && hasPresaleBadge(product)) {
            return marketApi.checkFanshipPurchased(product.ticket.ticketId)
                    .map(result -> ((CheckPurchased) result.result).purchased)
                    .flatMap(result -> {
                        if (result) {
                            LogManager.debug("Market", "MarketError.AlreadyPurchasedUser");
                            return Observable.error(new MarketError.AlreadyPurchasedUser(activity));
                        } else {
                            return Observable.just(Flow.Next);
                        }
                    });
        }
        return Observable.just(Flow.Next);
    }

    Observable<Flow> askToBuyTicketWithRights(Ticket ticket) {
        LogManager.debug("Market", "askToBuyTicket");
        return Observable.create(emitter -> {
            dialog.askPaidServiceTerms(ticket.title, (int) ticket.standardPrice,
                    ticket.hasRightOfOneOfProducts())
                    .subscribe(answer -> {
                        if (answer == MarketDialog.Answer.Positive) {
                            RxUtil.emitNextAndComplete(emitter, Flow.Next);
                        } else {
                            LogManager.debug("Market", "MarketError.Ignore");
                            RxUtil.emitError(emitter, new MarketError.Ignore(activity));
                        }
                    });
        });
    }

    Observable<Flow> askToBuyTicket(Ticket ticket) {
        LogManager.debug("Market", "askToBuyTicket");
        return Observable.create(emitter -> {
            dialog.askPaidServiceTerms(ticket.title, (int) ticket.standardPrice, false)
                    .subscribe(answer -> {
                        if (answer == MarketDialog.Answer.Positive) {
                            RxUtil.emitNextAndComplete(emitter, Flow.Next);
                        } else {
                            LogManager.debug("Market", "MarketError.Ignore");
                            RxUtil.emitError(emitter, new MarketError.Ignore(activity));
                        }
                    });
        });
    }

    /**
     * Asks for confirmation only when the user holds a different, non-OFFICIAL ticket; otherwise
     * the flow goes on.
     */
    Observable<Flow> askToConvertFanship(Ticket ticket, Ticket orderedTicket) {
        LogManager.debug("Market", "askToConvertFanship");
        if (orderedTicket != null &&
                !orderedTicket.ticketId.equalsIgnoreCase(ticket.ticketId) &&
                orderedTicket.data.fanshipBundleType != Fanship.ProductPackageType.OFFICIAL) {
            return Observable.create(emitter -> {
                dialog.showMembershipConvertDialog(orderedTicket)
                        .subscribe(answer -> {
                            if (answer == MarketDialog.Answer.Positive) {
                                RxUtil.emitNextAndComplete(emitter, Flow.Next);
                            } else {
                                LogManager.debug("Market", "MarketError.Unknown");
                                RxUtil.emitError(emitter, new MarketError.Ignore(activity));
                            }
                        });
            });
        }
        return Observable.just(Flow.Next);
    }

    /**
     * Like askToConvertFanship, but the new ticket must also be non-OFFICIAL, and an answer that
     * arrives after disposal is dropped.
     */
    Observable<Flow> confirmMembershipConvert(Ticket ticket, Ticket orderedTicket) {
        LogManager.debug("Market", "checkMembershipConvert");
        if (orderedTicket != null &&
                !orderedTicket.ticketId.equalsIgnoreCase(ticket.ticketId) &&
                orderedTicket.data.fanshipBundleType != Fanship.ProductPackageType.OFFICIAL &&
                ticket.data.fanshipBundleType != Fanship.ProductPackageType.OFFICIAL) {
            return Observable.create(emitter -> {
                dialog.showMembershipConvertDialog(orderedTicket).
                        filter(answer -> !emitter.isDisposed())
                        .subscribe(answer -> {
                            if (answer == MarketDialog.Answer.Positive) {
                                RxUtil.emitNextAndComplete(emitter, Flow.Next);
                            } else {
                                LogManager.debug("Market", "MarketError.Unknown");
                                RxUtil.emitError(emitter, new MarketError.Ignore(activity));
                            }
                        });
            });
        }
        return Observable.just(Flow.Next);
    }

    /**
     * Only free tickets or ones priced in VCOIN get a confirmation dialog here; tickets in other
     * currencies pass straight on.
     */
    Observable<Flow> askToBuyMembership(Ticket ticket) {
        LogManager.debug("Market", "askToBuyFanship");
        return Observable.create(emitter -> {
            if (ticket.ticketPrice == 0 || ticket.ticketPriceCurrency.equalsIgnoreCase("VCOIN")) {
                dialog.askToBuyMembership(ticket)
                        .subscribe(
                                answer -> {
                                    if (answer == MarketDialog.Answer.Positive) {
                                        RxUtil.emitNextAndComplete(emitter, Flow.Next);
                                    } else {
                                        LogManager.debug("Market", "MarketError.Ignore");
                                        RxUtil.emitError(emitter, new MarketError.Ignore(activity));
                                    }
                                },
                                throwable -> {
                                    LogManager.debug("Market", "Throwable");
                                    throwable.printStackTrace();
                                    RxUtil.emitError(emitter, throwable);
                                });
            } else {
                RxUtil.emitNextAndComplete(emitter, Flow.Next);
            }
        });
    }

    Observable<Flow> askToBuySticker(StickerPack stickerPack) {
        LogManager.debug("Market", "askToBuySticker");
        return Observable.create(emitter ->
                dialog.askBuyStickerPack(stickerPack)
                    .subscribe(
                            answer -> {
                                if (answer == MarketDialog.Answer.Positive) {
                                    RxUtil.emitNextAndComplete(emitter, Flow.Next);
                                } else {
                                    LogManager.debug("Market", "MarketError.Ignore");
                                    RxUtil.emitError(emitter, new MarketError.Ignore(activity));
                                }
                            },
                            throwable -> {
                                LogManager.debug("Market", "Throwable");
                                throwable.printStackTrace();
                                RxUtil.emitError(emitter, throwable);
                            }));
    }

    /**
     * The price comes from the first policy, read eagerly when the method is called. Related
     * tickets come from the product or, when null, from a detail request. If that request fails,
     * the plain terms dialog is shown instead.
     */
    Observable<Flow> askToBuyProduct(Product product) {
        LogManager.debug("Market", "askToBuyProduct");
        final int price = (int) product.pricePolicies.get(0).standardPrice;
        return Observable.create(emitter -> {
            Consumer<MarketDialog.Answer> consumer = answer -> {
                if (answer == MarketDialog.Answer.Positive) {
                    RxUtil.emitNextAndComplete(emitter, Flow.Next);
                } else {
                    LogManager.debug("Market", "MarketError.Ignore");
                    RxUtil.emitError(emitter, new MarketError.Ignore(activity));
                }
            };
            List relatedTickets = product.relatedTickets;
            Observable<List> tickets =
                    relatedTickets != null ?
                            Observable.just(relatedTickets) :
                            marketApi.getProductDetail(product)
                                    .map(result -> (List) ((Product) result.results.get(0)).relatedTickets);
            tickets.subscribe(list -> dialog.askBuyWithPurchasedTickets(product.title, price, list)
                            .subscribe(consumer),
                    throwable -> dialog.askPaidServiceTerms(product.title, price, false)
                            .subscribe(consumer));
        });
    }

    Observable<Flow> askToRentVideo(Ticket ticket, VideoModel videoModel) {
        return dialog.askMembershipComplete(ticket, videoModel)
                .flatMap(answer -> Observable.just(Flow.Next));
    }

    Observable<Boolean> orderNormalProduct(Product product) {
        return orderProduct(product, false);
    }

    /**
     * Steps run in order: terms, then (for paid products) email and birthday, then confirmation,
     * then the order. Store code 6024 saves the product and flag and opens the essential-info
     * screen; REQUEST_CODE_4 runs the whole order again.
     */
    Observable<Boolean> orderProduct(Product product, boolean paidPreview) {
        LogManager.info("Market", "orderProduct");
        return checkTermsAgreed()
                .flatMap(ticketFree -> product.getPrice() == 0f ?
                        Observable.just(true) : checkEmailAndBirthday())
                .flatMap(ignored -> paidPreview ?
                        confirmProductPurchase(product) : askToBuyProduct(product))
                .flatMap(flow -> Observable.create(emitter -> {
                    if (!NetworkUtil.isNetworkAvailable()) {
                        RxUtil.emitError(emitter, new MarketError.NoNetworkException(activity));
                    }
                    marketApi.orderProduct(product, paidPreview)
                            .filter(response -> !emitter.isDisposed())
                            .flatMap(response -> {
                                // An empty result still falls through to get(0) after the error is
                                // emitted.
                                if (response.results == null || response.results.size() <= 0) {
                                    emitter.onError(new MarketError.Unknown(activity));
                                }
                                return Observable.just(response.results.get(0));
                            })
                            .subscribe(purchase -> {
                                MarketHandler.recordPurchase(product, purchase);
                                RxUtil.emitNextAndComplete(emitter, true);
                            }, throwable -> {
                                if (throwable instanceof VStoreApiException) {
                                    VApi.StoreResponse response = ((VStoreApiException) throwable).response;
                                    if (response != null) {
                                        VApi.StoreResponse.Status status = response.status;
                                        if (status != null) {
                                            if (status.code == 6024) {
                                                pendingEmitter = emitter;
                                                pendingProduct = product;
                                                pendingProductFlag = paidPreview;
                                                Screen.EssentialParent.openModalWithRequest(activity, Market.REQUEST_CODE_4);
                                                return;
                                            }
                                        }
                                    }
                                }
                                handleError(emitter, throwable);
                            });
                }));
    }

    /**
     * Free tickets skip the email and birthday check. A 6024 response parks the ticket for a retry
     * through REQUEST_CODE_3.
     */
    Observable<Boolean> orderTicket(Ticket ticket) {
        LogManager.info("Market", "orderTicket");
        return checkTermsAgreed()
                .flatMap(ticketFree -> ticket.ticketPrice == 0 ?
                        Observable.just(Flow.Next) : checkEmailAndBirthday())
                .flatMap(ignored -> askToBuyTicketWithRights(ticket))
                .flatMap(flow -> Observable.create(emitter -> {
                    if (!NetworkUtil.isNetworkAvailable()) {
                        RxUtil.emitError(emitter, new MarketError.NoNetworkException(activity));
                    }
                    marketApi.orderTicket(ticket)
                            .subscribe(response -> {
                                if (ListUtils.isEmpty(response.results)) {
                                    RxUtil.emitError(emitter, new MarketError.Unknown(activity));
                                    return;
                                }
                                GAEcommerce.Purchase.addTicket(ticket)
                                        .transactionId(String.valueOf(response.results.get(0).paymentNo))
                                        .transactionAffiliation("V Store")
                                        .transactionRevenue((double) ticket.ticketPrice)
                                        .send3();
                                AnalyticsLogger.event().onVlivePlusPurchased(ticket.ticketId,
                                        ticket.title);
                                TuneManager.trackPurchase(ticket.ticketId, "VLIVE+",
                                        ticket.ticketPrice, ticket.ticketPriceCurrency,
                                        ticket.title);
                                // Coin use is only tracked for VCOIN prices.
                                if (ticket.ticketPriceCurrency.equalsIgnoreCase("VCOIN")) {
                                    TuneManager.trackCoinUse((int) ticket.ticketPrice);
                                }
                                RxUtil.emitNextAndComplete(emitter, true);
                            }, throwable -> {
                                if (throwable instanceof VStoreApiException) {
                                    VApi.StoreResponse response = ((VStoreApiException) throwable).response;
                                    if (response != null) {
                                        VApi.StoreResponse.Status status = response.status;
                                        if (status != null) {
                                            if (status.code == 6024) {
                                                pendingEmitter = emitter;
                                                pendingTicket = ticket;
                                                Screen.EssentialParent.openModalWithRequest(activity, Market.REQUEST_CODE_3);
                                                return;
                                            }
                                        }
                                    }
                                }
                                handleError(emitter, throwable);
                            });
                }));
    }

    /**
     * A sticker with policyPrice 0 skips the email and birthday check and also skips the purchase
     * and coin tracking.
     */
    Observable<Boolean> orderSticker(StickerPack stickerPack) {
        LogManager.info("Market", "orderProduct");
        return checkTermsAgreed()
                .flatMap(ticketFree -> stickerPack.getPolicy().policyPrice == 0f ?
                        Observable.just(Flow.Next) : checkEmailAndBirthday())
                .flatMap(ignored -> askToBuySticker(stickerPack))
                .flatMap(flow -> Observable.create(emitter -> {
                    if (!NetworkUtil.isNetworkAvailable()) {
                        RxUtil.emitError(emitter, new MarketError.NoNetworkException(activity));
                    }
                    marketApi.orderProductWithPolicy(stickerPack.productId,
                            stickerPack.getPolicy(), false)
                            .subscribe(response -> {
                                if (response.results != null && response.results.size() > 0) {
                                    GAEcommerce.Purchase.addStickerPack(stickerPack)
                                            .transactionId(String.valueOf(response.results.get(0).paymentNo))
                                            .transactionAffiliation("V Store")
                                            .transactionRevenue((double) stickerPack.getPolicy().standardPrice)
                                            .send3();
                                    AnalyticsLogger event = AnalyticsLogger.event();
                                    event.onStickerPurchased(stickerPack.productId, stickerPack.packTitle);
                                    if (stickerPack.getPolicy().policyPrice != 0) {
                                        TuneManager.trackPurchase(stickerPack.productId, "STICKER",
                                                stickerPack.getPolicy().policyPrice,
                                                Currency.getSymbol(Currency.safeParsing(
                                                        stickerPack.getPolicy().standardPriceCurrency)), stickerPack.packTitle);
                                        TuneManager.trackCoinUse((int) stickerPack.getPolicy().standardPrice);
                                    }
                                    RxUtil.emitNextAndComplete(emitter, true);
                                } else {
                                    RxUtil.emitError(emitter, new MarketError.Unknown(activity));
                                }
                            }, throwable -> {
                                if (throwable instanceof VStoreApiException) {
                                    VApi.StoreResponse response = ((VStoreApiException) throwable).response;
                                    if (response != null) {
                                        VApi.StoreResponse.Status status = response.status;
                                        if (status != null) {
                                            if (status.code == 6024) {
                                                pendingEmitter = emitter;
                                                pendingStickerPack = stickerPack;
                                                Screen.EssentialParent.openModalWithRequest(activity, Market.REQUEST_CODE_5);
                                                return;
                                            }
                                        }
                                    }
                                }
                                handleError(emitter, throwable);
                            });
                }));
    }

    /**
     * Shares REQUEST_CODE_3 with orderTicket, so a retry after 6024 runs orderTicket rather than
     * this method and the light-stick analytics are not sent.
     */
    Observable<Boolean> orderStick(Ticket ticket, Stick stick) {
        LogManager.info("Market", "orderStick");
        return checkTermsAgreed()
                .flatMap(ticketFree -> ticket.ticketPrice == 0 ?
                        Observable.just(Flow.Next) : checkEmailAndBirthday())
                .flatMap(ignored -> askToBuyTicket(ticket))
                .flatMap(flow -> Observable.create(emitter -> {
                    if (!NetworkUtil.isNetworkAvailable()) {
                        RxUtil.emitError(emitter, new MarketError.NoNetworkException(activity));
                    }
                    marketApi.orderTicket(ticket)
                            .subscribe(response -> {
                                if (response.results != null && response.results.size() > 0) {
                                    GAEcommerce.Purchase.addTicket(ticket)
                                            .transactionId(String.valueOf(response.results.get(0).paymentNo))
                                            .transactionAffiliation("V Store")
                                            .transactionRevenue((double) ticket.ticketPrice)
                                            .send3();
                                    AnalyticsLogger event = AnalyticsLogger.event();
                                    event.onLightStickPurchased(stick.productId, stick.title,
                                            ticket.ticketId, stick.title);
                                    TuneManager.trackPurchase(ticket.ticketId, "LIGHTSTICK",
                                            ticket.ticketPrice, ticket.ticketPriceCurrency, stick.title);
                                    TuneManager.trackCoinUse((int) ticket.ticketPrice);
                                    RxUtil.emitNextAndComplete(emitter, true);
                                } else {
                                    RxUtil.emitError(emitter, new MarketError.Unknown(activity));
                                }
                            }, throwable -> {
                                if (throwable instanceof VStoreApiException) {
                                    VApi.StoreResponse response = ((VStoreApiException) throwable).response;
                                    if (response != null) {
                                        VApi.StoreResponse.Status status = response.status;
                                        if (status != null) {
                                            if (status.code == 6024) {
                                                pendingEmitter = emitter;
                                                pendingTicket = ticket;
                                                Screen.EssentialParent.openModalWithRequest(activity, Market.REQUEST_CODE_3);
                                                return;
                                            }
                                        }
                                    }
                                }
                                handleError(emitter, throwable);
                            });
                }));
    }

    /**
     * Orders directly with no terms or confirmation steps. 6024 parks the ticket for
     * REQUEST_CODE_8. Code 9003 on a non-OFFICIAL ticket throws from inside the error callback
     * instead of emitting.
     */
    Observable<Boolean> orderFanship(Ticket ticket) {
        LogManager.debug("Market", "orderFanship");
        return Observable.create(emitter -> {
            if (!NetworkUtil.isNetworkAvailable()) {
                RxUtil.emitError(emitter, new MarketError.NoNetworkException(activity));
                return;
            }
            marketApi.orderCoinTicket(ticket.ticketId, (int) ticket.standardPrice)
                    .subscribe(
                            response -> {
                                if (response.results != null && response.results.size() > 0) {
                                    GAEcommerce.Purchase.addTicket(ticket)
                                            .transactionId(String.valueOf(response.results.get(0).paymentNo))
                                            .transactionAffiliation("V Store")
                                            .transactionRevenue((double) ticket.ticketPrice)
                                            .send3();
                                    AnalyticsLogger event = AnalyticsLogger.event();
                                    event.onFanshipPurchased(ticket.ticketId, ticket.title);
                                    TuneManager.trackPurchase(ticket.ticketId, "FANSHIP",
                                            ticket.ticketPrice, CurrencyUtils.getInstance2().getCurrencySymbol(
                                                    ticket.ticketPriceCurrency), ticket.title);
                                    if (ticket.ticketPriceCurrency.equalsIgnoreCase("VCOIN")) {
                                        TuneManager.trackCoinUse((int) ticket.ticketPrice);
                                    }
                                    RxUtil.emitNextAndComplete(emitter, true);
                                } else {
                                    RxUtil.emitError(emitter, new MarketError.Unknown(activity));
                                }
                            },
                            throwable -> {
                                if (throwable instanceof VStoreApiException) {
                                    VStoreApiException vae = (VStoreApiException) throwable;
                                    VApi.StoreResponse response = vae.response;
                                    if (response != null) {
                                        VApi.StoreResponse.Status status = response.status;
                                        if (status != null) {
                                            if (status.code == 6024) {
                                                pendingEmitter = emitter;
                                                pendingTicket = ticket;
                                                Screen.EssentialParent.openModalWithRequest(activity, Market.REQUEST_CODE_8);
                                                return;
                                            } else if (status.code == 9003) {
                                                if (!ticket.data.fanshipBundleType.equals(Fanship.ProductPackageType.OFFICIAL)) {
                                                    checkStoreResponseError(vae.response);
                                                    throw new MarketError.NoServiceRights(activity);
                                                }
                                            }
                                        }
                                    }
                                }
                                handleError(emitter, throwable);
                            });
        });
    }

    /**
     * finalCouponAmount is not used. With finalIamport of 0 or less, the plain fanship post data
     * is sent; otherwise the ticket post data includes that amount. Only the first REQUEST_CODE_10
     * result is taken.
     */
    private Observable<Boolean> orderFanshipDirectPayment(Fanship.Product product, int finalCouponAmount, int finalIamport) {
        LogManager.debug("Market", "orderFanshipDirectPayment");
        LogManager.debug("Market", "[directPayment] ticketId : " + product.ticket.ticketId + " kit:" + finalIamport);

        Bundle extras;
        if (finalIamport <=  0) {
            extras = WebViewFragment.createTitledArgs(
                    DirectPaymentUrlUtil.buildPaymentUrl(),
                    DirectPaymentUrlUtil.buildFanshipPostData(product.ticket.ticketId), activity.getString(R.string.payment_title)
            );
        } else {

            extras = WebViewFragment.createTitledArgs(
                    DirectPaymentUrlUtil.buildPaymentUrl(),
                    DirectPaymentUrlUtil.buildTicketPostData(product.ticket.ticketId, finalIamport),
                    activity.getString(R.string.payment_title)
            );
        }
        Screen.WebView.openModalWithRequestAndBundle(activity, Market.REQUEST_CODE_10, extras);

        return RxBus.from(activity)
                .ofType(ActivityResultEvent.class)
                .filter(event -> event.getRequestCode() == Market.REQUEST_CODE_10)
                .take(1)
                .flatMap(this::handleSubscriptionResult);
    }

    /**
     * A missing itemId means the payment failed. A PENDING status shows the delayed notice; any
     * other status counts as done and opens My Fanship. Both paths then offer to turn on push.
     */
    @NonNull
    private Observable<Boolean> handleSubscriptionResult(ActivityResultEvent event) {
        if (event.getData() == null) {
            return Observable.error(new MarketError.Ignore(activity));
        }

        final String status = event.getData().getStringExtra("status");
        final String itemId = event.getData().getStringExtra("itemId");
        final boolean hasError = TextUtils.isEmpty(itemId);

        if (hasError) {
            dialog.showPaymentErrorDialog();
            return Observable.error(new MarketError.Ignore(activity));
        }

        final boolean isPendingPayment = !TextUtils.isEmpty(status)
                && status.equalsIgnoreCase(PaymentStatus.PENDING.name());
        if (isPendingPayment) {
            return dialog.showDelayedPaymentCompleteNotice()
                    .flatMap(answer -> askToSetPush());
        } else {
            return dialog
                    .showMembershipBuyCompleteDialog()
                    .doOnNext(answer -> Screen.MyFanship.pushPlain(activity))
                    .flatMap(answer -> askToSetPush());
        }
    }

    /**
     * Free tickets are ordered with coins directly; paid ones go through the web payment page.
     */
    Observable<Boolean> orderFanshipWithKit(Fanship.Product product, int finalCouponAmount, int finalIamport) {
        if (product.ticket.ticketPrice == 0) {
            return orderFanship(product.ticket)
                    .flatMap(r -> dialog.showMembershipBuyCompleteDialogAlt())
                    .flatMap(answer -> askToSetPush());
        } else {
            return orderFanshipDirectPayment(product, finalCouponAmount, finalIamport);
        }
    }

    /**
     * Asks before buying again only when the stick can still be extended; otherwise passes true.
     */
    Observable<Boolean> checkExtendPeriod(Stick stick) {
        LogManager.debug("Market", "checkExtendPeriod");
        StickViewModel stickViewModel = new StickViewModel(stick);
        return Observable.create(emitter -> {
            if (stickViewModel.isExpiringSoon()) {
                String extendMessage = String.format(
                        activity.getString(R.string.extend_purchase), stick.title);
                dialog.askByText(extendMessage, R.string.buy, R.string.cancel)
                        .subscribe(answer -> {
                            if (answer == MarketDialog.Answer.Positive) {
                                LogManager.debug("Market", "CheckExtendPeriod.Positive");
                                RxUtil.emitNextAndComplete(emitter, true);
                            } else {
                                LogManager.debug("Market", "MarketError.Ignore");
                                RxUtil.emitError(emitter, new MarketError.Ignore(activity));
                            }
                        }, throwable -> {
                            LogManager.debug("Market", "Throwable");
                            throwable.printStackTrace();
                            RxUtil.emitError(emitter, throwable);
                        });
            } else {
                RxUtil.emitNextAndComplete(emitter, true);
            }
        });
    }

    /**
     * Always asks for the agency terms, using the given reserved value; pre-ticketing products
     * also ask for the ticket agency terms of their fanship product. The results are zipped in
     * order, so one failed request fails the whole list.
     */
    Observable<ArrayList<TermsAgree>> requestTermsAgrees(final int reserved, Fanship.Product product) {

        LogManager.debug("Market", "checkTermsAgrees");

        final List<Observable<TermsAgree>> agreeObservables = new ArrayList<>();

        agreeObservables.add(marketApi.agreeTerms(TermsType.AGENCY, reserved)
                .map(r -> (TermsAgree) r.result));

        final boolean hasPreTicketing = Fanship.BenefitBadge.hasPreTicketing(product.benefitBadge);
        if (hasPreTicketing) {
            final int fanshipProdSeq = product.ticket.data.fanshipProdSeq;
            agreeObservables.add(marketApi.agreeTerms(TermsType.TICKET_AGENCY, fanshipProdSeq)
                    .map(r -> (TermsAgree) r.result));
        }

        final ArrayList<TermsAgree> termsAgrees = new ArrayList<>();
        return ListUtils.isEmpty(agreeObservables) ? Observable.just(termsAgrees) :
                Observable.zip(agreeObservables, objects -> collectTermsAgrees(termsAgrees, objects));
    }

    // Adds every TermsAgree among the zipped results to the given list.
    static ArrayList<TermsAgree> collectTermsAgrees(ArrayList<TermsAgree> list, Object[] objects) throws Exception {
        for (Object object : objects) {
            if (object instanceof TermsAgree) {
                list.add((TermsAgree) object);
            }
        }
        return list;
    }

    /**
     * The emitter is parked before the jobs start, because a started job chain reports back
     * through onActivityResult. When no job needs to run, the flow completes at once.
     */
    Observable<Boolean> runOfficialFanshipJobs() {
        LogManager.debug("Market", "checkOfficialFanshipProcess");
        return Observable.create(emitter -> {
            final PersonalInfoModel personalInfoModel = com.naver.vapp.auth.LoginManager.getPersonalInfo();
            final boolean purchasePrivacyAgree = personalInfoModel != null
                    && personalInfoModel.purchasePrivacyAgree;
            pendingEmitter = emitter;

            ModelManager model = ModelManager.INSTANCE;
            List<Job> jobs = model.getInitModel()
                    .isKorea() ?
                    JobFactory.createAgreementJobs(purchasePrivacyAgree, true) :
                    JobFactory.createMinimalAgreementJobs(true);
            SuccessiveJobStarter jobStarter = new SuccessiveJobStarter(activity, jobs);
            if (jobStarter.start()) {
                pendingEmitter = emitter;
            } else {
                RxUtil.emitNextAndComplete(emitter, true);
            }
        });
    }

    /**
     * Korea gets the standard agreement jobs, where the terms dialog is forced for pre-ticketing.
     * Other regions get the SMS jobs with a login URL.
     */
    @NonNull
    Observable<Boolean> runFanshipJobs(
            Fanship.Product product,
            final ArrayList<TermsAgree> termsAgrees,
            boolean showTermsDialog) {

        LogManager.debug("Market", "checkOfficialFanshipProcess");

        final boolean hasPreTicketing = Fanship.BenefitBadge.hasPreTicketing(product.benefitBadge);

        return Observable.create(emitter -> {
            final ModelManager modelManager = com.naver.vapp.model.ModelManager.INSTANCE;
            final List<Job> jobs = modelManager.getInitModel().isKorea() ?
                    JobFactory.createJobs(
                            termsAgrees,
                            LoginManager.isPurchasePrivacyAgreed(),
                            LoginManager.isPaidTerms(),
                            false,
                            showTermsDialog || hasPreTicketing,
                            true)
                    :
                    JobFactory.createSmsJobs(
                            termsAgrees,
                            LoginManager.isPurchasePrivacyAgreed(),
                            LoginManager.isPaidTerms(),
                            false,
                            LoginManager.buildLoginUrl(true, true),
                            hasPreTicketing,
                            true);
            final SuccessiveJobStarter jobStarter = new SuccessiveJobStarter(activity, jobs);
            if (jobStarter.start()) {
                pendingEmitter = emitter;
            } else {
                RxUtil.emitNextAndComplete(emitter, true);
            }
        });

    }

    /**
     * Completes with the delivery sequence from the confirm screen. An OK result from the input
     * screen only continues to confirmation; anything else from either screen fails with Ignore.
     * The RxBus subscriptions are not disposed with the emitter.
     */
    @NonNull
    Observable<Integer> askDeliveryInput(Fanship.Product product) {

        LogManager.debug("Market", "checkOfficialFanshipProcess");

        return Observable.create(emitter -> {

            RxBus.from(V.getContext())
                    .ofType(ConfirmApplicationFragment.ConfirmApplicationEvent.class)
                    .subscribe(event -> {
                        if (event.getResultCode() == Activity.RESULT_OK) {
                            RxUtil.emitNextAndComplete(emitter, event.getFanshipDeliverySeq());
                        } else {
                            RxUtil.emitError(emitter, new MarketError.Ignore(activity));
                        }
                    });

            RxBus.from(V.getContext())
                    .ofType(DeliveryInputFragment.DeliveryInputEvent.class)
                    .subscribe(event -> {
                        if (event.getResultCode() == Activity.RESULT_OK) {
                            return;
                        } else {
                            RxUtil.emitError(emitter, new MarketError.Ignore(activity));
                        }
                    });

            Screen.Delivery.openModalWithBundle(activity, DeliveryInputFragment.createTicketArgs(product.ticket.ticketId));
        });
    }

    private boolean hasPresaleBadge(@NonNull Fanship.Product product) {
        if (ListUtils.isEmpty(product.benefitBadge)) {
            return false;
        }

        for (Fanship.BenefitBadge badge : product.benefitBadge) {
            if (badge == Fanship.BenefitBadge.PRESALETICKET) {
                return true;
            }
        }
        return false;
    }

    Single<com.naver.vapp.model.v2.store.Purchase> orderProductWithHandler(
            final MarketApi marketApi,
            final Activity activity,
            Product product,
            boolean paidPreview) {
        return orderProductSimple(marketApi, activity, product, paidPreview)
                .doOnSuccess((Consumer<com.naver.vapp.model.v2.store.Purchase>) purchase ->
                        MarketHandler.recordPurchase(product, purchase));
    }

    /**
     * Waits for the first network-availability value before ordering. An empty result fails with
     * Unknown.
     */
    private Single<com.naver.vapp.model.v2.store.Purchase> orderProductSimple(
            final MarketApi marketApi,
            final Activity activity,
            Product product,
            boolean paidPreview) {
        LogManager.info("Market", "orderProductSimple");
        return Single.fromObservable(NetworkUtil.observeNetworkAvailable())
                .flatMap((Function) ((Function<Boolean, SingleSource>) available ->
                        Single.fromObservable(marketApi.orderProduct(product, paidPreview))))
                .flatMap((Function<VApi.StoreResponse, SingleSource<? extends com.naver.vapp.model.v2.store.Purchase>>) response -> {
                    if (response.results != null && response.results.size() > 0) {
                        return Single.just((com.naver.vapp.model.v2.store.Purchase) response.results.get(0));
                    } else {
                        return Single.error(new MarketError.Unknown(activity));
                    }
                });
    }

    /**
     * IAB and store errors are turned into MarketErrors by the check methods, which always throw;
     * the Unknown emitted after the try only runs if they ever return.
     */
    Observable<Purchase> purchaseIabItem(String sku, com.naver.vapp.iab.model.Product itemDetail) {
        LogManager.debug("Market", "purchase");
        return Observable.create(emitter -> activity.getIab()
                .purchase(sku, itemDetail)
                .subscribe(
                        purchase -> RxUtil.emitNextAndComplete(emitter, purchase),
                        throwable -> {
                            try {
                                if (throwable instanceof IabError) {
                                    IabError iabError = (IabError) throwable;
                                    checkIabError(iabError);
                                } else if (throwable instanceof VStoreApiException) {
                                    VStoreApiException apiException = (VStoreApiException) throwable;
                                    checkStoreResponseError(apiException.response);
                                } else {
                                    LogManager.debug("Market", "MarketError.Unknown");
                                    RxUtil.emitError(emitter, new MarketError.Unknown(activity));
                                    return;
                                }
                            } catch (Exception e) {
                                RxUtil.emitError(emitter, e);
                                return;
                            }
                            LogManager.debug("Market", "MarketError.Unknown");
                            RxUtil.emitError(emitter, new MarketError.Unknown(activity));
                        }
                ));
    }

    /**
     * Codes of -1000 and above are billing responses and are mapped for the Google dialog. Below
     * that, -1005 and -1012 are treated as a user cancel, and all others show the dialog with the
     * raw code.
     */
    private void checkIabError(IabError iabError) throws Exception {
        int errorCode = iabError.result.getRawResponseCode();
        if (errorCode >= -1000) {
            errorCode = IabResult.mapToBillingCode(errorCode);
            LogManager.debug("Market", "MarketError.GoogleDialog" + " | dialogErrorCode : " + errorCode);
            throw new MarketError.GoogleDialog(activity, errorCode);
        } else {
            switch (errorCode) {
                case -1005:
                case -1012:
                    LogManager.debug("Market", "MarketError.Ignore");
                    throw new MarketError.Ignore(activity);
            }
        }
        LogManager.debug("Market", "MarketError.GoogleDialog" + " | errorCode : " + errorCode);
        throw new MarketError.GoogleDialog(activity, errorCode);
    }

    /**
     * Keeps only purchases for which isValid() is true.
     */
    Observable<List<Purchase>> getUnconsumedIabPurchases() {
        LogManager.debug("Market", "iabUnconsumedPurchases");
        return getIabPurchases()
                .map(list -> {
                    List<Purchase> unconsumedPurchases = new ArrayList<>();
                    if (list.size() > 0) {
                        for (Purchase purchase : list) {
                            if (purchase.isValid()) {
                                unconsumedPurchases.add(purchase);
                            }
                        }
                    }
                    return unconsumedPurchases;
                });
    }

    Observable<Boolean> consumeIabPurchase(Purchase purchase) {
        LogManager.debug("Market", "consume");
        return Observable.create(emitter -> activity.getIab()
                .consume(purchase)
                .subscribe(
                        result -> RxUtil.emitNextAndComplete(emitter, result),
                        throwable -> {
                            LogManager.debug("Market", "Throwable");
                            throwable.printStackTrace();
                            RxUtil.emitError(emitter, throwable);
                        }
                ));
    }

    /**
     * Fails with Unknown when the first receipt has an empty paymentNo.
     */
    Observable<String> verifySubsReceipt(final Purchase purchase,
                                         final String pgCode,
                                         final String iapPgCode,
                                         final String payMethodType,
                                         final double paidTotalAmount) {
        LogManager.debug("Market", "verifyReceipt");
        return Observable.create(emitter -> {
            marketApi
                    .requestIabReceipt(purchase,pgCode,iapPgCode,payMethodType, paidTotalAmount)
                    .map(r -> ((SubsReceipt) r.results.get(0)).paymentNo)
                    .subscribe(r -> {
                        if (TextUtils.isEmpty(r)) {
                            LogManager.debug("Market", "MarketError.Unknown");
                            RxUtil.emitError(emitter, new MarketError.Unknown(activity));
                        } else {
                            RxUtil.emitNextAndComplete(emitter, r);
                        }
                    }, throwable -> handleError(emitter, throwable));
        });
    }

    Observable<String> verifyCoinReceipt(final Purchase purchase,
                                         final String pgCode,
                                         final String iapPgCode,
                                         final int amount,
                                         final double paidTotalAmount) {
        LogManager.debug("Market", "verifyCoinReceipt");
        return Observable.create(emitter -> {
            marketApi.requestIabCoinReceipt(purchase,pgCode,iapPgCode, amount, paidTotalAmount)
                    .map(r -> ((SubsReceipt) r.results.get(0)).paymentNo)
                    .subscribe(r -> {
                        if (TextUtils.isEmpty(r)) {
                            LogManager.debug("Market", "MarketError.Unknown");
                            RxUtil.emitError(emitter, new MarketError.Unknown(activity));
                        } else {
                            RxUtil.emitNextAndComplete(emitter, r);
                        }
                    }, throwable -> handleError(emitter, throwable));
        });
    }

    Observable<CoinProduct> requestGiftCoin(GiftCoin giftCoin) {
        LogManager.debug("Market", "giftCoin");
        return Observable.create(emitter -> marketApi.requestGiftCoin(giftCoin)
                .subscribe(
                        response -> {
                            if(!ListUtils.isEmpty(response.results)) {
                                RxUtil.emitNextAndComplete(emitter, response.results.get(0));
                            } else {
                                handleError(emitter, new VStoreApiException(response));
                            }
                        }, throwable -> handleError(emitter, throwable)));
    }

    /**
     * Anything other than a store exception becomes Unknown. Store errors are mapped by
     * checkStoreResponseError; a status code of 2000 with nothing wrong still ends as Unknown,
     * since this is only called on failure.
     */
    private void handleError(ObservableEmitter emitter, Throwable throwable) {
        try {
            if (!(throwable instanceof VStoreApiException)) {
                LogManager.debug("Market", "MarketError.Unknown");
                RxUtil.emitError(emitter, new MarketError.Unknown(activity));
                return;
            }
            checkStoreResponseError(((VStoreApiException) throwable).response);
        } catch (Exception e) {
            RxUtil.emitError(emitter, e);
            return;
        }
        LogManager.debug("Market", "MarketError.Unknown");
        RxUtil.emitError(emitter, new MarketError.Unknown(activity));
    }

    /**
     * Known status codes map to specific errors. A Purchase result with no products, null rights
     * or more than one right is Unknown, and so is any code other than 2000.
     */
    private void checkStoreResponseError(VApi.StoreResponse<?> response) throws Exception {
        if (response.status == null) {
            LogManager.debug("Market", "MarketError.Unknown");
            throw new MarketError.Unknown(activity);
        } else {
            if (response.status.code == 6012) {
                LogManager.debug("Market", "MarketError.RestrictedCountry");
                throw new MarketError.RestrictedCountry(activity);
            } else if (response.status.code == 4171) {
                LogManager.debug("Market", "MarketError.BuyCertificationUpdate");
                throw new MarketError.BuyCertificationUpdate(activity);
            } else if (response.status.code == 6035) {
                LogManager.debug("Market", "MarketError.FreeTrial");
                throw new MarketError.FreeTrial(activity, response);
            } else if (response.status.code == 6019) {
                LogManager.debug("Market", "MarketError.NotAllowedChange");
                throw new MarketError.NotAllowedChange(activity);
            } else if (response.status.code == 6700) {
                LogManager.debug("Market", "MarketError.NoGiftOrExpired");
                throw new MarketError.NoGiftOrExpired(activity);
            } else if (response.status.code == 3001) {
                LogManager.debug("Market", "MarketError.LoginRequired");
                throw new MarketError.LoginRequired(activity);
            } else if (response.status.code == 6037) {
                LogManager.debug("Market", "MarketError.AlreadySubscribed");
                throw new MarketError.AlreadySubscribed(activity);
            }
            List results = response.results;
            if (results != null && results.size() > 0 &&
                    response.results.get(0) instanceof com.naver.vapp.model.v2.store.Purchase) {
                com.naver.vapp.model.v2.store.Purchase purchase =
                        (com.naver.vapp.model.v2.store.Purchase) response.results.get(0);
                final List<PurchaseProduct> purchaseProducts = purchase.purchaseProducts;
                if (purchaseProducts == null || purchaseProducts.size() < 1 ||
                        purchase.purchaseProducts.get(0).rights == null || purchase.purchaseProducts.get(0).rights.size() > 1) {
                    LogManager.debug("Market", "MarketError.Unknown");
                    throw new MarketError.Unknown(activity);
                }
            }
            if (response.status.code != 2000) {
                LogManager.debug("Market", "MarketError.Unknown");
                throw new MarketError.Unknown(activity);
            }
        }
    }

    Observable<Boolean> orderDeliveryPayment(final Ticket ticket,
                                             final int couponValue) {
        LogManager.debug("Market", "orderDeliveryPayment");
        LogManager.debug("Market", "[directPayment] ticketId : " + ticket.ticketId);

        Bundle extras = WebViewFragment.createTitledArgs(
                DirectPaymentUrlUtil.buildPaymentUrl(),
                DirectPaymentUrlUtil.buildDeliveryPostData(ticket.ticketId, couponValue), activity.getString(R.string.payment_title)
        );
        Screen.WebView.openModalWithRequestAndBundle(activity, Market.REQUEST_CODE_11, extras);

        // Unlike the other payment results this does not take(1), so each later REQUEST_CODE_11
        // event is handled again.
        return RxBus.from(activity)
                .filter(event -> event instanceof ActivityResultEvent)
                .cast(ActivityResultEvent.class)
                .filter(event -> event.getRequestCode() == Market.REQUEST_CODE_11)
                .flatMap(this::handleDeliveryPaymentResult);
    }

    @NonNull
    private Observable<Boolean> handleDeliveryPaymentResult(ActivityResultEvent event) {
        if (event.getData() == null) {
            return Observable.error(new MarketError.Ignore(activity));
        }

        final String itemId = event.getData().getStringExtra("itemId");
        final String status = event.getData().getStringExtra("status");

        boolean hasError = TextUtils.isEmpty(itemId);

        if (hasError) {
            dialog.showPaymentErrorDialog();
            return Observable.error(new MarketError.Ignore(activity));
        }

        boolean isPendingPayment = !TextUtils.isEmpty(status) && status.equalsIgnoreCase(PaymentStatus.PENDING.name());

        if (isPendingPayment) {
            return dialog
                    .showDelayedPaymentNotice()
                    .map(answer -> true);
        } else {
            return dialog
                    .showWelcomeKitPayDialog()
                    .map(answer -> true);
        }
    }

    /**
     * The jobs run before the payment page opens; a failed authentication or job stops the flow
     * before the page.
     */
    Observable<Boolean> orderDirectPayment(final DirectPaymentUrlUtil.PaymentType type,
                                           final String finalHref) {
        LogManager.debug("Market", "orderFanshipDirectPayment");
        LogManager.debug("Market", "[directPayment] type : " + type.name() + " | itemId : " + finalHref);

        Bundle extras;
        extras = WebViewFragment.createTitledArgs(
                DirectPaymentUrlUtil.buildPaymentUrl(),
                DirectPaymentUrlUtil.buildPostData(type, finalHref), activity.getString(R.string.payment_title)
        );

        return checkAuthenticated()
                .andThen(runOfficialFanshipJobs())
                .flatMap(ignored -> {
                    Screen.WebView.openModalWithRequestAndBundle(activity, Market.REQUEST_CODE_12, extras);
                    return RxBus.from(activity)
                            .ofType(ActivityResultEvent.class)
                            .filter(event -> event.getRequestCode() == Market.REQUEST_CODE_12)
                            .take(1)
                            .flatMap(this::handleDirectPaymentResult);
                });
    }


    @NonNull
    private Observable<Boolean> handleDirectPaymentResult(ActivityResultEvent event) {
        if (event.getData() == null) {
            return Observable.error(new MarketError.Ignore(activity));
        }

        final String status = event.getData().getStringExtra("status");
        final String itemId = event.getData().getStringExtra("itemId");
        final String storeErrorCode = event.getData().getStringExtra("errorCode");

        // Any store error code marks the payment as failed, even when an itemId came back.
        final boolean hasError = TextUtils.isEmpty(itemId) || !TextUtils.isEmpty(storeErrorCode);

        if (hasError) {
            LogManager.error("Market", "handleDirectPayment");
            LogManager.error("Market", "[directPayment] itemId : " + itemId);
            LogManager.error("Market", "[directPayment] StoreCode : " + storeErrorCode);

            dialog.showPaymentErrorDialog();
            return Observable.error(new MarketError.Ignore(activity));
        }

        final boolean isPendingPayment = !TextUtils.isEmpty(status)
                && status.equalsIgnoreCase(PaymentStatus.PENDING.name());
        if (isPendingPayment) {
            return dialog
                    .showDelayedPaymentCompleteNotice()
                    .flatMap(answer -> Observable.just(true));
        } else {
            return Observable.just(true);
        }
    }

    enum Flow {
        Start,
        Next
    }
}
