package app.player.vr;

import com.naver.media.nplayer.NPlayer;

/**
 * Setting and getting both use the same action name. The presence of an argument is what tells
 * them apart.
 */
public final class NPlayerVrActions {

    public static void setDisplayMode(NPlayer player, int displayMode) {
        NPlayerActions.invoke(player, "nplayerx.vr.ACTION_DISPLAY_MODE", displayMode);
    }

    /**
     * Returns 0 when there is no player or the result is not a Number.
     */
    public static int getDisplayMode(NPlayer player) {
        Object displayMode = NPlayerActions.invoke(player, "nplayerx.vr.ACTION_DISPLAY_MODE");
        return displayMode instanceof Number ? ((Number) displayMode).intValue() : 0;
    }

}
