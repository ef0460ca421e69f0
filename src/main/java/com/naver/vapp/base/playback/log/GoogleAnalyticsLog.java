package com.naver.vapp.base.playback.log;

import android.content.Context;
import android.text.TextUtils;

import com.naver.zentemex.player.ZenteMex;
import com.naver.vapp.shared.RxLifecycle;
import com.naver.vapp.shared.playback.model.IVideoModel;
import com.naver.vapp.shared.playback.zentemex.PlayerSource;
import com.naver.vapp.ui.playback.thumbnailseek.TimeBarScrubbingInfo;
import com.naver.vapp.ui.playback.PlaybackContext;
import com.naver.vapp.ui.v2playback.model.Timeline;

import app.core.shared.util.playback.PlaybackUtils;
import app.core.shared.log.analytics.tracker.AnalyticsTracker;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Forwards playback logs to AnalyticsTracker; only log types with an entry in consumers pass
 * observeLogs, and each type is sent at most once between start and stop.
 */
public class GoogleAnalyticsLog extends PlaybackLog {
    public static final Sender PLAY_SENDER = new Sender("PLAY");
    /**
     * Types already dispatched since the last resetState; sendLog skips a type found here, so a
     * second PLAY log in one session is dropped.
     */
    private final Set<String> sentTypes = new HashSet<>();
    private final Map<String, Consumer<Log>> consumers = new HashMap<>();
    private boolean playerPrepared;

    public GoogleAnalyticsLog(Context context, RxLifecycle lifecycle, PlaybackContext playbackContext) {
        super(context, lifecycle, playbackContext);
        // Registering a type here is what lets it through observeLogs and dispatchLog; an
        // unregistered type is silently ignored.
        consumers.put(PLAY_SENDER.type, log -> sendLog(log));
    }

    @Override
    public Observable<Log> observeLogs() {
        return super.observeLogs().filter(log -> {
            return isRegisteredLog(log);
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Created in onCreate, so these toggle and action subscriptions live until onDestroy,
        // across start and stop cycles.
        addCreateDisposables(playbackContext.playerToggle
                        .subscribe(this::sendPlayerToggle),
                playbackContext.modelToggle
                        .subscribe(this::sendModelToggle)
        );
        addCreateDisposable(playbackContext.actions()
                .subscribe(action -> {
                    if (action.getType() == 1) {
                        // Action type 1 carries a PlayerSource payload; a different payload type
                        // for this action would throw ClassCastException here.
                        IVideoModel videoModel = ((PlayerSource) action.getPayload()).getVideoModel();
                        if (videoModel != null) {
                            AnalyticsTracker.getInstance().sendPlayerSource(videoModel);
                        }
                    }
                })
        );
        // The timeline drives start and stop: VOD, LIVE and PREVIEW start logging, any other value
        // stops it and clears the sent state.
        addCreateDisposable(playbackContext.timeline
                .subscribe(this::onTimelineChanged)
        );
    }

    @Override
    public void onPlaybackError(Throwable e) {
        // Sent before the base class calls stop, while the start subscriptions still deliver the
        // log; after stop it would never reach dispatchLog.
        PLAY_SENDER.sendWithReason(getContext(), "play_error");
    }

    @Override
    public void dispatchLog(Log log) {
        Consumer<Log> consumer = consumers.get(log.type);
        if (consumer != null) {
            logger.debug("send: " + log);
            try {
                // A failing consumer is only printed, and the type is still marked as sent below,
                // so it is not retried in this session.
                consumer.accept(log);
            } catch (Exception e) {
                e.printStackTrace();
            }
            sentTypes.add(log.type);
        }
    }

    @Override
    public void subscribeEvents() {
        // take(1) keeps only the first prepared state per start; stop disposes these, so each
        // start waits afresh.
        addStartDisposable(playbackContext.playerState
                .filter(PlaybackUtils::isPrepared)
                .take(1)
                .subscribe(this::onPrepared));
        // Sends play_end, then stops; stop resets playerPrepared and sentTypes, so a later start
        // can send PLAY again.
        addStartDisposable(playbackContext.playerState
                .filter(state -> state == ZenteMex.State.FINISHED)
                .take(1)
                .subscribe(this::onPlayFinished));
        addStartDisposables(playbackContext.actionsOf(6)
                        .subscribe(this::onScrubLog),
                playbackContext.actionsOf(4)
                        .subscribe(this::onActionLog));
    }

    @Override
    public void resetState() {
        playerPrepared = false;
        sentTypes.clear();
    }

    private void onTimelineChanged(Timeline timeline) throws Exception {
        switch (timeline) {
            case VOD:
            case LIVE:
            case PREVIEW:
                start();
                break;
            default:
                stop();
        }
    }

    private void onPrepared(ZenteMex.State state) throws Exception {
        logger.info("onPrepared");
        playerPrepared = true;
    }

    private void onPlayFinished(ZenteMex.State state) throws Exception {
        PLAY_SENDER.sendWithReason(getContext(), "play_end");
        stop();
    }

    private void onScrubLog(PlaybackContext.Action action) throws Exception {
        IVideoModel videoModel = playbackContext.getVideoModel();
        TimeBarScrubbingInfo scrubbingInfo = playbackContext.scrubbingInfo.getValue();
        if (videoModel != null && scrubbingInfo != null) {
            AnalyticsTracker.getInstance().sendScrub(videoModel, scrubbingInfo.getSeekPosition());
        }
    }

    private void onActionLog(PlaybackContext.Action action) throws Exception {
        IVideoModel videoModel = playbackContext.getVideoModel();
        if (videoModel != null) {
            AnalyticsTracker.getInstance().sendAction(videoModel);
        }
    }

    private boolean isRegisteredLog(Log log) throws Exception {
        return consumers.containsKey(log.type);
    }

    private void sendLog(PlaybackLog.Log log) throws Exception {
        IVideoModel videoModel = playbackContext.getVideoModel();
        // A PLAY log sent before the player is prepared is dropped, not queued, and still marks
        // the type as sent in dispatchLog.
        if (!sentTypes.contains(log.type) && playerPrepared && videoModel != null) {
            String logType = log.reason;
            // With no reason, the label falls back to play_live for live, otherwise play_ plus
            // whole seconds, e.g. duration 95500 ms gives play_95.
            if (TextUtils.isEmpty(logType)) {
                if (playbackContext.isLive()) {
                    logType = "play_live";
                } else {
                    // playbackInfo is assumed to hold a value here; a missing value would throw,
                    // and dispatchLog would swallow it.
                    logType = "play_"
                            + playbackContext.playbackInfo
                            .getValue().getDuration() / 1000;
                }
            }
            AnalyticsTracker.getInstance().sendPlay(logType, videoModel);
        }
    }

    private void sendPlayerToggle(Boolean value) throws Exception {
        IVideoModel videoModel = playbackContext.getVideoModel();
        if (videoModel != null) {
            if (value) {
                AnalyticsTracker.getInstance().sendPlayerToggleOn(videoModel);
            } else {
                AnalyticsTracker.getInstance().sendPlayerToggleOff(videoModel);
            }
        }
    }

    private void sendModelToggle(Boolean value) throws Exception {
        IVideoModel videoModel = playbackContext.getVideoModel();
        if (videoModel != null) {
            if (value) {
                AnalyticsTracker.getInstance().sendModelToggleOn(videoModel);
            } else {
                AnalyticsTracker.getInstance().sendModelToggleOff(videoModel);
            }
        }
    }
}
