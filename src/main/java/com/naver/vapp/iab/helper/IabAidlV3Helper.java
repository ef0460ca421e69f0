package com.naver.vapp.iab.helper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.android.vending.billing.IInAppBillingService;
import com.naver.vapp.iab.OnIabListener;
import com.naver.vapp.iab.model.Inventory;
import com.naver.vapp.iab.model.Product;
import com.naver.vapp.iab.model.Purchase;
import com.naver.vapp.base.store.Security;
import com.naver.vapp.utils.LogManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class IabAidlV3Helper extends IabHelper {

    private static final int API_VERSION = 3;

    private static final int REQUEST_CODE_BUY = 176;
    private static final int BIND_TIMEOUT_MS = 1000 * 60;
    private static final String PUBLIC_KEY_BASE64 = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAuU/OfZa83AEq43tsuEBn4W236qETeeDWORFaF1cBZfxLp2eib6XVPUOm2L45gKYgyDH/xbS1qOrddjmGs2Tvtn1jsnfkk5KB1XdEefrG1B2EHwsT+inGbO8d2WCTgcMJuuU8C94+Nx+vXKMdyEGHvLryUow3ia+oigT/7zbQr0KxS+EG9KySSaEX/oWh/DgaFPzBO3Q50VPj/8H4Qk9QjR5yMp9aSTmznWcENm53PnISCKLrsY1l2sbLfBwppXfg33HAm7Czm4Bl2WmRRwXPKUHKyMgvYJ8fXEEcNrm7XRZ6vW8lSmcCEg4AA+UpTWTOFr58iGmo0ROzozamyg/sUQIDAQAB";
    private static final String TAG = IabAidlV3Helper.class.getSimpleName();

    static String getTag() {
        return TAG;
    }

    private IInAppBillingService billingService;

    private Product purchasingProduct;

    private static final int MSG_SETUP = 160;
    private static final int MSG_QUERY_INVENTORY = 161;
    private static final int MSG_QUERY_SKU_DETAILS = 162;
    private static final int MSG_QUERY_SUBS_DETAILS = 167;
    private static final int MSG_LAUNCH_PURCHASE = 163;
    private static final int MSG_CONSUME = 164;
    private static final int MSG_CONSUME_LIST = 165;
    private static final int MSG_ACTIVITY_RESULT = 166;

    private ServiceConnection serviceConnection;

    private Map<Integer, OnIabListener> listeners = new HashMap<>();

    private boolean serviceAvailable = true;
    private boolean serviceReady = false;
    private boolean inAppSupported = true;
    private boolean subsSupported = false;
    private Object connectionLock = new Object();

    private int pendingErrorCode = 0;

    private final HandlerThread handlerThread = new HandlerThread("IABThread", Thread.NORM_PRIORITY);
    private final IabHandler handler;
    private Handler mainHandler;

    @SuppressWarnings("ConstantConditions")
    @SuppressLint("HandlerLeak")
    private class IabHandler extends Handler {

        private String packageName = null;

        IabHandler(Looper looper) {
            super(looper);
            if (activityRef != null && activityRef.get() != null) {
                packageName = activityRef.get().getPackageName();
            }
        }

        private void checkBillingSupport(final OnIabListener listener) {
            try {
                int response = billingService.isBillingSupported(IabAidlV3Helper.API_VERSION, packageName, "inapp");
                postResult(listener, new IabResult(response));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void handleMessage(Message msg) {

            int what = msg.what;

            // Until the connection callback reports readiness, each message first binds and blocks
            // this worker thread for up to BIND_TIMEOUT_MS (60 000 ms), so every queued request
            // waits behind the bind.
            if (!serviceReady) {
                // Bind and wait until the connection callback signals or the timeout passes
                if (activityRef != null && activityRef.get() != null) {
                    synchronized (connectionLock) {
                        try {
                            bindToService();
                            // The wait ends early only when onServiceConnected calls notifyAll on
                            // connectionLock; after a full timeout serviceReady is still false and
                            // the request fails with -1008 below.
                            connectionLock.wait(BIND_TIMEOUT_MS);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                }
            }

            // Each message type keeps a single listener slot, so a second request of the same type
            // queued before the first is handled replaces the earlier listener.
            final OnIabListener listener = listeners.get(msg.what);
            if (listener == null) {
                return;
            }

            // A nonzero code left by the connection callback is reported once to whichever request
            // runs next, then cleared, so only that one request sees it and later ones continue
            // normally.
            if (pendingErrorCode != 0) {
                postResult(listener, new IabResult(pendingErrorCode));
                pendingErrorCode = 0;
                return;
            }

            if (!serviceReady) {
                postResult(listener, new IabResult(-1008));
                return;
            } else if (!inAppSupported) {
                postResult(listener, new IabResult(-1012));
                return;
            } else if (!serviceAvailable) {
                postResult(listener, new IabResult(-1013));
                return;
            }

            switch (what) {
                case MSG_SETUP: {
                    checkBillingSupport(listener);
                    break;
                }
                case MSG_QUERY_SKU_DETAILS: {
                    querySkuDetails((ArrayList<String>) msg.obj, "inapp", listener);
                    break;
                }
                case MSG_QUERY_SUBS_DETAILS: {
                    querySkuDetails((ArrayList<String>) msg.obj, "subs", listener);
                    break;
                }
                case MSG_LAUNCH_PURCHASE: {
                    PurchaseRequestContainer purchaseContainer = (PurchaseRequestContainer) msg.obj;
                    handlePurchaseRequest(purchaseContainer, listener);
                    break;
                }
                case MSG_CONSUME: {
                    consumePurchase((Purchase) msg.obj, listener);
                    break;
                }
                case MSG_CONSUME_LIST: {
                    consumePurchases((List<Purchase>) msg.obj, listener);
                    break;
                }
                case MSG_QUERY_INVENTORY: {
                    queryPurchases((String) msg.obj, listener);
                    break;
                }
                case MSG_ACTIVITY_RESULT: {
                    ActivityResultContainer resultContainer = (ActivityResultContainer) msg.obj;
                    handleActivityResult(resultContainer, listener);
                    break;
                }
                default:
                    break;
            }

            // The slot is cleared once the message is handled. For a launched purchase the
            // listener has already been copied to the MSG_ACTIVITY_RESULT slot, which is filled
            // only after the buy screen starts.
            listeners.remove(msg.what);
        }

        private void querySkuDetails(ArrayList<String> productList, String type, final OnIabListener listener) {
            Bundle querySkus = new Bundle();
            querySkus.putStringArrayList("ITEM_ID_LIST", productList);

            try {
                Bundle skuDetails = billingService.getSkuDetails(API_VERSION, packageName, type, querySkus);
                // With no DETAILS_LIST, a nonzero service code is passed through, and a zero code
                // is turned into -1002.
                if (!skuDetails.containsKey("DETAILS_LIST")) {
                    int response = getResponseCodeFromBundle(skuDetails);
                    if (response != 0) {
                        postResult(listener, new IabResult(response));
                    } else {
                        postResult(listener, new IabResult(-1002));
                    }
                    return;
                }

                ArrayList<String> productDetailList = skuDetails.getStringArrayList("DETAILS_LIST");
                List<Product> products = new ArrayList<>();
                // An item whose JSON does not parse is skipped, so the product list can be shorter
                // than the requested IDs.
                for (String item : productDetailList) {
                    try {
                        Product product = new Product(type, item);
                        products.add(product);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                postResult(listener, new IabResult(0, products, null));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void handlePurchaseRequest(PurchaseRequestContainer container, OnIabListener listener) {

            if (container == null) {
                postResult(listener, new IabResult(-1008));
                return;
            }

            String payload = container.payload;
            Product product = container.product;

            // An empty payload or a missing product is rejected with -1011 before the service is
            // called.
            if (TextUtils.isEmpty(payload) || product == null) {
                postResult(listener, new IabResult(-1011));
                return;
            }

            String type = product.getType();
            if (type.equals("subs") && !subsSupported) {
                postResult(listener, new IabResult(-1009));
                return;
            }

            try {
                Bundle buyIntentBundle = billingService.getBuyIntent(API_VERSION,
                        packageName,
                        product.getProductId(),
                        product.getType(),
                        payload
                );
                int response = getResponseCodeFromBundle(buyIntentBundle);
                if (response != 0) {
                    postResult(listener, new IabResult(response));
                    return;
                }

                // The product is remembered so handleActivityResult can take the item type from
                // it, because the returned purchase data is parsed together with that type.
                purchasingProduct = product;

                PendingIntent intent = buyIntentBundle.getParcelable("BUY_INTENT");
                activityRef.get().startIntentSenderForResult(
                        intent.getIntentSender(),
                        REQUEST_CODE_BUY,
                        new Intent(),
                        0,
                        0,
                        0);
                // The listener is stored for the activity result after the buy screen starts,
                // because handleMessage removes the MSG_LAUNCH_PURCHASE slot once this method
                // returns.
                listeners.put(MSG_ACTIVITY_RESULT, listener);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
                postResult(listener, new IabResult(-1004));
            } catch (Exception e) {
                e.printStackTrace();
                postResult(listener, new IabResult(-1001));
            }
        }

        private void queryPurchases(String itemType, final OnIabListener listener) {
            Inventory inventory = new Inventory();
            int response = 0;
            String continuationToken = null;
            boolean isBadSignature = false;

            do {
                Bundle ownedItems = null;
                try {
                    ownedItems = billingService.getPurchases(
                            API_VERSION,
                            activityRef.get().getPackageName(),
                            itemType,
                            continuationToken);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // A null bundle, for example after getPurchases threw above, makes
                    // getResponseCodeFromBundle throw, and that is reported as -1008.
                    response = getResponseCodeFromBundle(ownedItems);
                    if (response != 0) {
                        postResult(listener, new IabResult(response));
                        return;
                    }
                } catch (Exception e) {
                    postResult(listener, new IabResult(-1008));
                    return;
                }

                // A missing list is reported as -1002, but the loop still goes on and reads the
                // lists. The listener can therefore receive this code as well as the final
                // inventory result.
                if (!ownedItems.containsKey("INAPP_PURCHASE_ITEM_LIST")
                        || !ownedItems.containsKey("INAPP_PURCHASE_DATA_LIST")
                        || !ownedItems.containsKey("INAPP_DATA_SIGNATURE_LIST")) {
                    postResult(listener, new IabResult(-1002));
                }

                ArrayList<String> ownedSkus =
                        ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                ArrayList<String> purchaseDataList =
                        ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                ArrayList<String> signatureList =
                        ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");

                // The three lists are read in parallel by index, so the item, data and signature
                // lists must be the same length and in the same order.
                for (int i = 0; i < purchaseDataList.size(); ++i) {
                    String purchaseData = purchaseDataList.get(i);
                    String signature = signatureList.get(i);
                    String sku = ownedSkus.get(i);
                    // A purchase whose signature fails is left out of the inventory instead of
                    // ending the query; the query still finishes and the result code is set to
                    // -1003.
                    if (Security.verifyPurchase(PUBLIC_KEY_BASE64, purchaseData, signature)) {
                        try {
                            Purchase purchase = new Purchase(itemType, purchaseData, signature);
                            TextUtils.isEmpty(purchase.getToken());
                            inventory.addPurchase(purchase);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        isBadSignature = true;
                    }
                }

                // Paging goes on while the service returns a continuation token, and the token is
                // fed back into the next getPurchases call; a null or empty token ends the loop.
                continuationToken = ownedItems.getString("INAPP_CONTINUATION_TOKEN");

            } while (!TextUtils.isEmpty(continuationToken));

            if (isBadSignature) {
                response = -1003;
            }

            postResult(listener, new IabResult(response, inventory));
        }

        private void consumePurchase(Purchase purchase, final OnIabListener listener) {

            // A non-"inapp" purchase returns without calling the listener, so the caller gets no
            // result for it.
            if (!purchase.getItemType().equals("inapp")) {
                return;
            }

            try {
                String token = purchase.getToken();
                String pid = purchase.getProductId();

                if (TextUtils.isEmpty(token)) {
                    postResult(listener, new IabResult(-1007));
                    return;
                }
                int response = billingService.consumePurchase(API_VERSION, packageName, token);
                if (response != 0) {
                    postResult(listener, new IabResult(-1010));
                    return;
                }
            } catch (Exception e) {
                postResult(listener, new IabResult(-1001));
            }
            postResult(listener, new IabResult(0, purchase));
        }

        private void consumePurchases(List<Purchase> itemInfoList, final OnIabListener listener) {
            List<Purchase> purchaseList = new ArrayList<>();
            for (Purchase itemInfo : itemInfoList) {
                if (!itemInfo.getItemType().equals("inapp")) {
                    continue;
                }
                try {
                    String token = itemInfo.getToken();
                    String pid = itemInfo.getProductId();

                    // The first purchase with an empty token or a failed consume aborts the rest
                    // of the list, and items consumed before it are not reported. An exception
                    // posts -1001 and continues with the next item.
                    if (TextUtils.isEmpty(token)) {
                        postResult(listener, new IabResult(-1007));
                        return;
                    }
                    int response = billingService.consumePurchase(API_VERSION, packageName, token);
                    if (response != 0) {
                        postResult(listener, new IabResult(-1010));
                        return;
                    }
                    purchaseList.add(itemInfo);
                } catch (Exception e) {
                    postResult(listener, new IabResult(-1001));
                }
            }

            postResult(listener, new IabResult(0, purchaseList));
        }

        private void handleActivityResult(ActivityResultContainer container, OnIabListener listener) {

            int requestCode = container.requestCode;
            int resultCode = container.resultCode;
            Intent data = container.data;

            // A null data intent is reported as success (code 0), with no purchase attached.
            if (data == null) {
                postResult(listener, new IabResult(0));
                return;
            }

            int response = getResponseCodeFromIntent(data);
            String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
            String signature = data.getStringExtra("INAPP_DATA_SIGNATURE");

            if (resultCode == Activity.RESULT_OK && response == 0) {
                if (purchaseData == null || signature == null) {
                    postResult(listener, new IabResult(-1008));
                    return;
                }

                Purchase purchase;
                try {
                    // If no purchase was started through handlePurchaseRequest, the result is
                    // dropped and the listener is never called.
                    if (purchasingProduct == null) {
                        return;
                    }
                    purchase = new Purchase(purchasingProduct.getType(), purchaseData, signature);
                    String sku = purchase.getProductId();

                    // The signature is checked against the embedded public key before the purchase
                    // is reported as successful; a failed check gives -1003.
                    if (!Security.verifyPurchase(PUBLIC_KEY_BASE64, purchaseData, signature)) {
                        postResult(listener, new IabResult(-1003));
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    postResult(listener, new IabResult(-1002));
                    return;
                }

                postResult(listener, new IabResult(0, purchase));
            } else if (resultCode == Activity.RESULT_OK) {
                postResult(listener, new IabResult(response));

            } else if (resultCode == Activity.RESULT_CANCELED) {
                postResult(listener, new IabResult(-1005));
            } else {
                postResult(listener, new IabResult(-1006));
            }
        }
    }

    @SuppressWarnings("ConstantConditions")
    public IabAidlV3Helper(Activity activity) {
        super(activity);
        handlerThread.start();
        // The handler must be built after the thread starts, because getLooper blocks until the
        // thread's looper exists.
        handler = new IabHandler(handlerThread.getLooper());
        mainHandler = new Handler(Looper.getMainLooper());

        long mainThreadId = Looper.getMainLooper().getThread().getId();
        long helperThreadId = handlerThread.getThreadId();

        createServiceConnection();
    }

    @Override
    public void flushPending() {
        bindToService();
    }

    private void bindToService() {
        if (serviceReady || !serviceAvailable
                || activityRef == null || activityRef.get() == null) {
            return;
        }

        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");

        // Binding is attempted only if the Play Store package resolves the billing intent.
        // Otherwise serviceAvailable becomes false and every later request fails with -1013.
        List<ResolveInfo> intentServices = activityRef.get().getPackageManager().queryIntentServices(serviceIntent, 0);
        if (intentServices != null && !intentServices.isEmpty()) {
            // A connection cleared by a disconnect or unbind cannot be reused, so the helper tears
            // down instead of binding.
            if (serviceConnection == null) {
                unbindService2();
                return;
            }
            try {
                activityRef.get().getApplicationContext().bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
            } catch (IllegalArgumentException e) {
                LogManager.error(TAG, "Failed bindService.", e);
                serviceAvailable = false;
            }
        } else {
            serviceAvailable = false;
        }
    }

    public void unbindService2() {

        // serviceReady is cleared first so a later message does not use the old service. When the
        // service was never available, or unbinding throws, the activity, service and connection
        // references are dropped.
        serviceReady = false;
        if (serviceConnection == null || activityRef == null || activityRef.get() == null) {
            return;
        }

        if (serviceAvailable) {
            try {
                activityRef.get().getApplicationContext().unbindService(serviceConnection);
            } catch (IllegalArgumentException e) {
                LogManager.error(TAG, "Failed unbindService.", e);
                activityRef = null;
                billingService = null;
                serviceConnection = null;
            }
        } else {
            activityRef = null;
            billingService = null;
            serviceConnection = null;
        }
    }

    private void createServiceConnection() {
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {

                LogManager.debug(TAG, "IAB connected.");

                // After a disconnect or unbind has cleared the connection or activity, a late
                // callback is ignored and no waiter is notified, so a blocked request waits out
                // the full timeout.
                if (serviceConnection == null || activityRef == null || activityRef.get() == null) {
                    return;
                }

                boolean needNotify = true;
                billingService = IInAppBillingService.Stub.asInterface(service);

                String packageName = activityRef.get().getPackageName();
                OnIabListener listener = listeners.get(MSG_SETUP);

                // Inapp checking
                try {
                    int response = billingService.isBillingSupported(API_VERSION, packageName, "inapp");
                    // The in-app check result is kept so the first queued request after binding
                    // can be answered with it; a 0 response leaves nothing pending.
                    pendingErrorCode = response;

                    switch (response) {
                        case 0: {
                            needNotify = false;
                            break;
                        }
                        // No break here on purpose: after marking in-app as unsupported and the
                        // service as ready, control falls into default, which reports the code to
                        // the setup listener.
                        case 3: {
                            inAppSupported = false;
                            serviceReady = true;
                        }
                        default:
                            if (listener != null) {
                                postResult(listener, new IabResult(pendingErrorCode));
                            }
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (listener != null) {
                        postResult(listener, new IabResult(-1001));
                    }
                }

                // For any nonzero in-app response, or when the call throws, the subscription check
                // is skipped and waiters are released at once.
                if (needNotify) {
                    synchronized (connectionLock) {
                        connectionLock.notifyAll();
                        return;
                    }
                }

                // Reached only when the in-app check returned 0. serviceReady becomes true only if
                // the subscription call itself returns without throwing; a "subs" response other
                // than 0 just leaves subsSupported false.
                inAppSupported = true;
                boolean subsCheckFailed = true;
                // Subscription checking
                try {
                    int response = billingService.isBillingSupported(API_VERSION, packageName, "subs");
                    if (response == 0) {
                        subsSupported = true;
                    } else {
                        subsSupported = false;
                    }
                    serviceReady = true;
                    subsCheckFailed = false;
                } catch (Exception e) {
                    e.printStackTrace();
                    if (listener != null) {
                        postResult(listener, new IabResult(-1001));
                    }
                }

                if (!subsCheckFailed && listener != null) {
                    postResult(listener, new IabResult(0));
                }

                synchronized (connectionLock) {
                    connectionLock.notifyAll();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                LogManager.debug(TAG, "IAB disconnected.");
                // Clearing serviceConnection means a later bindToService finds it null, calls
                // unbindService2 and returns, so no rebind happens through this helper after a
                // disconnect.
                billingService = null;
                serviceConnection = null;
                activityRef = null;
            }
        };
    }

    @Override
    public void startSetup(OnIabListener listener) {
        synchronized (listeners) {
            listeners.put(MSG_SETUP, listener);
        }
        handler.sendEmptyMessage(MSG_SETUP);
    }

    @Override
    public void dispose() {
        unbindService2();
    }

    @Override
    public void queryPurchases(String type, OnIabListener listener) {
        synchronized (listeners) {
            listeners.put(MSG_QUERY_INVENTORY, listener);
        }
        handler.sendMessage(handler.obtainMessage(MSG_QUERY_INVENTORY, type));
    }

    @Override
    public void queryProductDetails(List<String> productIdList, OnIabListener listener) {
        synchronized (listeners) {
            listeners.put(MSG_QUERY_SKU_DETAILS, listener);
        }
        handler.sendMessage(handler.obtainMessage(MSG_QUERY_SKU_DETAILS, productIdList));
    }

    @Override
    public void queryItemDetails(List<String> productIdList, OnIabListener listener) {
        synchronized (listeners) {
            listeners.put(MSG_QUERY_SUBS_DETAILS, listener);
        }
        handler.sendMessage(handler.obtainMessage(MSG_QUERY_SUBS_DETAILS, productIdList));
    }

    @Override
    public void launchPurchaseFlow(String payload, Product product, OnIabListener listener) {
        synchronized (listeners) {
            listeners.put(MSG_LAUNCH_PURCHASE, listener);
        }
        handler.sendMessage(handler.obtainMessage(MSG_LAUNCH_PURCHASE, new PurchaseRequestContainer(payload, product)));
    }

    /**
     * This path calls the service on the caller's thread and does not go through the handler queue
     * or the readiness check. It also does not set purchasingProduct, so handleActivityResult
     * later drops its result.
     */
    public void launchPurchaseFlow(Activity activity, Product product, String payload) {

        if (!inAppSupported || activityRef == null || activityRef.get() == null) {
            return;
        }

        OnIabListener listener = listeners.get(MSG_LAUNCH_PURCHASE);

        if (product.getType().equals("subs") && !subsSupported) {
            postResult(listener, new IabResult(-1009));
            return;
        }

        String sku = product.getProductId();
        String type = product.getType();

        try {
            Bundle bundle = billingService.getBuyIntent(API_VERSION, activityRef.get().getPackageName(), sku, type, payload);
            int response = getResponseCodeFromBundle(bundle);

            if (response != 0) {
                postResult(listener, new IabResult(response));
                return;
            }

            PendingIntent pendingIntent = bundle.getParcelable("BUY_INTENT");
            activity.startIntentSenderForResult(
                    pendingIntent.getIntentSender(),
                    REQUEST_CODE_BUY,
                    new Intent(),
                    Integer.valueOf(0),
                    Integer.valueOf(0),
                    Integer.valueOf(0));
        } catch (IntentSender.SendIntentException e) {
            postResult(listener, new IabResult(-1004));
        } catch (Exception e) {
            postResult(listener, new IabResult(-1001));
        }
    }

    @Override
    public void consumeAsync(Purchase purchase, OnIabListener listener) {
        synchronized (listeners) {
            listeners.put(MSG_CONSUME, listener);
        }
        handler.sendMessage(handler.obtainMessage(MSG_CONSUME, purchase));
    }

    @Override
    public void consumeAllAsync(List<Purchase> itemInfo, OnIabListener listener) {
        synchronized (listeners) {
            listeners.put(MSG_CONSUME_LIST, listener);
        }
        handler.sendMessage(handler.obtainMessage(MSG_CONSUME_LIST, itemInfo));
    }

    /**
     * A missing RESPONSE_CODE counts as success (0). A Long value is narrowed to int, and any
     * other type throws.
     */
    private int getResponseCodeFromBundle(Bundle bundle) throws RuntimeException {
        if (bundle == null) {
            throw new RuntimeException("Bundle is null ");
        }

        Object code = bundle.get("RESPONSE_CODE");
        if (code == null) {
            return 0;
        } else if (code instanceof Integer) {
            return (int) code;
        } else if (code instanceof Long) {
            return (int) (long) code;
        } else {
            throw new RuntimeException("Unexpected type for bundle response code: "
                    + code.getClass().getName());
        }
    }

    int getResponseCodeFromIntent(Intent intent) throws RuntimeException {
        // getExtras() is used directly, so an intent that has no extras throws here instead of
        // returning 0.
        Object code = intent.getExtras().get("RESPONSE_CODE");
        if (code == null) {
            return 0;
        } else if (code instanceof Integer) {
            return (int) code;
        } else if (code instanceof Long) {
            return (int) (long) code;
        } else {
            throw new RuntimeException("Unexpected type for intent response code: "
                    + code.getClass().getName());
        }
    }

    private void notifyListenerForCode(final IabResult iabResult, final int msgCode) {
        OnIabListener listener = listeners.get(msgCode);
        if (listener != null) {
            listener.onIabResult(iabResult);
        }
    }

    /**
     * Every listener callback is posted to the main looper, so listeners run on the UI thread and
     * never on the IAB worker thread.
     */
    private void postResult(final OnIabListener listener, final IabResult result) {
        if (listener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onIabResult(result);
                }
            });
        }
    }

    private class PurchaseRequestContainer {
        public String payload;
        public Product product;

        public PurchaseRequestContainer(String payload, Product product) {
            this.payload = payload;
            this.product = product;
        }
    }

    private class ActivityResultContainer {
        private int requestCode;
        private int resultCode;
        private Intent data;

        public ActivityResultContainer(int requestCode, int resultCode, Intent data) {
            this.requestCode = requestCode;
            this.resultCode = resultCode;
            this.data = data;
        }

    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {

        // Only results for REQUEST_CODE_BUY (176) are handled; any other request code is ignored.
        if (requestCode != REQUEST_CODE_BUY) {
            return;
        }

        handler.sendMessage(handler.obtainMessage(MSG_ACTIVITY_RESULT, new ActivityResultContainer(requestCode, resultCode, data)));
    }
}
