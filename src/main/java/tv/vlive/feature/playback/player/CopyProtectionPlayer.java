package tv.vlive.feature.playback.player;

import androidx.annotation.NonNull;

import com.naver.media.nplayer.Debug;
import com.naver.media.nplayer.DecoratablePlayer;
import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.NPlayerException;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import tv.vlive.feature.playback.PlaybackApi;

class CopyProtectionPlayer extends DecoratablePlayer {

    private PlaybackApi api;

    private Disposable protectionCheck;

    CopyProtectionPlayer(@NonNull PlaybackApi api) {
        this(null, api);
    }

    CopyProtectionPlayer(NPlayer player, @NonNull PlaybackApi api) {
        super(player);
        this.api = api;
    }

    /** Starts or stops polling the copy protection check every 5 seconds. */
    private void setCopyProtection(boolean on) {
        // Repeated calls with the same value do nothing, so at most one polling subscription
        // exists.
        if (on) {
            if (protectionCheck != null) {
                return;
            }
            Debug.debug(tag, "copy protection: ON");

            // The first check runs 5 seconds after turning on, not at once. Any failed check ends
            // the stream and reports a player error; polling does not restart until it is turned
            // off and on again.
            protectionCheck = Observable.interval(5L, TimeUnit.SECONDS)
                    .flatMap(t -> api.checkSecurityBasic())
                    .doOnNext(result -> Debug.info(tag, "check copy protection!"))
                    .subscribe(result -> {}, e -> {
                        Debug.error(tag, "copy protection error: " + e);
                        getEventDispatcher().dispatchError(new NPlayerException(e));
                    });
        } else {
            if (protectionCheck == null) {
                return;
            }
            Debug.debug(tag, "copy protection: OFF");

            protectionCheck.dispose();
            protectionCheck = null;
        }
    }

    @Override
    public void onStateChanged(boolean playWhenReady, NPlayer.State state) {
        // Polling follows the state on every change. The call is not passed to super here.
        setCopyProtection(state.isReady());
    }

    @Override
    public void onReset() {
        setCopyProtection(false);
        super.onReset();
    }
}
