/*
 * Wraps a proxy engine in a ClippingPlayer whose clip starts at 10000 ms and records every seekTo
 * that reaches the engine. Timeline events are fed through the listener the wrapper installs on
 * the engine. A seek made before any timeline is known must be applied at the first
 * TimelineChanged, shifted by the clip start. Later timeline changes must not cause any further
 * seeks.
 */
package com.naver.zentemex.player;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import com.naver.zentemex.Clip;
import com.naver.zentemex.MediaStream;
import com.naver.zentemex.player.quality.Track;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Where a clip that starts 10 s into its source plays from. */
@RunWith(RobolectricTestRunner.class)
public class ClippingPlayerTest {
    /**
     * Seek positions as the engine receives them, in source time.
     */
    private final List<Long> seeks = new ArrayList<>();
    /**
     * Captured when the wrapper calls setPlayerEventListener on the engine. The test invokes it to
     * simulate engine events.
     */
    private Function1<PlayerEvent, Unit> inner;

    @Test
    public void laterTimelineUpdatesDoNotJumpBackToTheClipStart() throws Exception {
        Player engine = (Player) Proxy.newProxyInstance(Player.class.getClassLoader(), new Class<?>[]{Player.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "setPlayerEventListener": inner = (Function1<PlayerEvent, Unit>) args[0]; return null;
                        case "seekTo": seeks.add((Long) args[0]); return null;
                        case "getState": return Player.State.IDLE;
                        default:
                            // Primitive return types need a non-null value, because returning null
                            // for them from a proxy handler throws NullPointerException when
                            // unboxed.
                            Class<?> type = method.getReturnType();
                            if (type == long.class) return 0L;
                            if (type == int.class) return 0;
                            if (type == float.class) return 0f;
                            if (type == boolean.class) return false;
                            return null;
                    }
                });
        Player.Factory engines = new Player.Factory() {
            @Override
            public Player createPlayer() {
                return engine;
            }

            @Override
            public Player createPlayerForSource(MediaStreamSource mediaStreamSource) {
                return engine;
            }
        };
        Player player = new ClippingPlayer.Factory(engines, new Clip(10_000L), 0L).getPrimaryPlayer();
        MediaStreamSource source = (MediaStreamSource) Proxy.newProxyInstance(MediaStreamSource.class.getClassLoader(),
                new Class<?>[]{MediaStreamSource.class}, (proxy, method, args) -> null);
        MediaStream stream = new MediaStream(Uri.parse("https://vod.test/720.m3u8"),
                new Track("v720", 1000, "", 0, false, null, null, null), false, null);

        player.prepare(source, new PlaybackParams(), true);
        // 2000 ms is in clip time.
        player.seekTo(2_000L); // before the timeline is known
        inner.invoke(new PlayerEvent.TimelineChanged(stream, null));
        inner.invoke(new PlayerEvent.TimelineChanged(stream, null)); // e.g. a refreshed playlist

        // Exactly two seeks reach the engine. The first is the clip start, 10000. The second is
        // 12000, the pending 2000 plus the 10000 offset. The second TimelineChanged adds none.
        assertEquals(Arrays.asList(10_000L, 12_000L), seeks);
    }
}
