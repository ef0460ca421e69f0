package tv.vlive.feature.playback.player.log;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.naver.media.nplayer.DecoratablePlayer;
import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.TrackInfo;
import com.naver.media.nplayer.source.Protocol;
import com.naver.media.nplayer.source.Source;
import com.naver.vapp.downloader.PaidLogManager;
import com.naver.vapp.model.v.common.VideoModel;

import io.reactivex.disposables.CompositeDisposable;

import tv.vlive.feature.playback.PlaybackError;
import tv.vlive.feature.playback.player.VLivePlayer;
import tv.vlive.feature.playback.zentemex.error.AccessDeniedException;
import tv.vlive.feature.playback.source.PlaybackSource;
import tv.vlive.util.Logger;

/**
 * Sends paid-content play, finish and error logs. Logging is on only for loggable, secure or DRM
 * VOD or live sources, and each send call happens at most once per source.
 */
public class PaidLogPlayer extends DecoratablePlayer {
    private static final Logger log = Logger.create(PaidLogPlayer.class);
    private static final String logPrefix = PaidLogPlayer.class.getCanonicalName() + '.';
    public static final String ACTION_ERROR = logPrefix + "ACTION_ERROR";
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final Context context;
    private PlaybackSource playbackSource;
    private VideoModel videoModel;

    private boolean logging;
    private boolean playSent;
    private boolean finishSent;
    private long playedMillis;
    private long playingSince;
    private long bandwidth;

    public PaidLogPlayer(Context context, NPlayer player) {
        super(player);
        this.context = context;
    }

    @Override
    public Object invoke(String action, Object... params) {
        // Handles only the error action with exactly one PlaybackError argument; every other call
        // passes on to the wrapped player.
        if (ACTION_ERROR.equals(action) && params.length == 1 &&
                params[0] instanceof PlaybackError) {
            PlaybackError error = (PlaybackError) params[0];
            Throwable cause = error.getCause();
            if (cause == null) {
                cause = error;
            }

            switch (error.reason) {
                case NO_RIGHTS:
                    if (cause instanceof AccessDeniedException) {
                        AccessDeniedException access = (AccessDeniedException) cause;
                        // For access denied with code 1 and a message, the play log is sent first,
                        // using that message as the reason, and then the error log.
                        if (access.code == 1 && !TextUtils.isEmpty(access.getMessage())) {
                            sendPlay(access.getMessage());
                        }
                    }
                    // Each error path clears logging, so no later play or finish log is sent for
                    // this source.
                    sendError(Log.getStackTraceString(cause));
                    break;
                case ROOT_DETECTED:
                case RECORDING_DETECTED:
                    sendSecurityError(cause.getMessage());
                    break;
                default:
                    sendError(Log.getStackTraceString(cause));
            }
            return null;
        }
        return super.invoke(action, params);
    }

    @Override
    public void onStateChanged(boolean playWhenReady, NPlayer.State state) {
        if (!logging || playbackSource == null) {
            return;
        }

        if (playWhenReady && state == NPlayer.State.READY) {
            playingSince = System.currentTimeMillis();
        } else {
            // Time is added only if a playing interval was open. playingSince is not cleared here,
            // so a later transition can count the same interval again.
            if (playingSince > 0) {
                playedMillis += (System.currentTimeMillis() - playingSince);
            } else {
                playingSince = 0L;
            }
        }

        // Sent only if the play log went out and no finish has been sent yet.
        if (state == NPlayer.State.ENDED) {
            sendFinish(playbackSource.isLive() ? "LIVE_ENDED" : "VOD_ENDED");
        }
    }

    @Override
    public void onEnterReady() {
        sendPlay(null);
    }

    @Override
    public void loadSource(Source source) {
        if (source instanceof PlaybackSource) {
            playbackSource = (PlaybackSource) source;
            videoModel = playbackSource.getObject(VideoModel.class);
            if (playbackSource != null && videoModel != null &&
                    playbackSource.isLoggable() &&
                    (playbackSource.isVod() || playbackSource.isLive()) &&
                    (playbackSource.isSecure() || playbackSource.getDrmKey() != null)) {
                log.info("init...");
                logging = true;
            }
        }
        super.loadSource(source);
    }

    @Override
    public void onReset() {
        log.verbose("reset...");
        // Must run before logging is cleared, because sendFinish returns without sending once
        // logging is false.
        sendFinish("USER_ACTION");
        disposables.clear();
        bandwidth = 0L;
        logging = false;
        playSent = false;
        finishSent = false;
        playedMillis = 0L;
        playingSince = 0L;
    }

    @Override
    public boolean onInfo(int what, Bundle bundle) {
        if (bundle != null && what == 13) {
            // The latest reported bandwidth overwrites the previous one, and a missing key sets it
            // to 0.
            bandwidth = bundle.getLong("bandwidthBps", 0);
        }
        return super.onInfo(what, bundle);
    }

    private void sendError(String reason) {
        if (!logging) {
            return;
        }
        logging = false;
        log.verbose("sendError... reason=" + reason);
        PaidLogManager.INSTANCE.logPlayError(
                videoModel.getProductId(), videoModel.getVideoSeq(),
                getBitrateString(playbackSource),
                playbackSource.getUri().toString(), reason);
    }

    private void sendSecurityError(String reason) {
        if (!logging) {
            return;
        }
        logging = false;
        log.verbose("sendSecurityError... reason=" + reason);
        PaidLogManager.INSTANCE.logPlayError(
                videoModel.getProductId(), videoModel.getVideoSeq(),
                "PRE_LOAD_VALUE",
                playbackSource.getUri().toString(),
                "[PAID_SECURITY]" + reason
        );
    }

    private void sendFinish(String reason) {
        if (!logging || !playSent || finishSent) {
            return;
        }

        // Cleared before sending, so a finish reported by both ENDED and reset produces only one
        // log.
        logging = false;
        long playingTime = playedMillis;
        if (playingSince > 0L) {
            playingTime += (System.currentTimeMillis() - playingSince);
        }
        log.verbose("sendFinish... reason=" + reason + ", playingTime=" + playingTime / 1000.0);
        PaidLogManager.INSTANCE.logFinishPlay(
                videoModel.getProductId(), videoModel.getVideoSeq(),
                getBitrateString(playbackSource),
                playbackSource.getUri().toString(),
                getCurrentPosition() / 1000.0f,
                reason
        );
        finishSent = true;
    }

    private void sendPlay(String reason) {
        if (!logging) {
            return;
        }

        log.verbose("sendPlay... reason=" + reason +
                (playSent ? ", already sent!" : ""));

        // The play log is sent at most once; later calls, including the start-playback callback,
        // only log the repeat.
        if (playSent) {
            return;
        }

        Uri uri = playbackSource.getUri();
        if (Protocol.guess(uri) == Protocol.FILE) {
            PaidLogManager.INSTANCE.logPlayFile(
                    videoModel.getProductId(), videoModel.getVideoSeq(),
                    getBitrateString(playbackSource),
                    uri.toString()
            );
        } else {
            if (reason == null) {
                // With no explicit reason, a failover reason stored on the source is used; it may
                // stay null.
                reason = playbackSource.getStringExtra(VLivePlayer.EXTRAS_FAILOVER_REASON, null);
            }
            PaidLogManager.INSTANCE.logPlayStreaming(
                    videoModel.getProductId(), videoModel.getVideoSeq(),
                    uri.toString(),
                    reason
            );
        }
        playSent = true;
    }

    private int resolveBitrate(PlaybackSource source) {
        TrackInfo trackInfo = getTrackInfo(1);
        // Returns -1 for an adaptive video track, because no single bitrate applies.
        if (trackInfo != null && trackInfo.hasSubTracks()) {
            return -1;
        }

        long bitrate = bandwidth;
        // With no measured bandwidth, the preferred bitrate from the playback params is used; if
        // that is not positive either, the result is -1.
        if (bitrate == 0L) {
            bitrate = source.getPlaybackParams().getPreferredBitrate();
        }
        return (int) (bitrate > 0L ? bitrate : -1L);
    }

    private String getBitrateString(PlaybackSource source) {
        int bitrate = resolveBitrate(source);
        // A zero bitrate is reported as -1, matching the other cases where no bitrate is known.
        if (bitrate == 0)
            bitrate = -1;
        return String.valueOf(bitrate);
    }
}
