package com.navercorp.nni.network;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import com.navercorp.nni.NNIIntent;
import com.navercorp.nni.NNILogger;
import com.navercorp.nni.NNIPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Drives the push connection of {@link com.navercorp.nni.NNIMessageService}: it takes the register
 * and unregister requests of apps, connects to the lookup server and then to the npush server
 * through {@link NNISocketChannel}, hands received packets to the {@link Routing} (by default
 * {@link NNIBaseRoutePacket}) and schedules reconnects and client health checks.
 * <p>
 * Network status values are those of NNISocketChannel: 0 none, 2 npush connected, 3 disconnected,
 * 4 and -1 failed, 5 connecting, 7 subscribed, 8 lookup connected, 9 session key set.
 */
public class NNINetworkController implements NNISocketChannel.NetworkStatusChanged, NNISocketChannel.ReceivedPacket {

    /** Receives each packet that came from the server. */
    public interface Routing {
        void onRoutePacket(int command, int tranId, JSONObject json);
    }

    /** After this many failed npush connects the alternative address from the lookup is used. */
    public static final int RECONNECT_COUNT = 3;

    /** Action of the alarm that retries the connection; handled in SERVICE_handleRequestIntent. */
    public static final String ACTION_RETRY_CONNECT = "com.nhn.nni.intent.RETRY_CONNECT";

    private static final int RES_LOOKUP = 3401;
    private static final int RES_CONNECT = 36353;
    private static final long CLIENT_PING_INTERVAL_MS = 10 * 60 * 1000L;
    private static final int MAX_BACKOFF_MS = 30 * 60 * 1000;
    private static final int MIN_RANDOM_ACCESS_SEC = 10;
    private static final int MAX_RANDOM_ACCESS_SEC = 60;

    private static NNINetworkController instance;

    /** Failed npush connects in a row. */
    public final AtomicInteger mRetryCount = new AtomicInteger(0);
    /** Lookup connects in a row that did not reach npush. */
    public final AtomicInteger mLookupRetryCount = new AtomicInteger(0);
    /** Requests made while not connected; sent once the subscription is done. */
    public final List<JSONObject> preparedPackets = Collections.synchronizedList(new ArrayList<JSONObject>());

    public long sendTime;
    public long recvTime;
    /** Round trip of the last client health check, in ms. */
    public long crsTime;

    private Service serviceContext;
    private volatile boolean shutdown;
    private Routing routing;
    private final HandlerThread worker = new HandlerThread("NNINetworkController");
    private final Handler handler;
    private final Random random = new Random();

    private final Runnable clientPing = new Runnable() {
        @Override
        public void run() {
            try {
                NNIRequestApi.requestClientHealthCheck();
            } catch (JSONException e) {
                NNILogger.e(e);
            }
            resetScheduleCheckClientPingTimer();
        }
    };

    private NNINetworkController() {
        worker.start();
        handler = new Handler(worker.getLooper());
    }

    /** Drops the controller of an earlier service instance and makes a new one. */
    public static synchronized void initInstance() {
        if (instance != null) {
            instance.release();
        }
        instance = new NNINetworkController();
    }

    public static synchronized NNINetworkController getInstance() {
        if (instance == null) {
            instance = new NNINetworkController();
        }
        return instance;
    }

    public Service getServiceContext() {
        return serviceContext;
    }

    public void setServiceContext(Service serviceContext) {
        this.serviceContext = serviceContext;
    }

    public boolean isShutdown() {
        return shutdown;
    }

    public void setShutdown(boolean shutdown) {
        this.shutdown = shutdown;
    }

    public void setRouting(Routing routing) {
        this.routing = routing;
    }

    public int getCurrentNetworkStatus() {
        return NNISocketChannel.getInstance().getCurrentNetworkStatus();
    }

    private boolean isConnected() {
        int status = getCurrentNetworkStatus();
        return status == 2 || status == 7 || status == 9;
    }

    // ---- service entry points ----

    public void SERVICE_procOnCreate() {
        shutdown = false;
        if (routing == null) {
            routing = NNIBaseRoutePacket.getInstance();
        }
        NNISocketChannel channel = NNISocketChannel.getInstance();
        channel.setNetworkStatusChanged(this);
        channel.setReceivedPacket(this);
    }

    /**
     * REGISTER adds or renews the app's subscription, UNREGISTER marks it for removal, and the retry
     * alarm reconnects. With nothing connected yet, the connection is started; the requests then go
     * out after the subscription step.
     */
    public void SERVICE_handleRequestIntent(final Intent intent) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                handleRequest(intent);
            }
        });
    }

    private void handleRequest(Intent intent) {
        final String action = intent.getAction();
        final String serviceId = intent.getStringExtra(NNIIntent.EXTRA_APPLICATION_SERVICE_ID);
        final String packageName = intent.getStringExtra(NNIIntent.EXTRA_APPLICATION_PACKAGE_NAME);
        NNILogger.i("NNINetworkController.handleRequest(): " + action + " serviceId=" + serviceId);
        if (NNIIntent.ACTION_REGISTER.equals(action)) {
            if (serviceId == null) {
                return;
            }
            NNIConnectedData data = NNIConnectedData.getInstance();
            NNIConnectedData.SubscribeInfo info = data.getSubscribeInfo(serviceId);
            String targetId = intent.getStringExtra(NNIIntent.EXTRA_TARGET_ID);
            if (info == null || info.getType() != 0) {
                info = new NNIConnectedData.SubscribeInfo(serviceId, packageName, targetId, 0);
                data.putSubscribeInfo(info);
            } else if (targetId != null) {
                info.setTargetId(targetId);
                info.setSuccess(false);
            }
            if (isConnected()) {
                subscribe();
            } else {
                connect();
            }
        } else if (NNIIntent.ACTION_UNREGISTER.equals(action)) {
            NNIConnectedData.SubscribeInfo info = NNIConnectedData.getInstance().getSubscribeInfo(serviceId);
            if (info == null) {
                return;
            }
            info.setType(1);
            info.setSuccess(false);
            if (isConnected()) {
                try {
                    NNIRequestApi.unsubscribeAllService();
                } catch (JSONException e) {
                    NNILogger.e(e);
                }
            } else {
                connect();
            }
        } else if (ACTION_RETRY_CONNECT.equals(action)) {
            connect();
        } else if (!isConnected()) {
            connect();
        }
    }

    public void SERVICE_onDestroy() {
        shutdown = true;
        handler.removeCallbacksAndMessages(null);
        cancelRetryConnectAlarm();
        try {
            NNISocketChannel.getInstance().disconnectNPushServer();
        } catch (Exception e) {
            NNILogger.e(e);
        }
        release();
    }

    private void release() {
        handler.removeCallbacksAndMessages(null);
        worker.quit();
    }

    // ---- connecting ----

    /** Goes to npush straight when the lookup already gave its address, else to the lookup first. */
    private void connect() {
        if (shutdown || getCurrentNetworkStatus() == 5) {
            return;
        }
        try {
            if (NNIConnectedData.getInstance().isLookup()) {
                NNIRequestApi.connectNPushServer();
            } else {
                NNIRequestApi.connectLookupServer();
            }
        } catch (JSONException e) {
            NNILogger.e(e);
        }
    }

    private void subscribe() {
        try {
            NNIRequestApi.subscribeAllService();
            NNIRequestApi.unsubscribeAllService();
        } catch (JSONException e) {
            NNILogger.e(e);
        }
    }

    public void connectLookupServer(JSONObject header) {
        NNIConnectedData.getInstance().setLookup(false);
        mLookupRetryCount.incrementAndGet();
        openChannel(0, header);
    }

    public void connectNPushServer(JSONObject header) {
        openChannel(1, header);
    }

    /** Opens the socket with the first request queued and starts the read loop on its own thread. */
    private void openChannel(int serverType, JSONObject header) {
        if (shutdown) {
            return;
        }
        NNISocketChannel channel = NNISocketChannel.getInstance();
        int result;
        try {
            result = channel.connectNPushServer(serverType, header);
        } catch (Exception e) {
            NNILogger.e(e);
            result = -1;
        }
        if (result == 0) {
            sendTime = System.currentTimeMillis();
            new Thread(channel, serverType == 0 ? "NNILookupChannel" : "NNIPushChannel").start();
        } else if (serverType == 1) {
            mRetryCount.incrementAndGet();
        }
    }

    public void disconnectLookupServer() {
        try {
            NNISocketChannel.getInstance().disconnectNPushServer();
        } catch (Exception e) {
            NNILogger.e(e);
        }
    }

    public void disconnectNPushServer() {
        try {
            NNISocketChannel.getInstance().disconnectNPushServer();
        } catch (Exception e) {
            NNILogger.e(e);
        }
    }

    public void resetConnectNPushServer() {
        try {
            NNISocketChannel.getInstance().resetConnectNPushServer();
        } catch (Exception e) {
            NNILogger.e(e);
        }
    }

    /**
     * Sends the request now when connected; otherwise it is kept in preparedPackets and sent after
     * the next subscription.
     */
    public void requestApi(JSONObject packet) {
        if (packet == null) {
            return;
        }
        int result = -2;
        try {
            sendTime = System.currentTimeMillis();
            result = NNISocketChannel.getInstance().sendRequestPacket(packet);
        } catch (Exception e) {
            NNILogger.e(e);
        }
        if (result != 0) {
            preparedPackets.add(packet);
        }
    }

    private void sendPreparedPackets() {
        List<JSONObject> packets;
        synchronized (preparedPackets) {
            packets = new ArrayList<>(preparedPackets);
            preparedPackets.clear();
        }
        for (JSONObject packet : packets) {
            requestApi(packet);
        }
    }

    /** Stops the service; it is started again while any app still has a subscription. */
    public void restartService() {
        final Service service = serviceContext;
        if (service == null) {
            return;
        }
        NNILogger.i("NNINetworkController.restartService()");
        boolean hasSubscriptions = !NNIConnectedData.getInstance().getSubscribeMap().isEmpty();
        service.stopSelf();
        if (hasSubscriptions) {
            Intent intent = new Intent(ACTION_RETRY_CONNECT);
            intent.setClassName(service.getPackageName(), service.getClass().getName());
            try {
                service.startService(intent);
            } catch (Exception e) {
                NNILogger.e(e);
            }
        }
    }

    /** A random delay that spreads the retries of many devices. */
    public int getRandomAccessTimeInSec() {
        return MIN_RANDOM_ACCESS_SEC + random.nextInt(MAX_RANDOM_ACCESS_SEC - MIN_RANDOM_ACCESS_SEC + 1);
    }

    /** Restarts the countdown to the next client health check; any server traffic calls this. */
    public void resetScheduleCheckClientPingTimer() {
        handler.removeCallbacks(clientPing);
        if (!shutdown) {
            handler.postDelayed(clientPing, CLIENT_PING_INTERVAL_MS);
        }
    }

    // ---- retries ----

    /** Retries after the current backoff. */
    public void setRetryConnectAlarmManager() {
        Context context = serviceContext;
        setRetryConnectAlarmManager(context == null ? 10 * 1000L : NNIPreferences.getBackoff(context));
    }

    /** Sets the alarm that sends ACTION_RETRY_CONNECT to the service after delayMs. */
    public void setRetryConnectAlarmManager(long delayMs) {
        Service service = serviceContext;
        if (service == null || shutdown) {
            return;
        }
        AlarmManager alarmManager = (AlarmManager) service.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + delayMs,
                retryConnectIntent(service));
        NNILogger.d("retry connect scheduled after " + delayMs + " ms");
    }

    private void cancelRetryConnectAlarm() {
        Service service = serviceContext;
        if (service == null) {
            return;
        }
        AlarmManager alarmManager = (AlarmManager) service.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.cancel(retryConnectIntent(service));
        }
    }

    private PendingIntent retryConnectIntent(Service service) {
        Intent intent = new Intent(ACTION_RETRY_CONNECT);
        intent.setClassName(service.getPackageName(), service.getClass().getName());
        return PendingIntent.getService(service, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /** Retries after the stored backoff and doubles it for next time, up to 30 minutes. */
    public void scheduleBackoff() {
        Service service = serviceContext;
        if (service == null) {
            return;
        }
        int backoff = NNIPreferences.getBackoff(service);
        setRetryConnectAlarmManager(backoff);
        NNIPreferences.setBackoff(service, Math.min(backoff * 2, MAX_BACKOFF_MS));
    }

    /** The lookup kept failing: start over from the lookup after the backoff. */
    public void onLookupRetryConnectOver() {
        NNIVirtualConnectionLayer.getInstance().resetLookupRetryCount();
        mLookupRetryCount.set(0);
        disconnectLookupServer();
        scheduleBackoff();
    }

    // ---- socket callbacks ----

    @Override
    public void onNetworkStatusChanged(int networkStatus) {
        switch (networkStatus) {
            case 2:
                mRetryCount.set(0);
                mLookupRetryCount.set(0);
                NNIVirtualConnectionLayer.getInstance().resetLookupRetryCount();
                resetScheduleCheckClientPingTimer();
                break;
            case 7:
                sendPreparedPackets();
                break;
            default:
                break;
        }
        NNIVirtualConnectionLayer.getInstance().process(networkStatus);
    }

    /**
     * The lookup reply carries the npush address and the connect reply the connection id; both are
     * kept before the packet is routed. Parameters are read by position: the lookup reply as
     * [status, ip, port, alternative ip, alternative port], the connect reply as
     * [status, connection id].
     */
    @Override
    public void onReceivedPacket(JSONObject jsonPacket) {
        if (jsonPacket == null || shutdown) {
            return;
        }
        int command = jsonPacket.optInt("command");
        int transId = jsonPacket.optInt("transid");
        JSONArray parameter = jsonPacket.optJSONArray("parameter");
        NNIConnectedData data = NNIConnectedData.getInstance();
        if (command == RES_LOOKUP && parameter != null) {
            try {
                data.setConnectAddress(InetAddress.getByName(parameter.getString(1)).getAddress(), parameter.getInt(2));
                if (parameter.length() > 4) {
                    data.setAlternativeConnectAddress(InetAddress.getByName(parameter.getString(3)).getAddress(),
                            parameter.getInt(4));
                }
                data.setLookup(true);
            } catch (Exception e) {
                NNILogger.e(e);
            }
        } else if (command == RES_CONNECT && parameter != null) {
            String connectionId = parameter.optString(1, null);
            if (connectionId != null) {
                data.setConnectionId(connectionId);
            }
        }
        if (routing != null) {
            routing.onRoutePacket(command, transId, jsonPacket);
        }
    }
}
