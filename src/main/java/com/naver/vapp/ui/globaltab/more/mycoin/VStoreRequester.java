package com.naver.vapp.ui.globaltab.more.mycoin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;

import com.naver.vapp.base.store.IabHelper;
import com.naver.vapp.base.store.IabResult;
import com.naver.vapp.base.widget.alertdialog.VDialogHelper;
import com.naver.vapp.model.store.Coin;
import com.naver.vapp.model.store.IabPurchase;
import com.naver.vapp.model.store.SubsReceipt;
import com.naver.vapp.model.store.UserCoin;
import com.naver.vapp.shared.api.exception.VStoreApiException;
import com.naver.vapp.shared.api.managers.ApiManager;
import com.naver.vapp.shared.api.managers.ModelManager;
import com.naver.vapp.shared.api.service.RxContent;
import com.naver.vapp.shared.rx.RxSchedulers;

import io.reactivex.internal.functions.Functions;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * <code>IabHelper</code>, plus, VStore receipt flow.
 *
 * :: Subscription
 * - querySubscriptions -> sync(post) purchases to VStore -> listener.onPurchasesSynced(list)
 * :: In-App
 * - queryInapps -> if purchases need to be consumed, show a question dialog
 *                       -> user accepts, post and consume them one by one
 *          listener.onPurchasesRestored(list)
 *
 * :: postReceipt
 * -> query VStore coins -> post receipt -> consume
 */
public final class VStoreRequester {
    /**
     * Longest time consumeAllBlocking waits for each purchase's post-and-consume round before
     * going on.
     */
    private static final int WAIT_TIMEOUT_MS = 10 * 1000;

    /**
     * Bitmask of the TYPE_* request kinds still in flight; a query sets its bit and clearing it
     * marks the request as finished.
     */
    private int pendingFlags = 0;
    private IabHelper iabHelper = null;
    private WeakReference<Activity> activityRef;
    private OnVStoreRequestListener listener = null;

    private RxContent contentService;

    /**
     * Keeps only a weak reference to the activity, so results are dropped once it is collected or
     * finishing.
     */
    public VStoreRequester(Activity context) {
        activityRef = new WeakReference<>(context);
        iabHelper = IabHelper.create(context, 1);
        contentService = ApiManager.from(context.getApplicationContext()).getContentService();
    }

    public void setListener(OnVStoreRequestListener listener) {
        this.listener = listener;
    }

    @SuppressLint("CheckResult")
    public void querySubscriptions() {
        iabHelper.queryPurchases("subs", this::onSubsQueried);
        // The bit is set after the query starts; a callback that completes synchronously clears it
        // first and then has it set again.
        pendingFlags |= TYPE_PURCHASES_SYNCED;
    }

    public void queryInapps() {
        if (isActivityGone()) {
            return;
        }

        iabHelper.queryPurchases("inapp", this::onInappQueried);
        pendingFlags |= TYPE_PURCHASES_RESTORED;
    }

    public void dispose() {
        if (iabHelper == null) {
            return;
        }

        iabHelper.dispose();
    }

    /**
     * Calls startSetup rather than tearing anything down.
     */
    public void unbind() {
        if (iabHelper == null) {
            return;
        }
        iabHelper.startSetup();
    }

    public boolean hasPendingRequests() {
        return pendingFlags != 0;
    }

    private static final int TYPE_PURCHASES_LOADED = 0x001;
    private static final int TYPE_PURCHASES_RESTORED = 0x002;
    private static final int TYPE_PURCHASE_FINISHED = 0x004;
    private static final int TYPE_USER_COIN = 0x008;
    private static final int TYPE_COINS = 0x010;
    private static final int TYPE_MESSAGE = 0x020;
    private static final int TYPE_RESERVED_64 = 0x040;
    private static final int TYPE_PURCHASE_CONSUMED = 0x080;
    private static final int TYPE_PURCHASES_SYNCED = 0x100;
    private static final int TYPE_ERROR = 0x200;

    /**
     * Drops results silently when there is no listener or the activity is gone; otherwise it posts
     * the delivery to the UI thread.
     */
    private synchronized void dispatchResult(final int what, final Object p1, final Object p2, final Object p3) {
        if (isActivityGone() || listener == null) {
            return;
        }

        activityRef.get().runOnUiThread(() -> notifyListener(what, p1, p2, p3));
    }

    private final Object waitLock = new Object();
    /**
     * Shared by the consume loop and the async callbacks; -1000 means no error, and every
     * postReceipt resets it to that value.
     */
    private int lastErrorCode = -1000; // error code for fail to check purchase against vstore, -1000 while none

    private void onInappQueried(IabResult result) {
        if (result.isSuccess()) {
            List<IabPurchase> purchases = result.getPurchases();
            List<IabPurchase> needConsume = new ArrayList<>();
            for (IabPurchase purchase : purchases) {
                if (purchase.maybeNeedConsume()) {
                    needConsume.add(purchase);
                }
            }

            // Only purchases that may need consuming go through the confirm dialog; with none, an
            // empty restored list is reported at once.
            if (needConsume.size() > 0) {
                confirmConsumePurchases(needConsume);
            } else {
                pendingFlags &= ~TYPE_PURCHASES_RESTORED;
                dispatchResult(TYPE_PURCHASES_RESTORED, needConsume, result, null);
            }
        } else {
            pendingFlags &= ~TYPE_PURCHASES_RESTORED;
            dispatchResult(TYPE_ERROR, result.getResponseCode(), result, null);
        }
    }

    private void confirmConsumePurchases(final List<IabPurchase> needConsume) {
        VDialogHelper.showBackgroundActionDialog(activityRef.get(), () -> consumeAllBlocking(needConsume), () -> {
            dispatchCancelled();
        });
    }

    /**
     * Reports the declined consume dialog to the listener as an error.
     */
    private void dispatchCancelled() {
        pendingFlags &= ~TYPE_PURCHASES_RESTORED;
        // -1005 is the local code reported when the user declines the consume dialog.
        dispatchResult(TYPE_ERROR, -1005, null, null);
    }

    // this block current thread
    private void consumeAllBlocking(final List needConsume) {
        for (IabPurchase purchase : (List<IabPurchase>) needConsume) {
            postReceipt(purchase, null);
            synchronized (waitLock) {
                try {
                    // A timeout leaves lastErrorCode at -1000, so the loop moves on to the next
                    // purchase as if that one had succeeded.
                    waitLock.wait(WAIT_TIMEOUT_MS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // -1008 marks an interrupted wait; the finally block then ends the loop.
                    lastErrorCode = -1008;
                } finally {
                    if (lastErrorCode != -1000) {
                        break;
                    }
                }
            }
        }

        pendingFlags &= ~TYPE_PURCHASES_RESTORED;
        if (lastErrorCode == -1000) {
            dispatchResult(TYPE_PURCHASES_RESTORED, needConsume, null, null);
        } else {
            dispatchResult(TYPE_ERROR, lastErrorCode, null, null);
        }
    }

    private void consumePurchase(final IabPurchase purchase, final Runnable callback) {
        iabHelper.consumePurchase2(purchase, result -> onConsumeResult(callback, result));
    }

    /**
     * The error is recorded before notifying, so the waiting loop sees it when it wakes.
     */
    private void onConsumeResult(final Runnable callback, final IabResult result) {
        if (!result.isSuccess()) {
            lastErrorCode = result.getResponseCode();
        }

        synchronized (waitLock) {
            waitLock.notifyAll();
        }

        if (callback != null) {
            callback.run();
        }
    }

    @SuppressLint("CheckResult")
    private void postReceipt(final IabPurchase purchase, final Runnable callback) {
        // Reset before any async work so that an error left from the previous purchase does not
        // stop this one.
        lastErrorCode = -1000;
        activityRef.get().runOnUiThread(() -> {
            fetchCoinsThenSend(purchase, callback);
        });
    }

    private List<Coin> coins = null;
    private void fetchCoinsThenSend(final IabPurchase purchase, final Runnable callback) {
        // The coin catalog is fetched once per requester and cached; the list is created before
        // the request is sent, so a later call during the fetch finds it empty.
        if (coins == null) {
            // coins are requested in the currency of the default locale
            coins = new ArrayList<>();
            Currency currency = Currency.getInstance(Locale.getDefault());
            contentService.iabCoin(currency.getCurrencyCode(),
                            ModelManager.INSTANCE.getCountryLanguageSettings().getLocaleString(),
                            ModelManager.INSTANCE.getInitModel().getGcc())
                    .map(it -> it.results)
                    .subscribeOn(RxSchedulers.getComputationScheduler())
                    .observeOn(RxSchedulers.getMainScheduler())
                    .subscribe(
                            list -> onCoinsFetched(purchase, callback, list),
                            error -> onCoinsError(callback, error));
        } else {
            sendIabReceipt(purchase, callback);
        }
    }

    @SuppressLint("CheckResult")
    private void sendIabReceipt(final IabPurchase purchase, final Runnable callback) {
        Coin needle = null;
        for (Coin coin : coins) {
            // Purchases are matched to VStore coins by comparing the SKU with coinItemId.
            if (coin.coinItemId.equals(purchase.getSku())) {
                needle = coin;
                break;
            }
        }

        final IabPurchase finalPurchase = purchase;

        if (needle == null) {
            // -1008 is also used when no VStore coin matches the purchased SKU; the waiter is
            // released without posting.
            lastErrorCode = -1008;
            synchronized (waitLock) {
                waitLock.notifyAll();
            }

            if (callback != null) {
                callback.run();
            }
            return;
        }

        // The store's original purchase JSON is sent unchanged as the receipt body.
        final RequestBody payload = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                purchase.getOriginalJson());

        final Coin finalNeedle = needle;
        contentService.iabCoinReceipt("y",
                    finalNeedle.coinItemId,
                    finalNeedle.currency,
                    finalNeedle.price,
                    finalNeedle.totalCoinAmount,
                    ModelManager.INSTANCE.getCountryLanguageSettings().getLocaleString(),
                    ModelManager.INSTANCE.getInitModel().getGcc(),
                    payload)
                .observeOn(RxSchedulers.getMainScheduler())
                .subscribeOn(RxSchedulers.getComputationScheduler())
                .map(r -> ((SubsReceipt) r.results.get(0)).paymentNo)
                .subscribe(s -> handlePaymentNo(finalPurchase, callback, s),
                        t -> handleReceiptError(finalPurchase, callback, t));
    }

    private void handleReceiptError(IabPurchase purchase, Runnable callback, Throwable e) throws Exception {
        // Non-VStore failures are recorded as Integer.MAX_VALUE.
        int code = Integer.MAX_VALUE;
        if (e instanceof VStoreApiException) {
            code = ((VStoreApiException) e).getCode();
            // For VStore codes 6014 and 6034 the purchase is still consumed, just as after a
            // successful post.
            if (code == 6014 || code == 6034) {
                consumePurchase(purchase, callback);
                return;
            }
        }

        lastErrorCode = code;
        synchronized (waitLock) {
            waitLock.notifyAll();
        }

        if (callback != null) {
            callback.run();
        }
    }

    private void handlePaymentNo(final IabPurchase finalPurchase, final Runnable callback, String paymentNo) throws Exception {
        // An empty paymentNo is treated as an unknown market error rather than a success.
        if (TextUtils.isEmpty(paymentNo)) {
            handleReceiptError(finalPurchase, callback, new VStoreApiException(Integer.MAX_VALUE, "MarketError.Unknown"));
        } else {
            consumePurchase(finalPurchase, callback);
        }
    }

    private void onCoinsError(final Runnable callback, final Throwable error) throws Exception {
        lastErrorCode = (error instanceof VStoreApiException) ? ((VStoreApiException) error).getCode() : Integer.MAX_VALUE;
        synchronized (waitLock) {
            waitLock.notifyAll();
        }

        if (callback != null) {
            callback.run();
        }
    }

    private void onCoinsFetched(final IabPurchase purchase, final Runnable callback, List list) throws Exception {
        coins.addAll(list);

        sendIabReceipt(purchase, callback);
    }

    private void onSubsQueried(final IabResult result) {
        // The bit is cleared up front, because every path below dispatches a result.
        pendingFlags &= ~TYPE_PURCHASES_SYNCED;
        if (result.isSuccess()) {
            List<IabPurchase> subs = result.getPurchases();
            // A null or empty purchase list is reported as an empty synced list, and nothing is
            // posted.
            if (subs == null || subs.size() < 1) {
                dispatchResult(TYPE_PURCHASES_SYNCED, new ArrayList<IabPurchase>(), result, null);
                return;
            }

            // Builds {"purchases": [json1,json2,...]} from each purchase's original JSON, with
            // commas between items.
            StringBuilder payload = new StringBuilder().append("{\"purchases\": [");

            int i = 0;
            for (IabPurchase sub : subs) {
                if (i++ > 0) {
                    payload.append(",");
                }
                payload.append(sub.getOriginalJson());
            }
            payload.append("]}");
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    payload.toString());
            // The result of the sync post is ignored; success and error alike do nothing.
            contentService.postIabSync(
                        ModelManager.INSTANCE.getCountryLanguageSettings().getLocaleString(),
                        ModelManager.INSTANCE.getInitModel().getGcc(),
                        body)
                        .observeOn(RxSchedulers.getMainScheduler())
                        .subscribeOn(RxSchedulers.getComputationScheduler())
                        .subscribe(ignored -> { }, ignored -> { });

            // Reports synced right away, without waiting for the post to finish.
            dispatchResult(TYPE_PURCHASES_SYNCED, subs, result, null);
        } else {
            dispatchResult(TYPE_ERROR, result.getResponseCode(), result, null);
        }
    }

    private boolean isActivityGone() {
        return activityRef == null || activityRef.get() == null || activityRef.get().isFinishing();
    }

    private void notifyListener(final int what, final Object p1, final Object p2, final Object p3) {
        try {
            switch (what) {
                case TYPE_PURCHASES_SYNCED:
                    listener.onPurchasesSynced((List) p1);
                    break;
                case TYPE_PURCHASES_RESTORED:
                    listener.onPurchasesRestored((List<IabPurchase>) p1);
                    break;
                case TYPE_PURCHASES_LOADED:
                    listener.onPurchasesLoaded((List<IabPurchase>) p1);
                    break;
                case TYPE_PURCHASE_FINISHED:
                    listener.onPurchaseFinished((IabPurchase) p1);
                    break;
                case TYPE_USER_COIN:
                    listener.onUserCoinLoaded((UserCoin) p1);
                    break;
                case TYPE_COINS:
                    listener.onCoinsLoaded((List<Coin>) p1);
                    break;
                case TYPE_MESSAGE:
                    listener.onMessage((String) p1);
                    break;
                case TYPE_PURCHASE_CONSUMED:
                    listener.onPurchaseConsumed((IabPurchase) p1);
                    break;
                // TYPE_ERROR and any unknown type both end in onError, with p1 read as the Integer
                // code.
                case TYPE_ERROR:
                default:
                    listener.onError((Integer) p1, p2, p3);
                    break;
            }
        } catch (ClassCastException e) {
            // A payload of the wrong type for its kind becomes error -1002.
            listener.onError(-1002, p2, p3);
        }
    }
}
