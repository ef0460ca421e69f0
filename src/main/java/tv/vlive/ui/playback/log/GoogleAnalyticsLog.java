package tv.vlive.ui.playback.log;

import android.content.Context;
import android.text.TextUtils;

import com.naver.zentemex.player.ZenteMex;
import com.naver.vapp.model.v.common.VideoModel;
import com.navercorp.vlive.uisupport.base.RxLifecycle;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import tv.vlive.feature.playback.CaptionTextFormatter;
import tv.vlive.feature.playback.zentemex.PlayerSource;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.ui.playback.thumbnailseek.TimeBarScrubbingInfo;

/**
 * Sends playback analytics only between start() and stop(). The timeline decides which: PREVIEW,
 * LIVE and VOD start it, and any other value stops it.
 */
public class GoogleAnalyticsLog extends PlaybackLog {
    public static final Sender playSender = new Sender("PLAY");

    /**
     * Types handled since the last stop. The PLAY consumer skips a type found here, so at most one
     * play is reported per start/stop cycle.
     */
    private final Set<String> sentTypes = new HashSet<>();
    private final Map<String, Consumer<Log>> consumers = new HashMap<>();
    private boolean prepared;

    /**
     * Logs that the user left the player with back (PlaybackFragment.isPlaybackAllowed).
     */
    public static void logBack(Context context) {
        AnalyticsLogger.getInstance().logPlayerEvent("back");
    }

    public GoogleAnalyticsLog(Context context, RxLifecycle lifecycle) {
        super(context, lifecycle);
        // A play is sent only when no PLAY was handled yet, playback is prepared and a video is
        // set. With no reason given, live uses "play_live" and VOD uses the position in whole
        // seconds. For example, 83500 ms gives "play_83".
        consumers.put(playSender.type, log -> {
            VideoModel video = playbackContext.getVideo();
            if (!sentTypes.contains(log.type) && prepared && video != null) {
                String reason = log.reason;
                if (TextUtils.isEmpty(reason)) {
                    if (playbackContext.isLive()) {
                        reason = "play_live";
                    } else {
                        reason = "play_" + (playbackContext.playbackPosition.getValue().getPosition() / 1000L);
                    }
                }
                AnalyticsLogger.getInstance().sendPlay(reason, video);
            }
        });
    }

    @Override
    protected void onStarted() {
        // Set once per start, on the first prepared state. Until then the PLAY consumer sends
        // nothing.
        addStartDisposable(
                playbackContext.playerState
                        .filter(CaptionTextFormatter::isPrepared)
                        .take(1L)
                        .subscribe(state -> {
                            logger.verbose("onPrepared");
                            prepared = true;
                        })
        );
        // Only the first FINISHED after a start counts. It posts a PLAY log with reason "play_end"
        // and then stops.
        addStartDisposable(
                playbackContext.playerState
                        .filter(state -> state == ZenteMex.State.FINISHED)
                        .take(1L)
                        .subscribe(state -> {
                            playSender.sendWithReason(getContext(), "play_end");
                            stop();
                        })
        );
        addStartDisposables(
                playbackContext.actions(6).subscribe(action -> {
                    VideoModel video = playbackContext.getVideo();
                    TimeBarScrubbingInfo scrubbingInfo = playbackContext.scrubbingInfo.getValue();
                    // A seek is reported only when both the video and the scrubbing info are
                    // present.
                    if (video != null && scrubbingInfo != null) {
                        AnalyticsLogger.getInstance().sendSeek(video, scrubbingInfo.getSeekPercent());
                    }
                }),
                playbackContext.actions(4).subscribe(action -> {
                    VideoModel video = playbackContext.getVideo();
                    if (video != null) {
                        AnalyticsLogger.getInstance().sendLiveSeek(video);
                    }
                })
        );
    }

    @Override
    protected void onStopped() {
        // Reset so that the next start waits for a fresh prepared state and can report a play
        // again.
        prepared = false;
        sentTypes.clear();
    }

    @Override
    protected Observable<Log> logStream() {
        // Only log types that have a registered consumer get through.
        return super.logStream()
                .filter(log -> consumers.containsKey(log.type));
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // These subscriptions last from creation until destroy, unlike the start disposables,
        // which end at stop().
        addLifecycleDisposables(
                playbackContext.watchMode.subscribe(watchMode -> {
                    VideoModel video = playbackContext.getVideo();
                    if (video != null) {
                        if (watchMode) {
                            AnalyticsLogger.getInstance().sendWatchModeOn(video);
                        } else {
                            AnalyticsLogger.getInstance().sendWatchModeOff(video);
                        }
                    }
                }),
                playbackContext.maximized.subscribe(maximized -> {
                    VideoModel video = playbackContext.getVideo();
                    if (video != null) {
                        if (maximized) {
                            AnalyticsLogger.getInstance().sendMaximize(video);
                        } else {
                            AnalyticsLogger.getInstance().sendMinimize(video);
                        }
                    }
                })
        );
        addLifecycleDisposable(
                playbackContext.actions().subscribe(action -> {
                    // The type is checked here. Type 1 data is cast to PlayerSource, so a type 1
                    // action must carry one or the cast throws.
                    if (action.getType() == 1) {
                        VideoModel video = ((PlayerSource) action.getPayload()).getVideo();
                        if (video != null) {
                            AnalyticsLogger.getInstance().sendSourceChanged(video);
                        }
                    }
                })
        );
        addLifecycleDisposable(
                playbackContext.timeline.subscribe(timeline -> {
                    // start() and stop() ignore repeat calls, so the same timeline arriving twice
                    // does nothing extra.
                    switch (timeline) {
                        case PREVIEW:
                        case LIVE:
                        case VOD:
                            start();
                            break;
                        default:
                            stop();
                            break;
                    }
                })
        );
    }

    @Override
    protected void onLog(Log log) {
        Consumer<Log> consumer = consumers.get(log.type);
        if (consumer != null) {
            logger.info("send: " + log);
            try {
                // A throwing consumer is only printed, so the log subscription survives.
                consumer.accept(log);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The type is recorded even when the consumer sent nothing or threw. A PLAY seen
            // before prepared therefore blocks later plays until stop.
            sentTypes.add(log.type);
        }
    }

    @Override
    protected void onError(Throwable e) {
        // The base class calls stop() right after this, so the error log is posted while still
        // started.
        playSender.sendWithReason(getContext(), "play_error");
    }
}
