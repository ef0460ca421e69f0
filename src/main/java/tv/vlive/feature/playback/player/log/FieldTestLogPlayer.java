package tv.vlive.feature.playback.player.log;

import android.content.Context;
import android.os.Bundle;

import com.naver.media.nplayer.DecoratablePlayer;
import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.NPlayerException;
import com.naver.media.nplayer.TrackInfo;
import com.naver.media.nplayer.source.PlaybackParams;
import com.naver.media.nplayer.source.Protocol;
import com.naver.media.nplayer.source.Source;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v.common.VideoModelKt;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;

import java.util.concurrent.TimeUnit;

import tv.vlive.feature.playback.source.PlaybackSource;
import tv.vlive.util.Logger;

/**
 * Wraps a player and records a field-test log for each PlaybackSource, flushing it every 5 seconds
 * of active playback once enough has been played, and once more on reset.
 */
public class FieldTestLogPlayer extends DecoratablePlayer {
    private static final Logger log = Logger.create(FieldTestLogPlayer.class);
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final Context context;
    private FieldTestLogInfo logInfo;
    private PlaybackSource playbackSource;
    private VideoModel videoModel;

    public FieldTestLogPlayer(Context context, NPlayer player) {
        super(player);
        this.context = context;
    }

    @Override
    public void onReset() {
        log.verbose("reset...");
        // Subscriptions are disposed before the final send so a pending interval tick cannot flush
        // or replace logInfo while it is being cleared.
        disposables.clear();
        if (logInfo != null) {
            logInfo.sendLog();
            logInfo = null;
        }
    }

    @Override
    public boolean onFirstFrameRendered() {
        if (logInfo != null) {
            logInfo.onFirstFrameDrown();
        }
        // Returns false so the first-frame event still passes on to other handlers; this player
        // only observes it.
        return false;
    }

    @Override
    public void loadSource(Source source) {
        if (source instanceof PlaybackSource) {
            playbackSource = (PlaybackSource) source;
            videoModel = playbackSource.getObject(VideoModel.class);
            // Only sources carrying a VideoModel are logged; any other source leaves the previous
            // logInfo untouched.
            if (playbackSource != null && videoModel != null) {
                prepareLogInfo();
            }
        }
        super.loadSource(source);
    }

    @Override
    public boolean onInfo(int what, Bundle bundle) {
        if (logInfo == null) {
            return super.onInfo(what, bundle);
        }
        // Quality is recorded only for low-latency DASH; for other protocols it keeps the value
        // set by FieldTestLogInfo.
        if (what == 2) {
            if (isUllDash()) {
                // quality of the video track of a low-latency DASH stream
                TrackInfo trackInfo = getTrackInfo(1);
                if (trackInfo != null) {
                    String q = "FIXED";
                    if (trackInfo.hasSubTracks()) {
                        PlaybackParams playbackParams = playbackSource.getPlaybackParams();
                        // A live stream whose playlist tracking fraction is below the default 1 is
                        // marked ABR-BUSY, taking precedence over the adaptive policy.
                        if (videoModel != null && VideoModelKt.isLive(videoModel) && playbackSource.getFloatExtra("source.playlist_tracking_fraction", 1f) < 1f) {
                            q = "ABR-BUSY";
                        } else {
                            q = playbackParams.getAdaptivePolicy() == 1 ? "ABR" : "ABR-BUFFER";
                        }
                    }
                    logInfo.quality = q;
                }
            }
        } else if (what == 12) {
            if (bundle != null) {
                // The class loader must be set before getParcelable, or the TrackInfo parcel
                // cannot be unmarshalled.
                bundle.setClassLoader(TrackInfo.class.getClassLoader());
                TrackInfo trackInfo = bundle.getParcelable("trackInfo");
                if (trackInfo != null && trackInfo.getType() == 1) {
                    logInfo.onVideoBitrateChanged(trackInfo.getBitrate());
                }
            }
        } else if (what == 13) {
            if (bundle != null) {
                long bandwidth = bundle.getLong("bandwidthBps", 0);
                // Zero or negative values, including a missing key, are ignored so they never
                // reach the bandwidth average.
                if (bandwidth > 0L) {
                    logInfo.onBandwidthUpdate(bandwidth);
                }
            }
        }

        return super.onInfo(what, bundle);
    }

    @Override
    public void onStateChanged(boolean playWhenReady, NPlayer.State state) {
        if (logInfo == null) {
            return;
        }
        logInfo.onPlayerStateChanged(state);
    }

    @Override
    public boolean onVideoSizeChanged(int width, int height, float pixelWidthHeightRatio) {
        if (logInfo != null) {
            logInfo.onVideoSizeChanged(width, height);
        }
        return false;
    }

    @Override
    public boolean onCustomEvent(String action, Bundle bundle) {
        if ("com.naver.media.nplayer.ACTION_FAILOVER".equals(action)) {
            log.debug("error: " + (bundle != null ? new NPlayerException(bundle).toString() : "Unknown"));
            if (logInfo != null) {
                logInfo.onError();
            }
        }
        return super.onCustomEvent(action, bundle);
    }

    private void prepareLogInfo() {
        log.verbose("prepareLogInfo...");
        // Any log still held from the previous source is sent first; a failure while sending is
        // dropped so the new log is still created.
        if (logInfo != null) {
            try {
                logInfo.sendLog();
                logInfo = null;
            } catch (Exception e) {
            }
        }
        logInfo = new FieldTestLogInfo(context);
        fillLogInfo(playbackSource, videoModel);
    }

    private void fillLogInfo(PlaybackSource source, VideoModel videoModel) {
        // Log fields are filled only after the network state observable emits, so the periodic
        // check starts from inside that callback.
        disposables.add(logInfo.getNetworkStateObservable(context).subscribe(state -> {
            String proto = source.getProtocol() == Protocol.HLS ? "HLS" : source.getProtocol() == Protocol.DASH ? "DASH" : "HTTP";
            if (source.hasFlags(8)) {
                proto += "+ULL";
            }
            logInfo.videoSeq = videoModel.getVideoSeq();
            logInfo.videoTitle = videoModel.getTitle();
            logInfo.protocol = proto;
            logInfo.type = VideoModelKt.isLive(videoModel) ? "Live" : "Vod";
            logInfo.setUrl(source.getUri());
            logInfo.paid = VideoModelKt.isPaidVideo(videoModel);
            logInfo.special = videoModel.getSpecialLiveYn();
            // Each network state emission schedules another interval, so several checks can run at
            // once until the next reset.
            scheduleLogCheck();
        }, Functions.emptyConsumer()));
    }

    private void scheduleLogCheck() {
        log.verbose("checkSendLog...");
        disposables.add(Observable.interval(5, TimeUnit.SECONDS)
                .observeOn(RxSchedulers.mainThreadScheduler())
                .filter(i -> getPlaybackState().isPlaying() && getPlayWhenReady())
                .subscribe(i -> flushLogInfo(), Functions.emptyConsumer()));
    }

    private void flushLogInfo() {
        if (logInfo == null) {
            return;
        }
        if (logInfo.isPlaybackLongEnough()) {
            logInfo.sendLog();
            // The new info is built from the one just sent, so logging continues in a fresh record
            // without a gap.
            logInfo = new FieldTestLogInfo(logInfo);
        }
    }

    private boolean isUllDash() {
        return playbackSource != null &&
                playbackSource.getProtocol() == Protocol.DASH &&
                playbackSource.hasFlags(8);
    }

}
