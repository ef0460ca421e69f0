package app.player.event;

import android.os.Bundle;

import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.NPlayerException;

/**
 * Every method has an empty body, so no listener is ever called and the arguments are ignored.
 */
public final class NPlayerEventDispatcher {
    public static void notifyPrepared(NPlayer.EventListener eventListener) {
    }

    public static void notifyError(NPlayer.EventListener eventListener, NPlayerException exception) {
    }

    public static void notifyInfo(
            NPlayer.EventListener eventListener,
            int infoType,
            Bundle bundle) {
    }

    public static void notifyCustomEvent(
            NPlayer.EventListener eventListener,
            String s,
            Bundle bundle) {
    }

    public static void notifyStateChanged(
            NPlayer.EventListener eventListener,
            boolean playWhenReady,
            NPlayer.State state) {
    }

    public static void notifyStop(NPlayer.EventListener eventListener) {
    }

    public static void notifyComplete(NPlayer.EventListener eventListener) {
    }

    public static void notifyVideoSizeChanged(
            NPlayer.EventListener eventListener,
            int width,
            int height,
            float reason) {
    }
}
