/*
 * Points the log sender at a loopback HTTP server. Its handler records each request's method and
 * body, then replies with the status and JSON held in two volatile fields that a test may change
 * between sends. One test goes through the BA agent and waits on a latch for the first post. The
 * other calls APIManager.sendString directly and counts requests, to see how each answer maps to
 * an APIResult and how often a send is repeated. tearDown stops the server and resets two static
 * properties so later tests do not inherit them.
 */
package com.naver.logrider.android.core.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import com.naver.logrider.android.ba.BAClient;
import com.naver.logrider.android.ba.BALogRiderAgent;
import com.naver.logrider.android.core.Event;
import com.naver.logrider.android.property.APIProperty;
import com.naver.logrider.android.property.LogFormatProperty;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The BA log sender posts events to the log server wrapped in the client's common part; the server's result_code
 * says whether the log is done with (sent or refused), and an unreadable answer is sent again a few times.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class APIManagerTest {
    private HttpServer server;
    /**
     * The handler adds entries on the server's thread while the test thread reads them, hence a
     * thread-safe list.
     */
    private final List<String> received = new CopyOnWriteArrayList<>();
    private final CountDownLatch firstPost = new CountDownLatch(1);
    /**
     * Written by the test thread and read by the handler thread, so status and answer are
     * volatile.
     */
    private volatile int status = 200;
    private volatile String answer = "{\"result_code\":1}";

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // The whole body is read before the reply, so the recorded line holds the complete
            // payload.
            exchange.getRequestBody().transferTo(body);
            received.add(exchange.getRequestMethod() + " " + body.toString(StandardCharsets.UTF_8));
            byte[] out = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
            // Counted down after the entry is added and the reply is sent, so once await returns,
            // received.get(0) is there.
            firstPost.countDown();
        });
        server.start();
        // The port is chosen by the system, so the static server URL is set after the server
        // starts.
        APIProperty.serverUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/log";
    }

    @After
    public void tearDown() {
        server.stop(0);
        APIProperty.serverUrl = null;
        // The log format JSON is static as well; a fresh object keeps common fields from leaking
        // into the next test.
        LogFormatProperty.formatJson = new JSONObject();
    }

    @Test
    public void eventIsPostedInsideTheClientsCommonPart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // a normal permission the manifest asks for, granted on install
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        BALogRiderAgent agent = BALogRiderAgent.getInstance();
        // initialize comes before setClient and sendEvent, which depend on the agent holding the
        // application context.
        agent.initialize(app);
        agent.setClient(new BAClient().setServiceName("vlive").setUserId("42"));
        Event event = new Event();
        event.put("action", "play");

        agent.sendEvent(event);

        // sendEvent does not post on the calling thread, so the test waits up to ten seconds for
        // the server to see the request.
        assertTrue(firstPost.await(10, TimeUnit.SECONDS));
        // The client's service name and user id form the common object, and the single event goes
        // in the events array.
        assertEquals("POST {\"common\":{\"service_name\":\"vlive\",\"user_id\":\"42\"},\"events\":[{\"action\":\"play\"}]}",
                received.get(0));
    }

    @Test
    public void resultCodeDecidesTheOutcomeAndOnlyUnreadableAnswersAreRetried() {
        APIManager manager = new APIManager();

        // sendString returns only after the answer is read. result_code 1 gives SUCCESS and -1
        // gives INVALID_REQUEST, each after one request, so two are recorded.
        assertEquals(APIResult.SUCCESS, manager.sendString("{}"));
        answer = "{\"result_code\":-1}";
        assertEquals(APIResult.INVALID_REQUEST, manager.sendString("{}"));
        assertEquals(2, received.size());

        // a 200 whose result is unreadable is sent again, maxRetryCount + 1 more times
        answer = "{\"result_code\":7}";
        assertEquals(APIResult.UNKNOWN_ERR, manager.sendString("{}"));
        // If maxRetryCount were 2, say, this send would make 1 + 3 requests and the total would go
        // from 2 to 6.
        assertEquals(2 + 1 + APIProperty.maxRetryCount + 1, received.size());

        // a failed HTTP status is a network error, not sent again
        status = 503;
        // A 503 gives NETWORK_ERR after exactly one request.
        assertEquals(APIResult.NETWORK_ERR, manager.sendString("{}"));
        assertEquals(2 + 1 + APIProperty.maxRetryCount + 1 + 1, received.size());
    }
}
