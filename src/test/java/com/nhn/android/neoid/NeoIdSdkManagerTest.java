/*
 * Runs the sign-in SDK's token check and revoke calls against a local HTTP server whose answer and
 * status each test sets. setUp starts the server on a free loopback port, initialises the SDK,
 * points the check and revoke URLs at the server and stores a token, so every test starts with a
 * stored token. The tests cover three things. Refused, unparsable and unreachable answers become
 * error codes while the stored token stays. A revoke leaves the device needing a login. Concurrent
 * checks each call back their own handler.
 */
package com.nhn.android.neoid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.nhn.android.neoid.connection.NeoIdLoginConnection;
import com.nhn.android.neoid.data.NeoIdApiRequestData;
import com.nhn.android.neoid.data.NeoIdApiResponse;
import com.nhn.android.neoid.data.NeoIdDefine;
import com.nhn.android.neoid.data.NeoIdErrorCode;
import com.nhn.android.neoid.data.NeoIdHttpMethod;
import com.nhn.android.neoid.data.NeoIdPreferenceManager;
import com.nhn.android.neoid.data.NeoIdTokenState;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The sign-in SDK keeps the user's token on the device and asks the sign-in server whether it still holds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NeoIdSdkManagerTest {
    private HttpServer server;
    /**
     * volatile because the server's handler thread reads values that the test thread writes.
     */
    private volatile String answer;
    private volatile int status = 200;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, which is read back below to build the URLs.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // Every request, whatever its path, gets the current answer with the current status.
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        app = RuntimeEnvironment.getApplication();
        NeoIdSdkManager.init(app);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        // The SDK's URL fields are reassigned directly, so its connections go to the local server.
        NeoIdDefine.URL_CHECK_TOKEN = base + "/neoid/checkToken";
        NeoIdDefine.URL_REVOKE_TOKEN = base + "/neoid/revokeToken";
        // Stored before every test; the first test checks that the token is still there after the
        // failed checks.
        new NeoIdPreferenceManager(app).setNeoIdAccessToken("stored-token");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Wraps a token as the single request parameter passed to the check and revoke calls.
     */
    private static List<NeoIdApiRequestData> token(String token) {
        List<NeoIdApiRequestData> data = new ArrayList<>();
        data.add(new NeoIdApiRequestData("token", token, false));
        return data;
    }

    @Test
    public void refusedOrUnreadableAnswersBecomeErrorCodesAndKeepTheToken() {
        // A 401 carrying error JSON maps error_code to the unauthorized code and keeps error_desc
        // as the description.
        answer = "{\"error_code\":\"unauthorized\",\"error_desc\":\"expired\"}";
        status = 401;
        NeoIdApiResponse refused = NeoIdLoginConnection.checkToken(app, null, token("stored-token"), NeoIdHttpMethod.GET, null);
        assertEquals(NeoIdErrorCode.SERVER_ERROR_UNAUTHORIZED, refused.getErrorCode());
        assertEquals("expired", refused.getErrorDesc());

        // A 200 whose body is not JSON is reported as a parsing failure, not as success.
        answer = "<html>busy</html>";
        status = 200;
        NeoIdApiResponse unreadable = NeoIdLoginConnection.checkToken(app, null, token("stored-token"), NeoIdHttpMethod.GET, null);
        assertEquals(NeoIdErrorCode.CLIENT_ERROR_PARSING_FAIL, unreadable.getErrorCode());

        // With the server stopped the connection fails, which gives the connection error code.
        server.stop(0);
        NeoIdApiResponse offline = NeoIdLoginConnection.checkToken(app, null, token("stored-token"), NeoIdHttpMethod.GET, null);
        assertEquals(NeoIdErrorCode.CLIENT_ERROR_CONNECTION_ERROR, offline.getErrorCode());

        // only the app decides, from these codes, whether to sign the user out
        assertEquals("stored-token", NeoIdSdkManager.getToken());
    }

    @Test
    public void revokedSessionLeavesTheDeviceSignedOut() {
        answer = "{}";
        // Setting a guest id first makes isGuest true, so the test shows the revoke clears the id
        // number along with the session.
        new NeoIdPreferenceManager(app).setGuestIdNo("g-1");
        assertTrue(NeoIdSdkManager.isGuest());

        NeoIdApiResponse revoked = NeoIdLoginConnection.revokeToken(app, null, token("stored-token"), NeoIdHttpMethod.GET, null);

        // An empty JSON object counts as success, and afterwards the state needs a login and the
        // id number is null.
        assertEquals(NeoIdErrorCode.NONE, revoked.getErrorCode());
        assertEquals(NeoIdTokenState.NEED_LOGIN, NeoIdSdkManager.getState());
        assertEquals(null, NeoIdSdkManager.getIdNo());
    }

    @Test
    public void eachCheckAnswersTheHandlerThatStartedIt() throws Exception {
        answer = "{}";
        List<String> heard = Collections.synchronizedList(new ArrayList<>());
        // Two checks are started back to back, each with its own handler.
        for (String name : new String[] {"first", "second"}) {
            NeoIdSdkManager.checkToken(app, new NeoIdHandler() {
                public void run(NeoIdApiResponse response) { heard.add(name); }
            });
        }
        // Polls for up to 10 seconds, idling the main Looper each time so that any callbacks
        // posted there can run.
        for (long end = System.currentTimeMillis() + 10000; heard.size() < 2 && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Sorting removes the order in which the two calls happen to finish; each name must still
        // appear exactly once.
        Collections.sort(heard);
        assertEquals(List.of("first", "second"), heard);
    }
}
