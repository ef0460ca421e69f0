package com.navercorp.nni.network;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;

import com.navercorp.nelo2.android.NeloLog;
import com.navercorp.nni.NNIConstants;
import com.navercorp.nni.NNILogger;
import com.navercorp.nni.NNIPreferences;
import com.navercorp.nni.library.AesPacket;
import com.navercorp.nni.library.PermissionManager;
import com.navercorp.nni.library.RsaCrypto;
import com.navercorp.npush.NNIMessaging;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NNIBaseRoutePacket implements NNINetworkController.Routing {
    static NNIBaseRoutePacket instance;

    /**
     * The worker thread must be started before its looper is taken, because getLooper waits for a
     * running thread.
     */
    private NNIBaseRoutePacket() {
        routeWorker.start();
        retryHandler = new Handler(routeWorker.getLooper());
    }

    public static NNIBaseRoutePacket getInstance() {
        if (instance == null) {
            instance = new NNIBaseRoutePacket();
        }
        return instance;
    }

    /**
     * The map holds the last event id seen for each service id.
     */
    volatile HashMap<String, String> lastEventIds = new HashMap<String, String>();
    final Handler retryHandler;
    final HandlerThread routeWorker = new HandlerThread("routeWorker");

    @Override
    public synchronized void onRoutePacket(int command, int tranId, JSONObject json) {
        // Packets that arrive after shutdown are dropped before any handler or wake lock step
        // runs.
        if (NNINetworkController.getInstance().isShutdown()) {
            return;
        }
        switch (command) {
            case 3401: {
                connectNPushServer();
            }
            break;
            case 3589: {
                onNotiPushEvent(tranId, json);
            }
            break;
            case 34897: {
                NNINetworkController networkController = NNINetworkController.getInstance();
                // The round trip is the reply time minus the send time recorded by the controller.
                networkController.recvTime = System.currentTimeMillis();
                PermissionManager.WakeLockWrapper wakeLock = PermissionManager.WakeLockWrapper.getInstance(NNINetworkController.getInstance().getServiceContext());
                // The shared counter is lowered before release and raised again if release reports
                // failure, so it only counts locks still held.
                NNIConstants.wakeLockRefCount.decrementAndGet();
                if (!wakeLock.release()) {
                    NNIConstants.wakeLockRefCount.incrementAndGet();
                }
                networkController.crsTime = networkController.recvTime - networkController.sendTime;
            }
            break;
            case 35357: {
                // switch to the new key on success, otherwise go on subscribing with the current one
                if (onSessionKeyExchangeResult(tranId, json)) {
                    useNewSessionKey();
                    break;
                }
                subscribeProcee();
            }
            break;
            case 36353: {
                sessionKeyExchange();
            }
            break;
            case 36355: {
                onSubscribeResult(tranId, json);
                PermissionManager.WakeLockWrapper wakeLock = PermissionManager.WakeLockWrapper.getInstance(NNINetworkController.getInstance().getServiceContext());
                NNIConstants.wakeLockRefCount.decrementAndGet();
                if (!wakeLock.release()) {
                    NNIConstants.wakeLockRefCount.incrementAndGet();
                }
            }
            break;
            case 36356: {
                onUnsubscribeResult(tranId, json);
                PermissionManager.WakeLockWrapper wakeLock = PermissionManager.WakeLockWrapper.getInstance(NNINetworkController.getInstance().getServiceContext());
                NNIConstants.wakeLockRefCount.decrementAndGet();
                if (!wakeLock.release()) {
                    NNIConstants.wakeLockRefCount.incrementAndGet();
                }
            }
            break;
            case 36357: {
                NNINetworkController.getInstance().resetScheduleCheckClientPingTimer();
                PermissionManager.WakeLockWrapper wakeLock = PermissionManager.WakeLockWrapper.getInstance(NNINetworkController.getInstance().getServiceContext());
                NNIConstants.wakeLockRefCount.decrementAndGet();
                if (!wakeLock.release()) {
                    NNIConstants.wakeLockRefCount.incrementAndGet();
                }
            }
            break;
            case 36359: {
                // The new key is switched on before subscribing, so the subscribe requests go out
                // under it.
                onUseNetSessionKey(tranId, json);
                subscribeProcee();
            }
            break;
            default:
                break;
        }
        // Command 3589 is left out of this log because its payload carries message bodies, and
        // that handler logs its own summary.
        if (command != 3589) {
            NNILogger.i("[Recv] NniBaseRoutePacket.onRoutePacket commandId: " + command + ", json: " + json.toString());
        }
    }

    private void connectNPushServer() {
        // The reconnect backoff is reset before the connection restarts.
        NNIPreferences.resetBackoff(NNINetworkController.getInstance().getServiceContext());
        NNINetworkController.getInstance().resetConnectNPushServer();
    }

    private void onNNIConnected() {
        final Service svcContext = NNINetworkController.getInstance().getServiceContext();
        if (svcContext == null) {
            return;
        }
    }

    /**
     * The method is synchronized, so checks and updates of lastEventIds do not interleave between
     * threads.
     */
    private synchronized void onNotiPushEvent(int trId, JSONObject json) {
        Service svcContext = NNINetworkController.getInstance().getServiceContext();
        if (svcContext == null) {
            return;
        }
        try {
            JSONArray array = json.getJSONArray("parameter");
            int length = array.length();
            for (int i = 0; i < length; i++) {
                JSONArray val;
                val = array.getJSONArray(i);
                // The fields are read by position: an int that is skipped, then event id, service
                // id, category id, sender and message. Reordering the reads breaks the mapping.
                int idx = 0;
                val.getInt(idx++);
                String eventId = val.getString(idx++);
                String serviceId = val.getString(idx++);
                int categoryId = val.getInt(idx++);
                String from = val.getString(idx++);
                String message = val.getString(idx++);
                String token = NNIConnectedData.getInstance().getServiceTargetId(serviceId);
                // Only the most recent event id per service is remembered, so a duplicate is
                // caught only when it repeats the last event of that service. Duplicates are still
                // acknowledged, so the server stops resending without a second broadcast.
                if (eventId.equals(lastEventIds.get(serviceId))) {
                    NNILogger.w("[Recv] NPushBaseRoutePacket.onNotiPushEvent() : already Received.  eventId: " + eventId);
                    NNIRequestApi.responseNotiPushEvent(eventId, serviceId, categoryId, token);
                } else {
                    // The id is recorded before the broadcast, so a failure later in this pass
                    // does not cause the event to be delivered again.
                    lastEventIds.put(serviceId, eventId);
                    NNIConnectedData.SubscribeInfo subscription = NNIConnectedData.getInstance().getSubscribeInfo(serviceId);
                    String log = "[Recv] " + getClass().getSimpleName() + "Nni.onNotiPushEvent()  eventId: " + eventId + ", serviceId: " + serviceId + ", categoryId: " + categoryId + ", sender: " + from;
                    // The intent is limited to the subscriber's package, and stopped packages are
                    // included so they can still receive it.
                    Intent intent = new Intent().setAction("com.nhn.nni.intent.RECEIVE").addCategory(subscription.getPackageName());
                    intent.putExtra("eventId", eventId);
                    intent.putExtra("serviceId", serviceId);
                    intent.putExtra("categoryId", categoryId);
                    intent.putExtra("from", from);
                    intent.putExtra("message", message);
                    intent.putExtra("token", token);
                    intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                    intent.setPackage(subscription.getPackageName());
                    // The broadcast is sent only if the permission check passes. The event is
                    // acknowledged either way.
                    if (PermissionManager.checkAndUpdateIntent(svcContext, intent)) {
                        svcContext.sendBroadcast(intent);
                        NNILogger.i(log);
                    } else {
                        NNILogger.e(log);
                    }
                    NNIRequestApi.responseNotiPushEvent(eventId, serviceId, categoryId, token);
                }
            }
        } catch (Exception e) {
            NNILogger.e(e);
        }
    }

    private boolean onSessionKeyExchangeResult(int trId, JSONObject json) {
        Service svcContext = NNINetworkController.getInstance().getServiceContext();
        try {
            String key = json.getString("key");
            int radix = json.getInt("radix");
            // The key is stored only if decryption returns without throwing. Otherwise the old key
            // stays active.
            AesPacket.getInstance().setNewSecretKey(RsaCrypto.getInstance().decrypt(key, radix));
            return true;
        } catch (Exception e) {
            // Network status is set to 9 on failure before the caller goes on subscribing with the
            // current key.
            NNISocketChannel.getInstance().setCurrentNetworkStatus(9);
            // report decrypt failures at most once a day
            if (System.currentTimeMillis() - NNIPreferences.getLastSentDecrypt(svcContext) > 86400000L) {
                try {
                    String msg = NNIMessaging.getDeviceId(svcContext) + " / " + e.getMessage();
                    NeloLog.errorWithInstanceName("NNI_NELO", e, "DECRYPT_ERROR", msg);
                } catch (Exception ex) {
                } catch (Error ex) {
                }
            }
            NNIPreferences.setLastSentDecrypt(svcContext, System.currentTimeMillis());
            return false;
        }
    }

    Runnable retrySubscribe = new Runnable() {
        @Override
        public void run() {
            subscribeAll();
        }
    };

    Runnable retryUnsubscribe = new Runnable() {
        @Override
        public void run() {
            unsubscribeAll();
        }
    };

    private void onSubscribeResult(int trId, JSONObject json) {
        NNILogger.i("NniBaseRoutePacket.onSubscribeResult(): onSubscribeResult " + json.toString());
        try {
            int status = json.getJSONArray("parameter").getInt(0);
            // The entries are matched by the transaction id of the reply, so only requests sent
            // under that id are marked.
            List<NNIConnectedData.SubscribeInfo> subscribeInfos = NNIConnectedData.getInstance().getSubscribeInfoListByTransId(trId);
            switch (status) {
                case 0:
                    for (NNIConnectedData.SubscribeInfo info : subscribeInfos) {
                        NNILogger.i(info.getServiceId() + " / " + info.getPackageName() + " / " + info.getTransId());
                        info.setSuccess(true);
                    }
                    NNISocketChannel.getInstance().setCurrentNetworkStatus(7);
                    break;
                // Status 61 neither marks success nor schedules a retry.
                case 61:
                    break;
                default:
                    // The retry delay is random, and any retry already pending is dropped first,
                    // so at most one subscribe retry is queued on the worker thread.
                    int retryInSec = NNINetworkController.getInstance().getRandomAccessTimeInSec();
                    retryHandler.removeCallbacks(retrySubscribe);
                    // The delay is given in seconds and scaled to milliseconds. For example, 30 s
                    // becomes 30000 ms.
                    retryHandler.postDelayed(retrySubscribe, retryInSec * 1000);
                    NNILogger.d("retry subscribe scheduled after " + retryInSec + " sec");
                    break;
            }
        } catch (Exception e) {
            NNILogger.e(e);
        }
    }

    private void onUnsubscribeResult(int trId, JSONObject json) {
        NNILogger.i("NniBaseRoutePacket.onUnsubscribeResult(): onUnSubscribeResult " + json.toString());
        try {
            int status = json.getJSONArray("parameter").getInt(0);
            List<NNIConnectedData.SubscribeInfo> unsubscribeInfos = NNIConnectedData.getInstance().getSubscribeInfoListByTransId(trId);
            switch (status) {
                case 0:
                    for (NNIConnectedData.SubscribeInfo info : unsubscribeInfos) {
                        info.setSuccess(true);
                        NNIConnectedData.getInstance().removeSubscribeInfo(info.getServiceId());
                    }
                    // The service restarts once the last subscription has been removed.
                    if (NNIConnectedData.getInstance().getSubscribeMap().size() == 0) {
                        NNINetworkController.getInstance().restartService();
                    }
                    break;
                default:
                    // Unsubscribe retries use their own runnable, so cancelling one never cancels
                    // a pending subscribe retry.
                    int retryInSec = NNINetworkController.getInstance().getRandomAccessTimeInSec();
                    retryHandler.removeCallbacks(retryUnsubscribe);
                    retryHandler.postDelayed(retryUnsubscribe, retryInSec * 1000);
                    NNILogger.d("retry unsubscribe scheduled after " + retryInSec + " sec");
                    break;
            }
        } catch (Exception e) {
            NNILogger.e(e);
        }
    }

    private void onUseNetSessionKey(int trId, JSONObject json) {
        AesPacket.getInstance().setAesSecretKey(true);
        NNISocketChannel.getInstance().setCurrentNetworkStatus(9);
    }

    private void initSubscribe() {
        // The service restarts when no subscriptions exist. The loop below then runs over an empty
        // map.
        if (NNIConnectedData.getInstance().getSubscribeMap().isEmpty()) {
            NNILogger.i("Subscribe ServiceId is not exist, Stop NNI Service");
            NNINetworkController.getInstance().restartService();
        }
        // Every entry is reset to unsuccessful, so only entries confirmed by a later subscribe
        // reply count as subscribed.
        for (NNIConnectedData.SubscribeInfo info : NNIConnectedData.getInstance().getSubscribeMap().values()) {
            info.setSuccess(false);
        }
    }

    private void sessionKeyExchange() {
        try {
            NNIRequestApi.sessionKeyExchange();
        } catch (JSONException e) {
            NNILogger.e(e);
        }
    }

    private void subscribeAll() {
        try {
            NNIRequestApi.subscribeAllService();
        } catch (JSONException e) {
            NNILogger.e(e);
        }
    }

    /**
     * The flags are reset before requests are sent, so replies arriving after the send cannot be
     * overwritten by the reset.
     */
    private void subscribeProcee() {
        initSubscribe();
        subscribeAll();
        onNNIConnected();
    }

    private void unsubscribeAll() {
        try {
            NNIRequestApi.unsubscribeAllService();
        } catch (JSONException e) {
            NNILogger.e(e);
        }
    }

    private void useNewSessionKey() {
        try {
            NNIRequestApi.useNewSessionKey();
        } catch (JSONException e) {
            NNILogger.e(e);
        }
    }

    /**
     * The looper quits after pending messages are cleared, and the handler cannot be used after
     * this.
     */
    public void close() {
        retryHandler.removeMessages(0, null);
        routeWorker.quit();
    }


}
