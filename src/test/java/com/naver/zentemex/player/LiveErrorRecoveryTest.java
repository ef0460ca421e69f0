/*
 * Wraps an engine proxy in an ErrorInterceptorPlayer whose interceptors come from
 * DefaultPlaybackSession for live or VOD Media. Source errors are fed in through the engine
 * listener the wrapper captures. Advancing the main looper clock lets delayed restarts run. The
 * engine records dispatched actions, and the outer listener records what the app would receive, so
 * errorShown tells whether an error got through. The installer runs before each test, and the
 * configuration is cleared after it.
 */
package com.naver.zentemex.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.naver.android.exoplayer2.source.hls.playlist.LiveHlsPlaylistTracker;
import com.naver.zentemex.DefaultPlaybackSession;
import com.naver.zentemex.Media;
import com.naver.zentemex.ZenteMexInstaller;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** What the player does with a playback error under the session's error policy: recover live streams, surface VOD errors. */
@RunWith(RobolectricTestRunner.class)
public class LiveErrorRecoveryTest {
    /**
     * Actions dispatched to the engine. Restart actions carry RestartParams as user data.
     */
    private final List<Action> actions = new ArrayList<>();
    private final List<PlayerEvent> events = new ArrayList<>();
    /**
     * The listener the wrapper installed on the engine, which fail() invokes.
     */
    private Function1<PlayerEvent, Unit> inner;

    @Before
    public void installPlayer() {
        // installed by its content provider, as at app start
        Robolectric.setupContentProvider(ZenteMexInstaller.class);
    }

    @After
    public void uninstallPlayer() {
        ZenteMex.Companion.setInstalledConfiguration(null);
    }

    /** The app's session policy around an engine that is playing live at 42 s. */
    private ErrorInterceptorPlayer player(boolean live) {
        // The engine always reports PLAYING at position 42000 ms. Primitive getters return zero or
        // false, because a null would fail to unbox.
        Player engine = (Player) Proxy.newProxyInstance(Player.class.getClassLoader(), new Class<?>[]{Player.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "setPlayerEventListener": inner = (Function1<PlayerEvent, Unit>) args[0]; return null;
                        case "dispatchAction": actions.add((Action) args[0]); return null;
                        case "getState": return Player.State.PLAYING;
                        case "getCurrentPosition": return 42_000L;
                        default:
                            Class<?> type = method.getReturnType();
                            if (type == long.class) return 0L;
                            if (type == int.class) return 0;
                            if (type == float.class) return 0f;
                            if (type == boolean.class) return false;
                            return null;
                    }
                });
        Media media = new Media.MediaBuilder().setLive(live).build();
        // The live flag is the only thing that differs between the live and VOD policies.
        ErrorInterceptorPlayer player = new ErrorInterceptorPlayer(engine, new DefaultPlaybackSession().createErrorInterceptors(media));
        player.setPlayerEventListener(event -> {
            events.add(event);
            return Unit.INSTANCE;
        });
        return player;
    }

    private void fail(IOException sourceError) {
        // The IOException is wrapped as a source ExoPlaybackException before being sent.
        inner.invoke(new PlayerEvent.Error(ExoPlaybackException.createForSource(sourceError)));
    }

    private boolean errorShown() {
        for (PlayerEvent event : events) if (event instanceof PlayerEvent.Error) return true;
        return false;
    }

    private void advance(long ms) {
        // Advances the Robolectric main looper clock and runs the tasks due by then. advance(0)
        // runs only tasks that are already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void liveBehindItsWindowIsRestoredAtOnceWithoutShowingAnError() {
        ErrorInterceptorPlayer player = player(true);
        // A behind-window error on a live stream restarts the source at the current 42000 ms once
        // zero ms have been idled. No error is shown, and the state is BUFFERING.
        fail(new BehindLiveWindowException());
        advance(0);

        assertFalse(errorShown());
        assertEquals(Player.State.BUFFERING, player.getState());
        assertEquals(Action.SOURCE_RESTART, actions.get(0).getName());
        assertEquals(42_000L, ((RestartParams) actions.get(0).getUserData()).getPositionMs());
    }

    @Test
    public void liveSourceErrorsRestartAfterASecondUntil15SecondsOfErrors() {
        player(true);
        fail(new IOException("segment 503"));
        // At 999 ms there is no restart yet. One more millisecond triggers a restart at position
        // 0.
        advance(999);
        assertTrue(actions.isEmpty());
        advance(1);
        assertEquals(0L, ((RestartParams) actions.get(0).getUserData()).getPositionMs());
        assertFalse(errorShown());

        // 999 + 1 + 14000 = 15000 ms after the first error. A new error at that point is shown,
        // and no second restart is dispatched.
        advance(14_000);
        fail(new IOException("segment 503"));
        assertTrue(errorShown());
        assertEquals(1, actions.size());
    }

    @Test
    public void stuckLivePlaylistRestartsAfterThreeSecondsAndSaysWhy() {
        player(true);
        // A playlist refresh failure triggers a restart after 3000 ms rather than 1000 ms. The
        // restart's extras carry ASSERT_PLAYLIST_STUCK = true.
        fail(new LiveHlsPlaylistTracker.PlaylistRefreshException(Uri.parse("https://live.test/chunklist.m3u8"), true));
        advance(2_999);
        assertTrue(actions.isEmpty());
        advance(1);

        RestartParams restart = (RestartParams) actions.get(0).getUserData();
        assertEquals(0L, restart.getPositionMs());
        assertEquals(Boolean.TRUE, restart.getExtras().get(Action.ASSERT_PLAYLIST_STUCK));
    }

    @Test
    public void vodErrorsAreShownAtOnce() {
        player(false);
        fail(new IOException("segment 503"));
        // For VOD, 5 s pass with no restart, and the error is passed straight to the app.
        advance(5_000);

        assertTrue(errorShown());
        assertTrue(actions.isEmpty());
    }
}
