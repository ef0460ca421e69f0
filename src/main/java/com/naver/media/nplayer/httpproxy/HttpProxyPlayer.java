/*
 * Player decorator that plays a source through a local HTTP proxy. loadSource does not give the
 * source to the wrapped player. It starts an HttpProxyServer, and only when the server reports its
 * port is the rewritten loopback source passed to the parent's loadSource. A start failure goes to
 * the event dispatcher as an error. Reset stops the server, release ends its worker thread, and
 * the remaining methods pass interceptors, timeouts and a request handler to the server, which
 * uses them when it next starts.
 */
package com.naver.media.nplayer.httpproxy;

import androidx.annotation.NonNull;

import com.naver.media.nplayer.Debug;
import com.naver.media.nplayer.DecoratablePlayer;
import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.NPlayerException;
import com.naver.media.nplayer.source.Source;

import java.util.Arrays;
import java.util.List;

public class HttpProxyPlayer extends DecoratablePlayer {

    /**
     * One server per player, reused across sources; each start replaces the daemon for a new
     * source URI.
     */
    private HttpProxyServer server = new HttpProxyServer();

    public HttpProxyPlayer() {
        this(null);
    }

    public HttpProxyPlayer(NPlayer player) {
        super(player);
    }

    private void onProxyPrepared(Source proxy) {
        Debug.verbose(tag, "prepare... proxy=" + proxy);
        // Runs on the thread that built the server, through its main handler. If the same source
        // URI is already proxied, it runs directly inside loadSource instead.
        super.loadSource(proxy);
    }

    private void onProxyPrepareFailed(NPlayerException e) {
        Debug.warn(tag, "prepare... fail=" + e);
        getEventDispatcher().onError(e);
    }

    @Override
    public void loadSource(Source source) {
        Debug.verbose(tag, "prepare... " + source);
        server.start(source, this::onProxyPrepared, this::onProxyPrepareFailed);
    }

    @Override
    public void onReleased() {
        server.release();
    }

    @Override
    public void onReset() {
        server.stop();
    }

    // region HttpProxyServer delegation

    public void addRequestInterceptors(@NonNull List<Interceptor<HttpRequest>> interceptors) {
        server.addRequestInterceptors(interceptors);
    }

    @SafeVarargs
    final public void addRequestInterceptors(@NonNull Interceptor<HttpRequest>... interceptors) {
        addRequestInterceptors(Arrays.asList(interceptors));
    }

    public void addResponseInterceptors(@NonNull List<Interceptor<HttpResponse>> interceptors) {
        server.addResponseInterceptors(interceptors);
    }

    @SafeVarargs
    final public void addResponseInterceptors(@NonNull Interceptor<HttpResponse>... interceptors) {
        addResponseInterceptors(Arrays.asList(interceptors));
    }

    public void setConnectTimeout(long timeoutInMilliseconds) {
        server.setConnectTimeout(timeoutInMilliseconds);
    }

    public void setReadTimeout(long timeoutInMilliseconds) {
        server.setReadTimeout(timeoutInMilliseconds);
    }

    public void setRequestHandler(HttpRequestHandler requestHandler) {
        server.setRequestHandler(requestHandler);
    }

    public void setTimeouts(long connectTimeoutInMilliseconds, long readTimeoutInMilliseconds) {
        setConnectTimeout(connectTimeoutInMilliseconds);
        setReadTimeout(readTimeoutInMilliseconds);
    }

    // endregion
}
