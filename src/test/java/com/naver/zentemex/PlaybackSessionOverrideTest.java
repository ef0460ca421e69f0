package com.naver.zentemex;

import static org.junit.Assert.assertEquals;

import com.naver.zentemex.player.ZenteMex;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class PlaybackSessionOverrideTest {

    /** The source loads after attach returns; the player's session then must still run the override's hooks. */
    @Test
    public void overrideHooksApplyAfterAsynchronousLoad() {
        Object[] session = {Proxy.newProxyInstance(PlaybackSession.class.getClassLoader(),
                new Class<?>[]{PlaybackSession.class}, (proxy, method, args) -> null)};
        ZenteMex player = (ZenteMex) Proxy.newProxyInstance(ZenteMex.class.getClassLoader(),
                new Class<?>[]{ZenteMex.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getSession": return session[0];
                        case "setSession": session[0] = args[0]; return null;
                        default: return null; // loadSourceDefault only starts the load
                    }
                });
        List<ZenteMex> stopped = new ArrayList<>();

        new PlaybackSessionOverride(Source.EMPTY, player)
                .withOnStopAction(p -> { stopped.add(p); return Unit.INSTANCE; })
                .attach();
        // the load completes, the media plays and the player is released
        ((PlaybackSession) session[0]).onPlayerReleased(player);

        assertEquals(1, stopped.size());
    }
}
