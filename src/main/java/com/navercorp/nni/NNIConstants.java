package com.navercorp.nni;

import android.app.Service;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.widget.Toast;

import com.navercorp.nni.network.NNIConnectedData;
import com.navercorp.nni.network.NNINetworkController;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Static holder for connection settings; the client type, server addresses, package name and
 * target SDK are cached in static fields on first use and shared across the process.
 */
public class NNIConstants {
    public static final boolean USE_ENCRYPTION = true;

    /**
     * TCP
     */
    protected static ClientType CLIENT_TYPE = null;
    public static InetSocketAddress lookupServerAddress = null;
    public static InetSocketAddress nPushServerAddress = null;

    /**
     * Version
     */
    public static final String VERSION_NAME = "13.0.3";
    public static final int VERSION_CODE = 13;

    /**
     * Target
     */
    public static final String SERVICE_CLASS = "com.navercorp.nni.NNIMessageService";

    /**
     * NELO2
     */
    public static final String NELO_INSTANCE_NAME = "NNI_NELO";
    public static final String KEY_TYPE = "client.type";
    public static final String KEY_RECONNECT_COUNT = "reconnect.count";
    /**
     * Equals 86,400,000 ms, which is 24 hours.
     */
    public static final long NELO_LOG_SEND_INTERVAL_MS = 24 * 60 * 60 * 1000;

    /**
     * Log
     */
    public static final String TAG = "NNI";

    /**
     * Error Code
     */
    public static final int INT_CODE_ERRORLOGIN = -1;
    public static final int INT_CODE_SOCKETCLOSED = -2;

    /**
     * Response Code
     */
    public static final int RES_CODE_SUCCESS = 0;

    public static final int REQ_LOOKUP_CONNECT = 0; // lookup server connect
    public static final int REQ_NPUSH_CONNECT = 1; // npush server connect (register)
    public static final int REQ_API_CALL = 3; // npush api call

    /**
     * Equals 10,000 ms, which is 10 seconds.
     */
    public static final int SLEEP_TIME = 10 * 1000;

    public static final int NETWORK_STATUS_READY = 0;
    public static final int NETWORK_STATUS_CONNECTED_NPUSH = 2;
    public static final int NETWORK_STATUS_GRACEFULLY_CLOSED = 3; // tcp normal close
    public static final int NETWORK_STATUS_DISCONNECTED = 4; // male format or error response code;
    public static final int NETWORK_STATUS_CONNECTIONPENDING = 5; // waiting for response after request
    // is sent
    public static final int NETWORK_STATUS_REFUSE = 6; // rejection by server
    public static final int NETWORK_STATUS_CONNECTED_SUBSCRIBE = 7; // subscribe success
    public static final int NETWORK_STATUS_CONNECTED_LOOKUP = 8; // lookup success
    public static final int NETWORK_STATUS_SESSION_EXCHANGE = 9;
    public static final int NETWORK_STATUS_SOCKET_EXCEPTION = -1;

    /**
     * Counter shared by every thread that takes a wake lock, so it is atomic.
     */
    public static AtomicInteger wakeLockRefCount = new AtomicInteger(0);


    private static String servicePackageName = "";

    private static int targetSdkVersion = -1;

    /**
     * Resolution order is cache, then the provider entry keyed by this package name, then local
     * preferences. Any exception falls back to REAL, so a provider failure never leaves the type
     * unresolved.
     */
    public static ClientType getClientType(Context context) {
        if (CLIENT_TYPE != null) {
            return CLIENT_TYPE;
        }

        try {
            NNIContentProvider.MultiprocessSharedPreferences prefs = NNIContentProvider.getDefaultSharedPreferences
                    (context);
            String type = prefs.getString(context.getPackageName(), null);
            if (type == null) {
                // The provider query yields null when no row exists for this package, so only then
                // is the locally stored type used.
                CLIENT_TYPE = NNIPreferences.loadLocalClientType(context);
            } else {
                // fromString returns null for an unknown name, which leaves the cache empty so the
                // next call repeats the lookup.
                CLIENT_TYPE = ClientType.fromString(type);
            }
        } catch (Exception e) {
            CLIENT_TYPE = ClientType.REAL;
        }
        return CLIENT_TYPE;
    }

    /**
     * Returns the previous type, which may be null. A null argument changes nothing, so this
     * cannot clear the cache; initClientType does that.
     */
    public static ClientType setClientType(ClientType changeType) {
        ClientType prvType = CLIENT_TYPE;
        if (changeType != null) {
            CLIENT_TYPE = changeType;
        }
        return prvType;
    }

    public static void initClientType() {
        CLIENT_TYPE = null;
    }

    public static void initServerAddress() {
        lookupServerAddress = null;
        nPushServerAddress = null;
    }

    /**
     * The address is built once per client type and cached until initServerAddress. An unresolved
     * client type makes the switch throw a NullPointerException.
     */
    public static InetSocketAddress getLookupServerHost() {
        Service context = NNINetworkController.getInstance().getServiceContext();

        if (lookupServerAddress == null) {
            switch (getClientType(context)) {
                case REAL:
                    lookupServerAddress = new InetSocketAddress("lookup.nni.example",
                            10201);
                    break;
                case REAL_DEBUG:
                    // The non-REAL types show a toast naming the service package, so a debug or
                    // test build is visible on screen.
                    Toast.makeText(context, servicePackageName + " REAL_DEBUG 로 접속!!", Toast
                            .LENGTH_LONG).show();
                    lookupServerAddress = new InetSocketAddress("lookup.nni.example",
                            10201);
                    break;
                case BETA:
                    lookupServerAddress = new InetSocketAddress("beta.lookup.nni" +
                            ".example", 10102);
                    Toast.makeText(context, servicePackageName + " BETA 로 접속!!", Toast
                            .LENGTH_LONG).show();
                    break;
                case ALPHA:
                    lookupServerAddress = new InetSocketAddress("alpha.lookup.nni" +
                            ".example", 10228);
                    Toast.makeText(context, servicePackageName + " ALPHA 로 접속!!", Toast
                            .LENGTH_LONG).show();
                    break;
            }

        }
        return lookupServerAddress;
    }

    /**
     * The address comes from the last lookup result. Once the retry count equals RECONNECT_COUNT,
     * the alternative address is used and flagged on NNIConnectedData.
     */
    public static InetSocketAddress getServerHost() {
        if (nPushServerAddress == null) {
                    byte[] connectAddress = NNIConnectedData.getInstance().getConnectIpAddress();
                    int connectPort = NNIConnectedData.getInstance().getConnectPort();
                    if (NNINetworkController.getInstance().mRetryCount.get() == NNINetworkController.RECONNECT_COUNT) {
                        connectAddress = NNIConnectedData.getInstance().getAlternativeConnectIpAddress();
                        connectPort = NNIConnectedData.getInstance().getAlternativeConnectPort();

                        NNIConnectedData.getInstance().setAlternativeConnect(true);
                        NNILogger.d("Retry Count over, Therefore Alternative IP/Port Setting");

                        // A port of 0 means no alternative endpoint exists, so null is returned
                        // and nothing is cached.
                        if (connectPort == 0) {
                            return null;
                        }
                    }
                    // getByAddress only checks the byte length: 4 for IPv4 or 16 for IPv6. Any
                    // other length logs the error and leaves the address null.
                    try {
                        nPushServerAddress = new InetSocketAddress(InetAddress.getByAddress(connectAddress),
                                connectPort);
                    } catch (UnknownHostException e) {
                        NNILogger.e(e);
                    }
        }
        return nPushServerAddress;
    }

    public static String getServicePackageName() {
        // An empty string counts as unset here, so the first call after the service context is set
        // fills in the package name.
        if (servicePackageName == null || servicePackageName.length() == 0) {
            servicePackageName = NNINetworkController.getInstance().getServiceContext()
                    .getPackageName();
        }
        return servicePackageName;
    }

    public static int getTargetSdkVersion(Context context) {
        // The initial value of -1 marks the field as unread, and the value is read once from
        // ApplicationInfo.
        if (targetSdkVersion < 0) {
            ApplicationInfo appInfo = context.getApplicationInfo();
            NNILogger.debug("ApplicationInfo targetSdkVersion : " + appInfo.targetSdkVersion);
            targetSdkVersion = appInfo.targetSdkVersion;
        }
        return targetSdkVersion;
    }

    public enum ClientType {
        REAL("real"),
        REAL_DEBUG("real_debug"),
        BETA("beta"),
        ALPHA("alpha");

        private String mName;

        private ClientType(String name) {
            mName = name;
        }

        /**
         * The match ignores case and goes by the lowercase wire name, not the enum constant name.
         * Null or unknown input returns null.
         */
        public static ClientType fromString(String name) {
            if (name != null) {
                for (ClientType clientType : ClientType.values()) {
                    if (name.equalsIgnoreCase(clientType.mName)) {
                        return clientType;
                    }
                }
            }
            return null;
        }

        @Override
        public String toString() {
            return mName;
        }
    }
}
