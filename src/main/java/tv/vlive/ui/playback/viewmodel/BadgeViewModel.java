package tv.vlive.ui.playback.viewmodel;

import android.app.Activity;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v.common.VideoModelKt;
import com.navercorp.vlive.uisupport.base.RxLifecycle;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import tv.vlive.feature.playback.zentemex.PlayerManager;
import tv.vlive.ui.v2Playback.V2PlaybackContext;
import tv.vlive.util.Logger;

/**
 * Used in two instances, one for the maximized badge and one for the minimized badge. Updates
 * start only for LIVE, VOD, COMING_SOON and PREVIEW, and any other timeline hides the badge.
 */
public final class BadgeViewModel extends BaseViewModel {
    private final Logger myLogger;
    private final boolean max;

    /**
     * True from the first scheduleUpdate until hide(). It keeps the timer and subscriptions from
     * being created twice.
     */
    private boolean scheduled;
    private final CompositeDisposable updateDisposables = new CompositeDisposable();

    public final ObservableBoolean visible = new ObservableBoolean(false);
    public final ObservableInt badgeType = new ObservableInt(0);

    public BadgeViewModel(Activity activity, RxLifecycle lifecycle, boolean max) {
        super(activity, lifecycle);
        myLogger = Logger.create(BadgeViewModel.class).setPrefix(max ? "MAX: " : "MIN: ");
        myLogger.enable();
        this.max = max;
        addDisposables(updateDisposables);
        addDisposables(
                playbackContext.timeline.observeWithCurrent().subscribe(timeline -> {
                    switch (timeline) {
                        case LIVE:
                        case VOD:
                        case COMING_SOON:
                        case PREVIEW:
                            scheduleUpdate();
                            break;
                        default:
                            hide();
                            break;
                    }
                })
        );
    }

    /**
     * Every source triggers a full recompute. The max badge also depends on watch mode, pending
     * count, maximized state and the cardboard or moment-pick overlays.
     */
    private void subscribeUpdates() {
        if (max) {
            updateDisposables.addAll(
                    playbackContext.timeline.observeWithCurrent().subscribe(timeline -> updateMaxBadge()),
                    playbackContext.video.subscribe(video -> updateMaxBadge()),
                    playbackContext.watchMode.subscribe(watchMode -> updateMaxBadge()),
                    playbackContext.pendingCount.subscribe(pendingCount -> updateMaxBadge()),
                    playbackContext.maximized.subscribe(maximized -> updateMaxBadge()),
                    playbackContext.latency.subscribe(latency -> updateMaxBadge()),
                    playbackContext.observeVisibility(
                            V2PlaybackContext.UiComponent.CARDBOARD_OVERLAY,
                            V2PlaybackContext.UiComponent.MOMENT_PICK
                    ).subscribe(visible -> updateMaxBadge())
            );
        } else {
            updateDisposables.addAll(
                    playbackContext.timeline.observeWithCurrent().subscribe(timeline -> updateMinBadge()),
                    playbackContext.video.subscribe(video -> updateMinBadge()),
                    playbackContext.latency.subscribe(latency -> updateMinBadge()),
                    playbackContext.maximized.subscribe(maximized -> updateMinBadge())
            );
        }
    }

    private void hide() {
        // A hide before any scheduling leaves the defaults untouched: badgeType 0, not visible.
        if (!scheduled) {
            return;
        }
        scheduled = false;
        updateDisposables.clear();
        badgeType.set(0);
        visible.set(false);
    }

    private void updateMaxBadge() {
        // Stays 0 and not visible when there is no video or no case matches, PREVIEW included.
        int badgeType = 0;
        boolean visible = false;
        VideoModel video = playbackContext.getVideo();
        if (video != null) {
            // The timeline value is assumed non-null, because switching on null throws.
            switch (playbackContext.timeline.getValue()) {
                case LIVE:
                    // The live badge ignores watch mode, unlike the VOD and COMING_SOON badges.
                    visible = playbackContext.isMaximized() && !playbackContext.hasPending();
                    // Low latency needs both player support and the current latency flag.
                    // Otherwise the regular live badge is used.
                    if (PlayerManager.isLowLatencyEnabled(video) && playbackContext.latency.getValue().isNotNormal()) {
                        badgeType = 4;
                    } else {
                        badgeType = 1;
                    }
                    break;
                case VOD:
                    if (VideoModelKt.isReplay(video)) {
                        badgeType = 3;
                        visible = !playbackContext.isWatchMode() && playbackContext.isMaximized() && !playbackContext.hasPending();
                    }
                    break;
                case COMING_SOON:
                    if (VideoModelKt.isLive(video)) {
                        badgeType = 2;
                        visible = !playbackContext.isWatchMode() && playbackContext.isMaximized() && !playbackContext.hasPending();
                    }
                    break;
            }
        }
        boolean cardboardMode = playbackContext.isAnyVisible(new V2PlaybackContext.UiComponent[]{
                V2PlaybackContext.UiComponent.CARDBOARD_OVERLAY,
                V2PlaybackContext.UiComponent.MOMENT_PICK
        });
        // The cardboard or moment-pick overlays hide the badge whatever the timeline.
        visible &= !cardboardMode;
        myLogger.info("visible=" + visible + ", badgeType=" + badgeType);
        this.badgeType.set(badgeType);
        this.visible.set(visible);
    }

    /**
     * Has no maximized, pending or watch-mode conditions, and it handles PREVIEW, which the max
     * badge leaves hidden.
     */
    private void updateMinBadge() {
        int badgeType = 0;
        boolean visible = false;
        VideoModel video = playbackContext.getVideo();
        if (video != null) {
            switch (playbackContext.timeline.getValue()) {
                case PREVIEW:
                    if (VideoModelKt.isLive(video)) {
                        // A live video in preview shows a badge only while it is coming soon.
                        if (VideoModelKt.isComingSoon(video)) {
                            visible = true;
                            badgeType = 2;
                        }
                    } else if (VideoModelKt.isReplay(video)) {
                        visible = true;
                        badgeType = 3;
                    }
                    break;
                case LIVE:
                    visible = true;
                    if (PlayerManager.isLowLatencyEnabled(video) && playbackContext.latency.getValue().isNotNormal()) {
                        badgeType = 4;
                    } else {
                        badgeType = 1;
                    }
                    break;
                case VOD:
                    if (VideoModelKt.isReplay(video)) {
                        visible = true;
                        badgeType = 3;
                    }
                    break;
                case COMING_SOON:
                    if (VideoModelKt.isLive(video)) {
                        visible = true;
                        badgeType = 2;
                    }
                    break;
            }
        }
        myLogger.info("visible=" + visible + ", badgeType=" + badgeType);
        this.badgeType.set(badgeType);
        this.visible.set(visible);
    }

    private void scheduleUpdate() {
        if (scheduled) {
            return;
        }
        // Stays true after the timer, so later active timelines do not schedule again until
        // hide().
        scheduled = true;
        // Start listening for badge changes after a short delay
        updateDisposables.add(
                Observable.timer(250L, TimeUnit.MILLISECONDS)
                        .observeOn(RxSchedulers.mainThreadScheduler())
                        .subscribe(tick -> subscribeUpdates())
        );
    }
}
