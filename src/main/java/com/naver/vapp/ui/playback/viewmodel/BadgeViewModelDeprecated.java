package com.naver.vapp.ui.playback.viewmodel;

import android.app.Activity;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.naver.vapp.shared.V;
import com.naver.vapp.shared.RxLifecycle;
import com.naver.vapp.shared.playback.model.IVideoModel;
import com.naver.vapp.shared.rx.RxSchedulers;
import com.naver.vapp.shared.util.Logger;
import com.naver.vapp.ui.playback.PlaybackContext;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

/**
 * Drives a playback badge's type and visibility; maxMode selects the full rule set, otherwise the
 * reduced min rules apply.
 */
public final class BadgeViewModelDeprecated extends BaseViewModel {
    public final Logger logger;
    public final boolean maxMode;

    private static final int BADGE_TYPE_NONE = 0;
    private static final int BADGE_TYPE_LIVE = 1;
    private static final int BADGE_TYPE_NEXT = 2;
    private static final int BADGE_TYPE_REPLAY = 3;
    /**
     * Badge type values are exposed through badgeType, so bound views rely on these exact numbers.
     */
    private static final int BADGE_TYPE_10SEC_LIVE = 4;

    public final ObservableBoolean visible = new ObservableBoolean(false);
    public final ObservableInt badgeType = new ObservableInt(BADGE_TYPE_NONE);

    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * True from the moment a delayed subscription is scheduled until cancelUpdates runs; it stops
     * duplicate timers and duplicate subscriptions.
     */
    public boolean scheduled;

    public BadgeViewModelDeprecated(Activity activity, RxLifecycle lifecycle, boolean maxMode) {
        super(activity, lifecycle);
        logger = Logger.forClass(BadgeViewModelDeprecated.class).setPrefix(maxMode ? "MAX: " : "MIN: ");
        logger.unmute();

        this.maxMode = maxMode;
        addDisposables(disposables);

        // LIVE, VOD, COMING_SOON and PREVIEW start badge updates; any other timeline tears them
        // down and hides the badge.
        addDisposables(playbackContext.timeline.subscribe(timeline -> {
            switch (timeline) {
                case LIVE:
                case VOD:
                case COMING_SOON:
                case PREVIEW:
                    scheduleUpdate();
                    break;

                default:
                    cancelUpdates();
                    break;
            }
        }));
    }

    /**
     * Every source that can change the badge recomputes it; max mode also listens to visibility,
     * mode and overlay UI changes that the min rules ignore.
     */
    private void subscribeUpdates() {
        if (maxMode) {
            disposables.addAll(
                    playbackContext.timeline.subscribe(timeline -> refreshBadge()),
                    playbackContext.video.subscribe(model -> refreshBadge()),

                    playbackContext.overlayViewVisible.subscribe(event -> refreshBadge()),
                    playbackContext.maximized.subscribe(integer -> refreshBadge()),
                    playbackContext.overlayVisible.subscribe(event -> refreshBadge()),
                    playbackContext.latency.subscribe(latency -> refreshBadge()),
                    playbackContext.observeUiComponents(PlaybackContext.UiComponent.CARDBOARD_OVERLAY,
                            PlaybackContext.UiComponent.MOMENT_PICK)
                            .subscribe(event -> refreshBadge()));
        } else {
            disposables.addAll(playbackContext.timeline.subscribe(timeline -> refreshBadgeMin()),
                    playbackContext.video.subscribe(model -> refreshBadgeMin()),
                    playbackContext.latency.subscribe(latency -> refreshBadgeMin()),
                    playbackContext.overlayVisible.subscribe(event -> refreshBadgeMin()));
        }
    }

    /**
     * Subscriptions begin 250 ms later on the main thread; repeat calls while scheduled are
     * ignored, so only one set of subscriptions exists.
     */
    private void scheduleUpdate() {
        if(scheduled) {
            return;
        }
        scheduled = true;
        disposables.add(
            Observable.timer(250L, TimeUnit.MILLISECONDS)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(tick -> subscribeUpdates())
        );
    }

    /**
     * Disposes the timer and every update subscription, then resets the badge to none and hidden
     * so no stale badge stays on screen.
     */
    private void cancelUpdates() {
        if(!scheduled) {
            return;
        }
        scheduled = false;
        disposables.clear();
        badgeType.set(BADGE_TYPE_NONE);
        visible.set(false);
    }

    /**
     * Max-mode rules: LIVE shows when allowed and not blocked; VOD only for replays and
     * COMING_SOON only for live models, both also honouring the VOD-hidden flag. PREVIEW leaves
     * the badge hidden.
     */
    private void refreshBadge() {
        boolean visible = false;
        int badgeType = BADGE_TYPE_NONE;
        IVideoModel videoModel = playbackContext.getVideoModel();
        if (videoModel != null) {
            switch (playbackContext.timeline.getValue()) {
                case LIVE: {
                    visible = canShowBadge() && !isBadgeBlocked();
                    // The low-latency badge needs both player support for the model and a current
                    // latency state that reports low latency.
                    if (V.Config.supportsLowLatency && playbackContext.latency.getValue().isLowLatency()) {
                        badgeType = BADGE_TYPE_10SEC_LIVE;
                    } else {
                        badgeType = BADGE_TYPE_LIVE;
                    }
                    break;
                }
                case VOD: {
                    if (videoModel.isReplay()) {
                        visible = !isBadgeHiddenForVod() && canShowBadge() && !isBadgeBlocked();
                        badgeType = BADGE_TYPE_REPLAY;
                    }
                    break;
                }
                case COMING_SOON: {
                    if (videoModel.isLive()) {
                        visible = !isBadgeHiddenForVod() && canShowBadge() && !isBadgeBlocked();
                        badgeType = BADGE_TYPE_NEXT;
                    }
                    break;
                }
            }
        }

        // A cardboard overlay or moment pick on screen hides the badge whatever the timeline says.
        if (playbackContext.isUiComponentVisible(PlaybackContext.UiComponent.CARDBOARD_OVERLAY)
                || playbackContext.isUiComponentVisible(PlaybackContext.UiComponent.MOMENT_PICK)) {
            visible = false;
        }

        logger.debug("visible=" + visible + ", badgeType=" + badgeType);
        // Type is set before visibility so the badge is never shown with the previous type.
        this.badgeType.set(badgeType);
        this.visible.set(visible);
    }

    /** The badge shows with the player's overlay. */
    private boolean canShowBadge() {
        return playbackContext.overlayVisible.getValue();
    }

    /** The popup player and picture-in-picture show no badge. */
    private boolean isBadgeBlocked() {
        return playbackContext.minimized.getValue() || playbackContext.pictureInPicture.getValue() != PlaybackContext.PictureInPictureState.NONE;
    }

    /** The replay and coming-soon badges stay hidden while the screen's controls are locked. */
    private boolean isBadgeHiddenForVod() {
        return playbackContext.uiLocked.getValue();
    }

    /**
     * Min-mode rules ignore the canShow, blocked and hidden flags; PREVIEW shows NEXT for a
     * coming-soon live model and REPLAY for a replay.
     */
    private void refreshBadgeMin() {
        boolean visible = false;
        int badgeType = BADGE_TYPE_NONE;
        IVideoModel videoModel = playbackContext.getVideoModel();
        if (videoModel != null) {
            switch (playbackContext.timeline.getValue()) {
                case LIVE:
                    visible = true;
                    if (V.Config.supportsLowLatency && playbackContext.latency.getValue().isLowLatency()) {
                        badgeType = BADGE_TYPE_10SEC_LIVE;
                    } else {
                        badgeType = BADGE_TYPE_LIVE;
                    }
                    break;
                case VOD:
                    if (videoModel.isReplay()) {
                        visible = true;
                        badgeType = BADGE_TYPE_REPLAY;
                    }
                    break;
                case COMING_SOON:
                    if (videoModel.isLive()) {
                        visible = true;
                        badgeType = BADGE_TYPE_NEXT;
                    }
                    break;
                case PREVIEW:
                    if(videoModel.isLive()) {
                        if (videoModel.isComingSoon()) {
                            visible = true;
                            badgeType = BADGE_TYPE_NEXT;
                        }
                    } else if(videoModel.isReplay()) {
                        visible = true;
                        badgeType = BADGE_TYPE_REPLAY;
                    }
                    break;
            }
        }

        logger.debug("visible=" + visible + ", badgeType=" + badgeType);
        this.badgeType.set(badgeType);
        this.visible.set(visible);
    }
}
