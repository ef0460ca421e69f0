package com.naver.vapp.base.store;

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
import com.naver.vapp.model.store.IabInventory;
import com.naver.vapp.model.store.IabProduct;
import com.naver.vapp.model.store.IabPurchase;
import com.naver.vapp.shared.log.LogManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Helper for the Play billing AIDL service, API version 3. Requests are queued to one background
 * thread and run one at a time in send order. Each message type has a single listener slot, and
 * every result is posted to the main thread.
 */
public class IabAidlV3Helper extends IabHelper
{
    private static final String TAG = "IabAidlV3Helper";

    // Message Type
    private static final int MSG_CHECK_BILLING = 160;
    private static final int MSG_QUERY_PURCHASES = 161;
    private static final int MSG_QUERY_PRODUCTS = 162;
    private static final int MSG_QUERY_SUBSCRIPTIONS = 167;
    private static final int MSG_PURCHASE = 163;
    private static final int MSG_CONSUME = 164;
    private static final int MSG_CONSUME_ALL = 165;
    private static final int MSG_ACTIVITY_RESULT = 166;
    private static final int MAX_MESSAGE_WHAT = 0xFF;

    /**
     * handleActivityResult drops every other request code, so this value must match the one given
     * to startIntentSenderForResult. It must also differ from the activity's other request codes.
     */
    private static final int REQUEST_CODE_PURCHASE = 176;

    private static final int BILLING_API_VERSION = 3;
    private static final int SETUP_TIMEOUT_MS = 60 * 1000;

    /**
     * Key passed to Security.verifyPurchase for every signature check, both for a new purchase and
     * for queried purchases.
     */
    private static final String PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAuU/OfZa83AEq43tsuEBn4W236qETeeDWORFaF1cBZfxLp2eib6XVPUOm2L45gKYgyDH/xbS1qOrddjmGs2Tvtn1jsnfkk5KB1XdEefrG1B2EHwsT+inGbO8d2WCTgcMJuuU8C94+Nx+vXKMdyEGHvLryUow3ia+oigT/7zbQr0KxS+EG9KySSaEX/oWh/DgaFPzBO3Q50VPj/8H4Qk9QjR5yMp9aSTmznWcENm53PnISCKLrsY1l2sbLfBwppXfg33HAm7Czm4Bl2WmRRwXPKUHKyMgvYJ8fXEEcNrm7XRZ6vW8lSmcCEg4AA+UpTWTOFr58iGmo0ROzozamyg/sUQIDAQAB";

    private IInAppBillingService billingService;
    private ServiceConnection serviceConnection;
    /**
     * Listeners are keyed by message type. A new request of a type replaces the listener of any
     * earlier request of that type still queued, and the worker thread removes the entry once the
     * message is handled.
     */
    private Map<Integer, OnIabListener> listeners = new HashMap<Integer, OnIabListener>();
    private boolean bindable = true;
    private boolean setupDone = false;
    private boolean billingAvailable = true;
    private boolean subscriptionsSupported = false;
    private IabProduct purchasingProduct;

    /**
     * The worker thread waits on this object while binding. onServiceConnected notifies it on
     * every path that gets past its first check.
     */
    private Object lock = new Object();
    /**
     * Holds the last inapp isBillingSupported result, which is 0 on success.
     */
    private int pendingError = 0;

    private Handler mainHandler;

    /**
     * One worker thread for all billing calls, so a blocking wait in one message delays every
     * later message.
     */
    private final HandlerThread handlerThread = new HandlerThread("IABThread", 5);
    private final IabHandler handler;

    public IabAidlV3Helper(Activity context)
    {
        super(context);

        handlerThread.start();
        handler = new IabHandler(handlerThread.getLooper());

        mainHandler = new Handler(Looper.getMainLooper());

        Looper.getMainLooper().getThread().getId();
        handlerThread.getThreadId();

        createServiceConnection();
    }

    private void init()
    {
        // do nothing
    }

    private void createServiceConnection()
    {
        serviceConnection = new ServiceConnection()
        {
            @Override
            public void onServiceDisconnected(ComponentName name)
            {
                // With serviceConnection null, bindToService will not bind again on this instance.
                LogManager.d(TAG, "IAB disconnected.");
                billingService = null;
                serviceConnection = null;
                activityRef = null;
            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder service)
            {
                LogManager.d(TAG, "IAB connected.");
                // A connection that arrives after dispose, or after the activity is gone, is
                // ignored, and no waiter is notified.
                if (serviceConnection == null || activityRef == null || activityRef.get() == null)
                {
                    return;
                }

                int response;
                boolean retry = false;
                billingService = IInAppBillingService.Stub.asInterface(service);
                String packageName = activityRef.get().getPackageName();
                OnIabListener listener = listeners.get(MSG_CHECK_BILLING);
                try
                {
                    response = billingService.isBillingSupported(BILLING_API_VERSION, packageName, "inapp");
                    pendingError = response;
                    if (response != 0)
                    {
                        retry = true;
                        // Only code 3 is treated as final. Setting setupDone means later messages
                        // stop rebinding, and they report -1012 through billingAvailable.
                        if (response == 3)
                        {
                            billingAvailable = false;
                            setupDone = true;
                        }
                        if (listener != null)
                        {
                            notifyListener(IabAidlV3Helper.this, listener, new IabResult(pendingError));
                        }
                    }
                    else
                    {
                        billingAvailable = true;
                    }
                }
                catch (Exception e)
                {
                    retry = true;
                    e.printStackTrace();
                    if (listener != null)
                    {
                        notifyListener(IabAidlV3Helper.this, listener, new IabResult(-1001));
                    }
                }

                // The waiting worker thread is woken even on failure, so it does not sit out the
                // full timeout. Returning here skips the subscription check and leaves setupDone
                // false, except when the code is 3.
                if (retry)
                {
                    synchronized (lock)
                    {
                        lock.notifyAll();
                    }
                    return;
                }

                try
                {
                    // Subscription support is probed only after the inapp check succeeds.
                    // setupDone becomes true here, or on code 3.
                    response = billingService.isBillingSupported(BILLING_API_VERSION, packageName, "subs");
                    if (response == 0)
                    {
                        subscriptionsSupported = true;
                    }
                    else
                    {
                        subscriptionsSupported = false;
                    }
                    setupDone = true;
                }
                catch (Exception e)
                {
                    retry = true;
                    e.printStackTrace();
                    if (listener != null)
                    {
                        notifyListener(IabAidlV3Helper.this, listener, new IabResult(-1001));
                    }
                }

                // Success is reported only when both checks passed, to the listener registered for
                // MSG_CHECK_BILLING.
                if (!retry && listener != null)
                {
                    notifyListener(IabAidlV3Helper.this, listener, new IabResult(0));
                }
                synchronized (lock)
                {
                    lock.notifyAll();
                }
            }
        };
    }

    @Override
    public void startSetup()
    {
        bindToService();
    }

    @Override
    public void dispose()
    {
        unbindService2();
    }

    @Override
    public void setPurchaseListener(OnIabListener listener)
    {
        synchronized (listeners)
        {
            listeners.put(MSG_CHECK_BILLING, listener);
        }
        handler.sendEmptyMessage(MSG_CHECK_BILLING);
    }

    @Override
    public void queryPurchases(String type, OnIabListener listener)
    {
        synchronized (listeners)
        {
            listeners.put(MSG_QUERY_PURCHASES, listener);
        }
        handler.sendMessage(handler.obtainMessage(MSG_QUERY_PURCHASES, type));
    }

    @Override
    public void queryProductDetails(List<String> skus, OnIabListener listener)
    {
        synchronized (listeners)
        {
            listeners.put(MSG_QUERY_PRODUCTS, listener);
        }
        handler.sendMessage(handler.obtainMessage(MSG_QUERY_PRODUCTS, skus));
    }

    @Override
    public void querySubscriptions(List<String> subscriptions, OnIabListener listener)
    {
        synchronized (listeners)
        {
            listeners.put(MSG_QUERY_SUBSCRIPTIONS, listener);
        }
        handler.sendMessage(handler.obtainMessage(MSG_QUERY_SUBSCRIPTIONS, subscriptions));
    }

    @Override
    public void launchPurchaseFlow(String payload, IabProduct product, OnIabListener listener)
    {
        synchronized (listeners)
        {
            listeners.put(MSG_PURCHASE, listener);
        }
        handler.sendMessage(handler.obtainMessage(MSG_PURCHASE,
                                                  new PurchaseRequestContainer(payload, product)));
    }

    @Override
    public void consumePurchase2(IabPurchase purchase, OnIabListener listener)
    {
        synchronized (listeners)
        {
            listeners.put(MSG_CONSUME, listener);
        }
        handler.sendMessage(handler.obtainMessage(MSG_CONSUME, purchase));
    }

    @Override
    public void consumePurchases(List<IabPurchase> purchases, OnIabListener listener)
    {
        synchronized (listeners)
        {
            listeners.put(MSG_CONSUME_ALL, listener);
        }
        handler.sendMessage(handler.obtainMessage(MSG_CONSUME_ALL, purchases));
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data)
    {
        // The result is routed through the worker queue so it runs after the MSG_PURCHASE message
        // that started the flow.
        if (requestCode != REQUEST_CODE_PURCHASE)
        {
            return;
        }

        handler.sendMessage(handler.obtainMessage(MSG_ACTIVITY_RESULT,
                                                  new ActivityResultContainer(requestCode, resultCode, data)));
    }

    private void dispatchResult(IabResult result, int what)
    {
        OnIabListener listener = listeners.get(what);
        if (listener == null)
        {
            return;
        }
        listener.onIabResult(result);
    }

    public void unbindService2()
    {
        // setupDone is cleared first, so the next queued message tries to bind again while
        // bindable is true. References are kept after a successful unbind and cleared only when
        // the unbind fails or binding was never possible.
        setupDone = false;

        if (serviceConnection == null || activityRef == null || activityRef.get() == null)
        {
            return;
        }

        if (bindable)
        {
            try
            {
                activityRef.get().getApplicationContext().unbindService(serviceConnection);
            }
            catch (IllegalArgumentException e)
            {
                LogManager.e(TAG, "Failed unbindService.", e);
                activityRef = null;
                billingService = null;
                serviceConnection = null;
            }
        }
        else
        {
            activityRef = null;
            billingService = null;
            serviceConnection = null;
        }
    }

    private void postResult(final OnIabListener listener, final IabResult result)
    {
        // Every listener call goes to the main thread, and a null listener is dropped.
        if (listener == null)
        {
            return;
        }
        mainHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                listener.onIabResult(result);
            }
        });
    }

    private void bindToService()
    {
        // bindable becomes false for good once the Play Store service cannot be resolved or bound.
        // After that, queued messages get no rebind attempt.
        if (setupDone || !bindable)
        {
            return;
        }

        if (activityRef == null || activityRef.get() == null)
        {
            return;
        }

        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        // Limiting the intent to the Play Store package makes it explicit, which bindService
        // requires for service intents on Android 5.0 and later.
        serviceIntent.setPackage("com.android.vending");
        List<ResolveInfo> services = activityRef.get().getPackageManager().queryIntentServices(serviceIntent, 0);
        if (services == null || services.isEmpty())
        {
            bindable = false;
            return;
        }

        if (serviceConnection == null)
        {
            unbindService2();
            return;
        }

        try
        {
            // Binding uses the application context, so the connection is not tied to one
            // activity's lifecycle. unbindService2 must use the same context.
            activityRef.get().getApplicationContext().bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        }
        catch (IllegalArgumentException e)
        {
            LogManager.e(TAG, "Failed bindService.", e);
            bindable = false;
        }
    }

    public int getResponseCodeFromIntent(Intent intent) throws RuntimeException
    {
        // A missing RESPONSE_CODE counts as 0, a Long is narrowed to int, and any other type
        // throws.
        Object response = intent.getExtras().get("RESPONSE_CODE");
        if (response == null)
        {
            return 0;
        }
        else if (response instanceof Integer)
        {
            return ((Integer) response).intValue();
        }
        else if (response instanceof Long)
        {
            return (int) ((Long) response).longValue();
        }
        else
        {
            throw new RuntimeException("Unexpected type for intent response code: " + response.getClass().getName());
        }
    }

    private int getResponseCodeFromBundle(Bundle extras) throws RuntimeException
    {
        // A null bundle throws here. Callers map that exception to an error result.
        if (extras == null)
        {
            throw new RuntimeException("Bundle is null ");
        }

        Object response = extras.get("RESPONSE_CODE");
        if (response == null)
        {
            return 0;
        }
        else if (response instanceof Integer)
        {
            return ((Integer) response).intValue();
        }
        else if (response instanceof Long)
        {
            return (int) ((Long) response).longValue();
        }
        else
        {
            throw new RuntimeException("Unexpected type for bundle response code: " + response.getClass().getName());
        }
    }

    /**
     * Unlike launchPurchaseFlow, this calls the service on the caller's thread. It uses the
     * listener registered under MSG_PURCHASE and returns with no callback when billing is
     * unavailable or the activity is gone.
     */
    public void startPurchaseIntent(Activity activity, IabProduct product, String developerPayload)
    {
        if (!billingAvailable || activityRef == null || activityRef.get() == null)
        {
            return;
        }

        OnIabListener listener = listeners.get(MSG_PURCHASE);
        String sku, type;

        if (product.getItemType().equals("subs") && !subscriptionsSupported)
        {
            postResult(listener, new IabResult(-1009));
            return;
        }
        sku = product.getProductId();
        type = product.getItemType();

        try
        {
            Bundle buyIntentBundle = billingService.getBuyIntent(BILLING_API_VERSION,
                                                                 activityRef.get().getPackageName(),
                                                                 sku,
                                                                 type,
                                                                 developerPayload);
            int response = getResponseCodeFromBundle(buyIntentBundle);
            if (response != 0)
            {
                postResult(listener, new IabResult(response));
                return;
            }
            else
            {
                PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
                activity.startIntentSenderForResult(pendingIntent.getIntentSender(),
                                                    REQUEST_CODE_PURCHASE,
                                                    new Intent(),
                                                    Integer.valueOf(0).intValue(),
                                                    Integer.valueOf(0).intValue(),
                                                    Integer.valueOf(0).intValue());
            }
        }
        catch (IntentSender.SendIntentException e)
        {
            postResult(listener, new IabResult(-1004));
        }
        catch (Exception e)
        {
            postResult(listener, new IabResult(-1001));
        }
    }

    /**
     * Static accessors let the inner handler and other callers reach private state. They read and
     * write the fields with no locking.
     */
    public static boolean isBillingAvailable(IabAidlV3Helper instance)
    {
        return instance.billingAvailable;
    }

    public static boolean setBillingAvailable(IabAidlV3Helper instance, boolean isAvailable)
    {
        return instance.billingAvailable = isAvailable;
    }

    public static boolean isSetupDone(IabAidlV3Helper instance)
    {
        return instance.setupDone;
    }

    public static boolean setSetupDone(IabAidlV3Helper instance, boolean done)
    {
        return instance.setupDone = done;
    }

    public static void notifyListener(IabAidlV3Helper instance, OnIabListener listener, IabResult result)
    {
        instance.postResult(listener, result);
    }

    /**
     * The worker thread must synchronize and wait on this exact object, because onServiceConnected
     * notifies it.
     */
    public static Object getLock(IabAidlV3Helper instance)
    {
        return instance.lock;
    }

    public static boolean isSubscriptionsSupported(IabAidlV3Helper instance)
    {
        return instance.subscriptionsSupported;
    }

    public static boolean setSubscriptionsSupported(IabAidlV3Helper instance, boolean supported)
    {
        return instance.subscriptionsSupported = supported;
    }

    public static String getTag()
    {
        return TAG;
    }

    public static IInAppBillingService getService(IabAidlV3Helper instance)
    {
        return instance.billingService;
    }

    public static void bindServiceFromHandler(IabAidlV3Helper instance)
    {
        instance.bindToService();
    }

    public static IInAppBillingService setService(IabAidlV3Helper instance,
                                                  IInAppBillingService iInAppBillingService)
    {
        return instance.billingService = iInAppBillingService;
    }

    public static boolean isServiceBindable(IabAidlV3Helper instance)
    {
        return instance.bindable;
    }

    public static int getResponseCode(IabAidlV3Helper instance, Bundle bundle)
            throws RuntimeException
    {
        return instance.getResponseCodeFromBundle(bundle);
    }

    public static IabProduct getPurchasingProduct(IabAidlV3Helper instance)
    {
        return instance.purchasingProduct;
    }

    public static IabProduct setPurchasingProduct(IabAidlV3Helper instance,
                                                  IabProduct purchasingProduct)
    {
        return instance.purchasingProduct = purchasingProduct;
    }

    public static ServiceConnection getServiceConnection(IabAidlV3Helper instance)
    {
        return instance.serviceConnection;
    }

    public static ServiceConnection setServiceConnection(IabAidlV3Helper instance,
                                                         ServiceConnection serviceConnection)
    {
        return instance.serviceConnection = serviceConnection;
    }

    public static Map getListeners(IabAidlV3Helper instance)
    {
        return instance.listeners;
    }

    public static int getPendingError(IabAidlV3Helper instance)
    {
        return instance.pendingError;
    }

    public static int setPendingError(IabAidlV3Helper instance, int pendingError)
    {
        return instance.pendingError = pendingError;
    }

    /**
     * Carries the payload and product through Message.obj to launchPurchase.
     */
    public class PurchaseRequestContainer
    {
        public String payload;

        public IabProduct product;

        public PurchaseRequestContainer(String developerPayload, IabProduct product)
        {
            payload = developerPayload;
            this.product = product;
        }
    }

    /**
     * Carries the activity result through Message.obj to the worker thread.
     */
    public class ActivityResultContainer
    {
        private int requestCode;
        private int resultCode;
        private Intent data;

        public ActivityResultContainer(int requestCode, int resultCode, Intent data)
        {
            this.requestCode = requestCode;
            this.resultCode = resultCode;
            this.data = data;
        }

        public static int getRequestCode(ActivityResultContainer instance)
        {
            return instance.requestCode;
        }

        public static int getResultCode(ActivityResultContainer instance)
        {
            return instance.resultCode;
        }

        public static Intent getData(ActivityResultContainer instance)
        {
            return instance.data;
        }
    }

    public class IabHandler extends Handler
    {
        /**
         * Read once, when the handler is built. If activityRef is null then, every service call
         * that uses packageName receives null.
         */
        private String packageName = null;

        public IabHandler(Looper looper)
        {
            super(looper);

            if (activityRef != null && activityRef.get() != null)
            {
                packageName = activityRef.get().getPackageName();
            }
        }

        @Override
        public void handleMessage(Message msg)
        {
            // Until setup is done, every message binds and then blocks this worker thread for up
            // to SETUP_TIMEOUT_MS (60 × 1000 = 60 000 ms). bindToService runs while this thread
            // holds the lock, and wait() only releases it afterwards. onServiceConnected must take
            // the same lock to notify, so its notification cannot slip in between the bind and the
            // wait.
            if (!isSetupDone(IabAidlV3Helper.this) && activityRef != null && activityRef.get() != null)
            {
                synchronized (getLock(IabAidlV3Helper.this))
                {
                    try
                    {
                        bindServiceFromHandler(IabAidlV3Helper.this);
                        getLock(IabAidlV3Helper.this).wait(SETUP_TIMEOUT_MS);
                    }
                    catch (InterruptedException e)
                    {
                        e.printStackTrace();
                        // An interrupted wait drops the message without a callback, and its
                        // listener stays registered.
                        return;
                    }
                }
            }

            OnIabListener listener = (OnIabListener) getListeners(IabAidlV3Helper.this).get(msg.what);
            if (listener == null)
            {
                return;
            }

            // Already Error!! Checking billing failed.
            if (getPendingError(IabAidlV3Helper.this) != 0)
            {
                notifyListener(IabAidlV3Helper.this, listener,
                               new IabResult(getPendingError(IabAidlV3Helper.this)));
                setPendingError(IabAidlV3Helper.this, 0);
                return;
            }

            // Checked in this order: setup done, then billing available, then service bindable.
            // The first failing check sets the error code.
            if (!isSetupDone(IabAidlV3Helper.this))
            {
                notifyListener(IabAidlV3Helper.this, listener, new IabResult(-1008));
                return;
            }
            else if (!isBillingAvailable(IabAidlV3Helper.this))
            {
                notifyListener(IabAidlV3Helper.this, listener, new IabResult(-1012));
                return;
            }
            else if (!isServiceBindable(IabAidlV3Helper.this))
            {
                notifyListener(IabAidlV3Helper.this, listener, new IabResult(-1013));
                return;
            }

            switch (msg.what)
            {
                case MSG_CHECK_BILLING:
                    checkBillingSupported(listener);
                    break;
                case MSG_PURCHASE:
                    launchPurchase((PurchaseRequestContainer) msg.obj, listener);
                    break;
                case MSG_CONSUME:
                    consumeItem((IabPurchase) msg.obj, listener);
                    break;
                case MSG_CONSUME_ALL:
                    consumeItems((List<IabPurchase>) msg.obj, listener);
                    break;
                case MSG_QUERY_PURCHASES:
                    queryPurchases((String) msg.obj, listener);
                    break;
                case MSG_QUERY_PRODUCTS:
                    // Both product queries cast msg.obj to ArrayList, so the list given to
                    // queryProductDetails or querySubscriptions must be an ArrayList.
                    querySkuDetails((ArrayList<String>) msg.obj, "inapp", listener);
                    break;
                case MSG_QUERY_SUBSCRIPTIONS:
                    querySkuDetails((ArrayList<String>) msg.obj, "subs", listener);
                    break;
                case MSG_ACTIVITY_RESULT:
                    handleActivityResultContainer((ActivityResultContainer) msg.obj, listener);
                    break;
            }

            // Frees this type's slot. For MSG_PURCHASE this removes only the purchase slot, not
            // the MSG_ACTIVITY_RESULT entry set in launchPurchase.
            getListeners(IabAidlV3Helper.this).remove(msg.what);
        }

        private void checkBillingSupported(OnIabListener listener)
        {
            int response;

            try
            {
                response = getService(IabAidlV3Helper.this).isBillingSupported(BILLING_API_VERSION,
                                                                               packageName,
                                                                               "inapp");
                // The raw inapp response code is reported, with 0 meaning supported.
                notifyListener(IabAidlV3Helper.this, listener, new IabResult(response));
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        private void launchPurchase(PurchaseRequestContainer purchaseContainerRequest,
                                    OnIabListener listener)
        {
            // A null container gives -1008. An empty payload or a null product gives -1011, and an
            // unsupported subscription gives -1009.
            if (purchaseContainerRequest == null)
            {
                notifyListener(IabAidlV3Helper.this, listener, new IabResult(-1008));
                return;
            }

            String payload = purchaseContainerRequest.payload;
            IabProduct product = purchaseContainerRequest.product;
            if (TextUtils.isEmpty(payload) || product == null)
            {
                notifyListener(IabAidlV3Helper.this, listener, new IabResult(-1011));
                return;
            }

            if (product.getItemType().equals("subs") &&
                    !isSubscriptionsSupported(IabAidlV3Helper.this))
            {
                notifyListener(IabAidlV3Helper.this, listener, new IabResult(-1009));
                return;
            }

            Bundle buyIntentBundle = null;
            try
            {
                buyIntentBundle = getService(IabAidlV3Helper.this).getBuyIntent(BILLING_API_VERSION,
                                                                                packageName,
                                                                                product.getProductId(),
                                                                                product.getItemType(),
                                                                                payload);
                int response = getResponseCode(IabAidlV3Helper.this, buyIntentBundle);
                if (response != 0)
                {
                    notifyListener(IabAidlV3Helper.this, listener, new IabResult(response));
                    return;
                }
                else
                {
                    // The activity result does not say whether the item is "inapp" or "subs".
                    // handleActivityResultContainer takes the item type from this product, so it
                    // must be set before the flow starts.
                    setPurchasingProduct(IabAidlV3Helper.this, product);
                    PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
                    Activity activity = activityRef.get();
                    activity.startIntentSenderForResult(pendingIntent.getIntentSender(),
                                                        REQUEST_CODE_PURCHASE,
                                                        new Intent(),
                                                        Integer.valueOf(0),
                                                        Integer.valueOf(0),
                                                        Integer.valueOf(0));

                    // The listener is moved to the MSG_ACTIVITY_RESULT slot only after the
                    // purchase screen starts. handleActivityResult queues its message on this same
                    // thread, so it is handled after this message returns and finds the listener
                    // already in place.
                    getListeners(IabAidlV3Helper.this).put(MSG_ACTIVITY_RESULT, listener);
                }
            }
            catch (IntentSender.SendIntentException e)
            {
                e.printStackTrace();
                notifyListener(IabAidlV3Helper.this, listener, new IabResult(-1004));
            }
            catch (Exception e)
            {
                e.printStackTrace();
                notifyListener(IabAidlV3Helper.this, listener, new IabResult(-1001));
            }
        }

        private void consumeItem(IabPurchase purchase, OnIabListener listener)
        {
            // Only "inapp" purchases are consumed. Any other type returns with no callback.
            if (!purchase.getItemType().equals("inapp"))
            {
                return;
            }

            try
            {
                String token = purchase.getToken();
                String sku = purchase.getSku();
                if (TextUtils.isEmpty(token))
                {
                    notifyListener(IabAidlV3Helper.this, listener, new IabResult(-1007));
                    return;
                }
                int response = getService(IabAidlV3Helper.this).consumePurchase(BILLING_API_VERSION, packageName, token);
                // Any non-zero code from consumePurchase is reported as -1010, not as the raw
                // code.
                if (response != 0)
                {
                    notifyListener(IabAidlV3Helper.this, listener, new IabResult(-1010));
                    return;
                }
            }
            catch (Exception e)
            {
                notifyListener(IabAidlV3Helper.this, listener, new IabResult(-1001));
                return;
            }

            notifyListener(IabAidlV3Helper.this, listener, new IabResult(0, purchase));
        }

        private void consumeItems(List<IabPurchase> purchases, OnIabListener listener)
        {
            // Items that are not "inapp" are skipped. The first empty token or failed consume
            // reports an error and stops, and the success result lists only the purchases
            // consumed.
            List<IabPurchase> consumedPurchases = new ArrayList<IabPurchase>();
            for (IabPurchase purchase : purchases)
            {
                if (!purchase.getItemType().equals("inapp"))
                {
                    continue;
                }

                try
                {
                    String token = purchase.getToken();
                    String sku = purchase.getSku();
                    if (TextUtils.isEmpty(token))
                    {
                        notifyListener(IabAidlV3Helper.this, listener, new IabResult(-1007));
                        return;
                    }
                    int response = getService(IabAidlV3Helper.this).consumePurchase(BILLING_API_VERSION, packageName, token);
                    if (response != 0)
                    {
                        notifyListener(IabAidlV3Helper.this, listener, new IabResult(-1010));
                        return;
                    }
                    consumedPurchases.add(purchase);
                }
                catch (Exception e)
                {
                    notifyListener(IabAidlV3Helper.this, listener, new IabResult(-1001));
                }
            }
            notifyListener(IabAidlV3Helper.this, listener, new IabResult(0, consumedPurchases));
        }

        private void handleActivityResultContainer(ActivityResultContainer container, OnIabListener listener)
        {
            int requestCode = ActivityResultContainer.getRequestCode(container);
            int resultCode = ActivityResultContainer.getResultCode(container);
            Intent data = ActivityResultContainer.getData(container);

            // A result with no data is reported as code 0 with no purchase attached.
            if (data == null)
            {
                notifyListener(IabAidlV3Helper.this, listener, new IabResult(0));
                return;
            }

            int response = getResponseCodeFromIntent(data);
            String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
            String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");

            // Success needs RESULT_OK, response 0, and both the purchase data and the signature.
            // If either string is missing, the result is -1008.
            if (resultCode == Activity.RESULT_OK && response == 0)
            {
                if (purchaseData != null && dataSignature != null)
                {
                    IabPurchase purchase = null;
                    try
                    {
                        if (getPurchasingProduct(IabAidlV3Helper.this) == null)
                        {
                            // ::TODO 에러 처리 필요 (구매하다가, 갑자기 팅겨짐)
                            return;
                        }
                        purchase = new IabPurchase(
                                getPurchasingProduct(IabAidlV3Helper.this).getItemType(),
                                purchaseData, dataSignature);
                        String sku = purchase.getSku();

                        // verify signature
                        if (!Security.verifyPurchase(PUBLIC_KEY, purchaseData, dataSignature))
                        {
                            notifyListener(IabAidlV3Helper.this, listener, new IabResult(-1003));
                            return;
                        }
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                        notifyListener(IabAidlV3Helper.this, listener, new IabResult(-1002));
                        return;
                    }

                    notifyListener(IabAidlV3Helper.this, listener, new IabResult(0, purchase));
                }
                else
                {
                    notifyListener(IabAidlV3Helper.this, listener, new IabResult(-1008));
                }
            }
            else if (resultCode == Activity.RESULT_OK)
            {
                notifyListener(IabAidlV3Helper.this, listener, new IabResult(response));
            }
            else if (resultCode == Activity.RESULT_CANCELED)
            {
                notifyListener(IabAidlV3Helper.this, listener, new IabResult(-1005));
            }
            else
            {
                notifyListener(IabAidlV3Helper.this, listener, new IabResult(-1006));
            }
        }

        private void querySkuDetails(ArrayList<String> skuList, String type, OnIabListener listener)
        {
            Bundle skuDetails = new Bundle();
            skuDetails.putStringArrayList("ITEM_ID_LIST", skuList);
            Bundle skuDetailsResponse;

            try
            {
                skuDetailsResponse = getService(IabAidlV3Helper.this)
                        .getSkuDetails(BILLING_API_VERSION, packageName, type, skuDetails);
                // DETAILS_LIST counts as success even if some entries fail to parse, since those
                // entries are skipped. Without the list, a non-zero code is passed on and a zero
                // code becomes -1002.
                if (skuDetailsResponse.containsKey("DETAILS_LIST"))
                {
                    ArrayList<String> detailsJsonList = skuDetailsResponse
                            .getStringArrayList("DETAILS_LIST");
                    List<IabProduct> productDetails = new ArrayList<IabProduct>();
                    for (String detailsJson : detailsJsonList)
                    {
                        try
                        {
                            productDetails.add(new IabProduct(type, detailsJson));
                        }
                        catch (JSONException e)
                        {
                            e.printStackTrace();
                        }
                    }
                    notifyListener(IabAidlV3Helper.this,
                                   listener, new IabResult(0,
                                                           productDetails, null));
                }
                else
                {
                    int response = getResponseCode(IabAidlV3Helper.this, skuDetailsResponse);
                    if (response != 0)
                    {
                        notifyListener(IabAidlV3Helper.this, listener, new IabResult(response));
                    }
                    else
                    {
                        notifyListener(IabAidlV3Helper.this, listener, new IabResult(-1002));
                    }
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        private void queryPurchases(String type, OnIabListener listener)
        {
            String continueToken = null;
            IabInventory inventory = new IabInventory();
            int response;
            boolean verificationFailed = false;
            // Purchases come in pages. Each response may carry INAPP_CONTINUATION_TOKEN, and the
            // loop ends when that token is null or empty.
            do
            {
                Bundle purchases = null;
                try
                {
                    purchases = getService(IabAidlV3Helper.this)
                            .getPurchases(BILLING_API_VERSION, activityRef.get()
                                    .getPackageName(), type, continueToken);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

                // If the service call threw, purchases is null. getResponseCode then throws on the
                // null bundle, and the result is -1008.
                try
                {
                    response = getResponseCode(IabAidlV3Helper.this, purchases);
                    if (response != 0)
                    {
                        notifyListener(IabAidlV3Helper.this, listener, new IabResult(response));
                        return;
                    }
                }
                catch (Exception e)
                {
                    notifyListener(IabAidlV3Helper.this, listener, new IabResult(-1008));
                    return;
                }

                if (!purchases.containsKey("INAPP_PURCHASE_ITEM_LIST") ||
                        !purchases.containsKey("INAPP_PURCHASE_DATA_LIST") ||
                        !purchases.containsKey("INAPP_DATA_SIGNATURE_LIST"))
                {
                    notifyListener(IabAidlV3Helper.this, listener, new IabResult(-1002));
                    return;
                }

                ArrayList<String> ownedSkus = purchases.getStringArrayList(
                        "INAPP_PURCHASE_ITEM_LIST");
                ArrayList<String> purchaseDataList = purchases.getStringArrayList(
                        "INAPP_PURCHASE_DATA_LIST");
                ArrayList<String> signatureList = purchases.getStringArrayList(
                        "INAPP_DATA_SIGNATURE_LIST");

                // The item, data and signature lists are parallel and are read by the same index.
                // Purchases whose signature fails are left out of the inventory, and the flag is
                // set.
                for (int i = 0; i < purchaseDataList.size(); i++)
                {
                    String purchaseData = purchaseDataList.get(i);
                    String signature = signatureList.get(i);
                    String sku = ownedSkus.get(i);
                    if (Security.verifyPurchase(PUBLIC_KEY, purchaseData, signature))
                    {
                        try
                        {
                            IabPurchase purchase = new IabPurchase(type, purchaseData, signature);
                            TextUtils.isEmpty(purchase.getToken());
                            inventory.addPurchase(purchase);
                        }
                        catch (JSONException e)
                        {
                            e.printStackTrace();
                        }
                    }
                    else
                    {
                        verificationFailed = true;
                    }
                }
                // getString gives null when the key is absent, and TextUtils.isEmpty treats null
                // as empty, which ends the loop.
                continueToken = purchases.getString("INAPP_CONTINUATION_TOKEN");
            }
            while (!TextUtils.isEmpty(continueToken));

            // Verified purchases are still delivered when some fail. The code becomes -1003
            // instead of 0, and the inventory is attached either way.
            response = verificationFailed ? -1003 : 0;
            notifyListener(IabAidlV3Helper.this, listener, new IabResult(response, inventory));
        }
    }
}
