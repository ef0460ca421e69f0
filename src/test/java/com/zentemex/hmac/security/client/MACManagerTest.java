/*
 * Starts a local HttpServer whose /currentTime answer is 700 seconds behind the device clock and
 * points MACManager's time URL at it. configure must then report that offset, and signWithType
 * must stamp msgpad with the server's time. The time URL and server time are set through static
 * methods, so the finally block puts back the old URL and resets the server time to the device
 * clock.
 */
package com.zentemex.hmac.security.client;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;
import com.zentemex.hmac.util.Type;

import org.junit.Test;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

/** URLs are signed with the time server's clock, also when it is behind the device's. */
public class MACManagerTest {

    @Test
    public void signsWithServerClockBehindDevice() throws Exception {
        // Port 0 lets the system pick a free port, read back from getAddress when the URL is
        // built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/currentTime", exchange -> {
            byte[] body = String.valueOf(System.currentTimeMillis() - 700_000L).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String timeUrl = MACManager.getTimeUrl();
        try {
            MACManager.setTimeUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/currentTime");
            // configure returns a future of the offset; the 10 second wait bounds the test if the
            // server never answers.
            long offset = MACManager.configure(5000, 5000).get(10, TimeUnit.SECONDS);
            String signed = MACManager.signWithType("https://api.example/v1/list", Type.KEY, "secret");
            // The regex keeps only the digits after msgpad=, so a URL ending in msgpad=12345 gives
            // 12345.
            long msgpad = Long.parseLong(signed.replaceAll(".*msgpad=(\\d+).*", "$1"));

            // Both checks allow 5 seconds of slack for the round trip and for the time passing
            // between the server's answer and these reads.
            assertEquals(-700_000L, offset, 5_000L);
            assertEquals(System.currentTimeMillis() - 700_000L, msgpad, 5_000L);
        } finally {
            server.stop(0);
            MACManager.setTimeUrl(timeUrl);
            MACManager.setServerTime(System.currentTimeMillis());
        }
    }
}
