package com.naver.vapp.ui.playback.viewmodel;

import android.app.Activity;

import androidx.annotation.Dimension;

import com.naver.vapp.shared.RxLifecycle;
import com.naver.vapp.shared.util.DimensionUtils;
import com.naver.vapp.shared.util.Logger;
import com.naver.vapp.ui.home.HomeActivity;
import com.naver.vapp.ui.playback.PlaybackContext;
import com.naver.vapp.ui.playback.model.Timeline;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base class for playback view models. It ties subscriptions to the RxLifecycle and tracks
 * timeline transitions.
 */
public abstract class BaseViewModel {
    private static final Logger logger = Logger.forClass(BaseViewModel.class).unmute();
    public final Activity activity;
    public final PlaybackContext playbackContext;
    public final RxLifecycle lifecycle;
    private final CompositeDisposable disposables;
    /**
     * Whether the timeline has changed between the previous event and this event.
     */
    public boolean timelineChanged;
    private Timeline currentTimeline = Timeline.NONE;

    public BaseViewModel(Activity activity, RxLifecycle lifecycle) {
        this.activity = activity;
        // Precondition: the activity must be a HomeActivity, or this cast throws
        // ClassCastException.
        this.playbackContext = ((HomeActivity) activity).playbackContext;
        this.lifecycle = lifecycle;
        this.disposables = new CompositeDisposable();

        // On lifecycle destroy, onCleanup runs first, then every disposable added here is cleared.
        lifecycle.doOnDestroy(this::dispose);
        // Subscribing in the constructor means timelineChanged is updated before any subclass
        // subscriptions added later.
        addDisposables(playbackContext.timeline.subscribe(this::onTimelineChanged));
    }

    private boolean isActiveTimeline(Timeline timeline) {
        return timeline == Timeline.AD || timeline == Timeline.VOD || timeline == Timeline.COMING_SOON || timeline == Timeline.LIVE;
    }

    private void dispose() throws Exception {
        onCleanup();
        disposables.dispose();
    }

    private void onTimelineChanged(Timeline timeline) throws Exception {
        if (isActiveTimeline(timeline)) {
            // Only active timelines are compared. For example, VOD to NONE to VOD gives false on
            // the second VOD, because NONE never replaces currentTimeline.
            this.timelineChanged = (timeline != currentTimeline);
            currentTimeline = timeline;
        } else {
            timelineChanged = false;
        }
    }

    public void onCleanup() {

    }

    /**
     * Disposables added here live until the lifecycle disposes. They are not cleared by stop2.
     */
    public final void addDisposables(Disposable... disposables) {
        this.disposables.addAll(disposables);
    }

    @Dimension(unit = Dimension.PX)
    public int dpToPx(@Dimension(unit = Dimension.DP) int dp) {
        return DimensionUtils.dpToPx(activity, dp);
    }
}
