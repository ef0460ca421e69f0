/*
 * Defines the integer command codes, device and service type values and JSON field names that the
 * push protocol's messages are built from and read by. It also holds a process-wide counter that
 * hands out transaction ids.
 */
package com.navercorp.nni;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Push Protocol Definition
 */

public class NNIProtocol {

    public static final int PROTOCOL_VERSION = 1;

    public static final int REQ_CRS_LOOKUP = 3400;
    public static final int RES_SRC_LOOKUP = 3401;

    public static final int REQ_SRC_HEALTHCHECK = 2128;
    public static final int RES_CRS_HEALTHCHECK = 34896;
    /**
     * One past RES_CRS_HEALTHCHECK, so 34897.
     */
    public static final int RES_SRC_CLIENT_HEALTHCHECK = RES_CRS_HEALTHCHECK + 1;
    public static final int REQ_CRS_CLIENT_HEALTHCHECK = 2129;
    public static final int REQ_CRS_KEY_EXCHANGE = 3595;
    public static final int RES_SRC_KEY_EXCHANGE = 35357;

    public static final int REQ_CRS_CONNECT = 3585;
    public static final int RES_SRC_CONNECT = 36353;

    public static final int REQ_CRS_DISCONNECT = 3586;

    /**
     * Command code for subscribing to push events; its response code is RES_SRC_SUBSCRIBE.
     */
    public static final int REQ_CRS_SUBSCRIBE = 3587;    /** pushevent 수신등록 */
    public static final int REQ_CRS_UNSUBSCRIBE = 3588; /** pushevent 수신해제 */
    public static final int RES_SRC_SUBSCRIBE = 36355;
    public static final int RES_SRC_UNSUBSCRIBE = 36356;

    public static final int NOTI_CRS_PUSHEVENT = 36357;
    public static final int NOTI_SRC_PUSHEVENT = 3589;

    public static final int REQ_CRS_USE_NEW_KEY = 3566;
    public static final int RES_SRC_USE_NEW_KEY = 36359;

    public static final int LOG_CRS_EVENT = 36631;

    public static final int DEVICE_TYPE = 200;
    public static final int SERVICE_TYPE = 2;

    public static final String PROTOCOL_COMMAND = "command";
    public static final String PROTOCOL_PARAMETER = "parameter";
    public static final String PROTOCOL_TRANSACTIONID = "transid";

    public static final String PROTOCOL_KEY = "key";
    public static final String PROTOCOL_KEY_RADIX = "radix";
    public static final String PROTOCOL_KEY_MOD = "mod";
    public static final String PROTOCOL_KEY_EXP = "exp";
    public static final String PROTOCOL_LOG_BR = "br";
    public static final int NETWORK_TYPE_3G = 0;
    public static final int NETWORK_TYPE_WIFI = 1;

    /**
     * Shared by every caller in the process. Because getTransId increments before returning, the
     * first id handed out is 23.
     */
    static AtomicInteger transactionId = new AtomicInteger(22); // start from not-zero

    /**
     * incrementAndGet is atomic, so concurrent callers each get a distinct value; after
     * Integer.MAX_VALUE the counter wraps to negative numbers.
     */
    public static int getTransId() {
        return transactionId.incrementAndGet();
    }
}
