package com.peldatia.vfan.api.caller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.peldatia.vfan.api.apis.PostApis;
import com.peldatia.vfan.api.entity.ApiError;
import com.peldatia.vfan.api.entity.ApiOptions;
import com.peldatia.vfan.api.entity.Page;
import com.peldatia.vfan.api.entity.Pageable;
import com.peldatia.vfan.entity.board.Post;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fan boards' client: a board's feed comes page by page, each next page asked for with the cursor the last
 * answer gave; failed answers reach the screen as an error code, a permission denial or "offline".
 */
@RunWith(RobolectricTestRunner.class)
public class ApiCallTest {
    private HttpServer server;
    private final List<String> asked = new ArrayList<>();
    private final Map<String, String> answers = new HashMap<>();
    private final Map<String, Integer> statuses = new HashMap<>();
    private PostApis postApis;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getQuery();
            asked.add(path + "?" + query);
            String key = query != null && query.contains("after=") ? path + "?" + query.replaceAll(".*(after=[^&]*).*", "$1") : path;
            byte[] body = answers.getOrDefault(key, "{}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(statuses.getOrDefault(key, 200), body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // the app's own Retrofit for PostApis, with only its host moved to the local server
        postApis = ApiCaller.getInstance().createRetrofit(PostApis.class, ApiOptions.DEFAULT_API_OPTIONS).newBuilder()
                .baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/fan/")
                .build().create(PostApis.class);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static <T> List<String> run(ApiCall<T> call, List<T> got) {
        List<String> heard = new ArrayList<>();
        call.execute(new ApiCallback<T>() {
            public void onPreExecute() { heard.add("pre"); }
            public void onPreLoad(T loadResult) { heard.add("preload"); }
            public void onSuccess(T response) { heard.add("success"); got.add(response); }
            public void onError(ApiError apiError) { heard.add("error " + apiError.getErrorCode() + " " + apiError.getErrorMessage()); }
            public void onPostExecute(boolean success) { heard.add("post " + success); }
            public void onPermissionDenied() { heard.add("denied"); }
            public void onNetworkDisconnected() { heard.add("offline"); }
        });
        return heard;
    }

    @Test
    public void boardFeedPagesOnWithTheAnswersCursorUntilAPageIsEmpty() {
        answers.put("/fan/v3/board.5/posts", "{\"data\":[{\"post_id\":\"p1\",\"body\":\"hello\"},{\"post_id\":\"p2\"}],"
                + "\"paging\":{\"next_params\":{\"after\":\"p2\"}},\"total_count\":3}");
        answers.put("/fan/v3/board.5/posts?after=p2", "{\"data\":[],\"paging\":{\"next_params\":{\"after\":\"p3\"}}}");
        List<Pageable<Post>> got = new ArrayList<>();

        assertEquals(List.of("pre", "success", "post true"), run(postApis.getPosts(5, Page.FIRST_PAGE), got));
        Pageable<Post> first = got.get(0);
        assertEquals("p1", first.getItems().get(0).getPostId());
        assertEquals("hello", first.getItems().get(0).getBody());
        assertEquals(3, first.totalCount());
        assertTrue(first.hasNextPage());

        run(postApis.getPosts(5, first.getNextPage()), got);
        assertTrue(asked.get(1), asked.get(1).startsWith("/fan/v3/board.5/posts?after=p2&"));
        // the gateway's common parameters go on every request
        assertTrue(asked.get(1), asked.get(1).contains("platformType=ANDROID"));
        // an empty page ends the feed even though the answer names a next cursor
        assertFalse(got.get(1).hasNextPage());
    }

    @Test
    public void failedAnswersBecomeErrorCodesDenialsOrOffline() {
        // 403 means no permission, except the error code 2002, which is a plain error
        statuses.put("/fan/post.a", 403);
        answers.put("/fan/post.a", "{\"error\":{\"error_code\":\"3001\",\"message\":\"no\"}}");
        statuses.put("/fan/post.b", 403);
        answers.put("/fan/post.b", "{\"error\":{\"error_code\":\"2002\",\"message\":\"blocked\"}}");
        // an error body that is not the error JSON falls back to the HTTP status as the code
        statuses.put("/fan/post.c", 500);
        answers.put("/fan/post.c", "<html>oops</html>");
        // a 200 answer that carries error_code (the deleted post's 1000) is an error too
        answers.put("/fan/post.d", "{\"error_code\":\"1000\"}");
        List<Post> got = new ArrayList<>();

        assertEquals(List.of("pre", "denied", "post false"), run(postApis.getPost("a"), got));
        assertEquals(List.of("pre", "error 2002 blocked", "post false"), run(postApis.getPost("b"), got));
        assertEquals(List.of("pre", "error 500 null", "post false"), run(postApis.getPost("c"), got));
        assertEquals(List.of("pre", "error " + PostApis.ERROR_CODE_DELETED_POST + " null", "post false"),
                run(postApis.getPost("d"), got));
        assertTrue(got.isEmpty());

        // without a network nothing is sent
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        int sent = asked.size();
        assertEquals(List.of("pre", "offline", "post false"), run(postApis.getPost("a"), got));
        assertEquals(sent, asked.size());
    }
}
