package app.player.vr;

import com.naver.media.nplayer.NPlayer;

/**
 * Returns null instead of throwing when no player is given.
 */
public final class NPlayerActions {
    public static Object invoke(
            NPlayer player,
            String actionName,
            Object... args) {
        if (player == null) return null;

        return player.invoke(actionName, args);
    }
}
