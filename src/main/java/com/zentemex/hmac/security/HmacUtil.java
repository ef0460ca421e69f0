package com.zentemex.hmac.security;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs request URLs: the HMAC of the URL followed by the time is appended with that time as the
 * msgpad and md query parameters.
 */
public class HmacUtil {
    private static final String ALGORITHM = "HmacSHA1";
    private static final String PARAM_TIME = "msgpad";
    private static final String PARAM_DIGEST = "md";

    public static Mac createMac(String secret) throws Exception {
        Mac mac = Mac.getInstance(ALGORITHM);
        mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), ALGORITHM));
        return mac;
    }

    /**
     * Signs with the local time moved by the server's offset.
     */
    public static String signUrlWithOffset(Mac mac, String url, long offset) throws Exception {
        return signUrlAt(mac, url, System.currentTimeMillis() + offset);
    }

    public static String signUrlAt(Mac mac, String url, long timestamp) throws Exception {
        byte[] digest;
        // A Mac keeps state between update and doFinal, so a shared one is used by one thread at a time.
        synchronized (mac) {
            digest = mac.doFinal((url + timestamp).getBytes(StandardCharsets.UTF_8));
        }
        String md = URLEncoder.encode(Base64.getEncoder().encodeToString(digest), "UTF-8");
        String separator = url.indexOf('?') >= 0 ? "&" : "?";
        return url + separator + PARAM_TIME + "=" + timestamp + "&" + PARAM_DIGEST + "=" + md;
    }
}
