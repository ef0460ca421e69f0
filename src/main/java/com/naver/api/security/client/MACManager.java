package com.naver.api.security.client;

import com.naver.api.util.Type;
import com.zentemex.hmac.security.HmacUtil;

import java.util.concurrent.Future;

import javax.crypto.Mac;

/**
 * API gateway url signing for the app's api calls: initialize sets the HMAC key the caller gives,
 * getEncryptUrl appends the timestamp ("msgpad") and the HMAC of url + timestamp ("md"). The
 * timestamp is corrected by the server time offset, which is fetched and kept by the gateway
 * client com.zentemex.hmac.security.client.MACManager.
 */
public class MACManager {
    private static final Object LOCK = new Object();
    private static Mac mac;

    private MACManager() {}

    /** Sets the key (Type.KEY: the key text, Type.FILE: a properties resource holding it). */
    public static void initialize(Type type, String keyOrFile) throws Exception {
        Mac created = type.getMac(keyOrFile);
        synchronized (LOCK) {
            mac = created;
        }
    }

    /** The url signed at the current (server-corrected) time; throws when initialize has not run. */
    public static String getEncryptUrl(String url) throws Exception {
        Mac current;
        synchronized (LOCK) {
            current = mac;
        }
        if (current == null) {
            throw new IllegalStateException("MACManager is not initialized");
        }
        return HmacUtil.signUrlWithOffset(current, url,
                com.zentemex.hmac.security.client.MACManager.serverOffset);
    }

    /** Fetches the server time in the background; the Future gives the offset kept for signing (null if it could not start). */
    public static Future<Long> syncWithServerTimeByHttpAsync(int connectTimeout, int readTimeout) {
        return com.zentemex.hmac.security.client.MACManager.configure(connectTimeout, readTimeout);
    }
}
