/*
 * The engine proxy reports PLAYING and, on stop, switches to IDLE and emits StateChanged
 * synchronously, as a real engine does. The interceptor always asks for a retry in 10 s, so after
 * an error the wrapper reports BUFFERING. The test then stops and seeks. It expects IDLE, and
 * expects the seek to reach the engine at once instead of waiting for the pending retry.
 */
package com.naver.zentemex.player;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What the error-recovery wrapper reports once the user stops a player that is being recovered. */
@RunWith(RobolectricTestRunner.class)
public class ErrorInterceptorPlayerTest {
    /**
     * Read by the proxy's getState; stop switches it to IDLE.
     */
    private Player.State engineState = Player.State.PLAYING;
    private final List<Long> seeks = new ArrayList<>();
    private Function1<PlayerEvent, Unit> inner;

    @Test
    public void stopDuringARetryReportsIdleAndSeeksAgainAtOnce() {
        Player engine = (Player) Proxy.newProxyInstance(Player.class.getClassLoader(), new Class<?>[]{Player.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "setPlayerEventListener": inner = (Function1<PlayerEvent, Unit>) args[0]; return null;
                        case "getState": return engineState;
                        case "seekTo": seeks.add((Long) args[0]); return null;
                        // The listener is called from inside stop, so the wrapper receives the
                        // IDLE event during its own stop call.
                        case "stop":
                            // a real engine goes IDLE and says so
                            engineState = Player.State.IDLE;
                            inner.invoke(new PlayerEvent.StateChanged(Player.State.IDLE));
                            return null;
                        default:
                            Class<?> type = method.getReturnType();
                            if (type == long.class) return 0L;
                            if (type == int.class) return 0;
                            if (type == float.class) return 0f;
                            if (type == boolean.class) return false;
                            return null;
                    }
                });
        // The interceptor ignores all of its arguments. No looper time passes in this test, so the
        // 10000 ms retry never runs.
        ErrorInterceptor retryLater = (e, retryCount, durationMs, p) ->
                ErrorInterceptor.Companion.retry(10_000L);
        ErrorInterceptorPlayer player = new ErrorInterceptorPlayer(engine, Collections.singletonList(retryLater));

        inner.invoke(new PlayerEvent.Error(new IOException("segment 503")));
        // While the retry is pending, the wrapper reports BUFFERING, not the engine's PLAYING.
        assertEquals(Player.State.BUFFERING, player.getState());

        player.stop();
        player.seekTo(5_000L);

        assertEquals(Player.State.IDLE, player.getState());
        // Only the user's seek to 5000 reached the engine.
        assertEquals(Collections.singletonList(5_000L), seeks);
    }
}
