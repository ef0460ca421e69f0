/*
 * Sends a JSON body built by HttpJsonData to a local HTTP server. The server reads the bytes in
 * the charset that the request's Content-Type header declares. The server records the decoded
 * body; after the request completes, the test parses it as JSON and compares the name field. A
 * body encoded in a charset other than the declared one would not match.
 */
package com.peldatia.core.sos.library.model.request.http;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.peldatia.core.sos.library.common.HttpContentType;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.Collections;

/** A JSON request body: the server, reading it in the charset the request declares, gets the values sent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpJsonDataTest {
    @Test
    public void nonAsciiValuesArriveIntactInTheDeclaredCharset() throws Exception {
        // A one-element array lets the handler lambda pass the decoded body back to the test
        // thread.
        String[] received = new String[1];
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(bytes);
            }
            // The charset name is whatever follows charset= in Content-Type, so decoding here
            // depends on the request declaring one.
            received[0] = bytes.toString(type.replaceAll(".*charset=", "").trim());
            // -1 tells the server there is no response body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            // The factory's product for the JSON content type is cast to HttpJsonData to reach
            // putParams and write.
            HttpJsonData body = (HttpJsonData) HttpDataFactory.create(HttpContentType.APPLICATION_JSON_TYPE);
            // Korean letters and an accented Latin letter both take several bytes in UTF-8, so a
            // mismatch between the sent bytes and the declared charset would garble them.
            body.putParams(Collections.singletonMap("name", "한글 café"));
            HttpURLConnection connection = (HttpURLConnection)
                    new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/upload").openConnection();
            connection.setRequestMethod("POST");
            body.write(connection, false, null);
            // Reading the response code completes the request; the handler stores the body before
            // it responds, so received[0] is set by the next assertion.
            assertEquals(200, connection.getResponseCode());
            connection.disconnect();
            assertEquals("한글 café", new JSONObject(received[0]).getString("name"));
        } finally {
            server.stop(0);
        }
    }
}
