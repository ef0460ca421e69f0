package tv.vlive.ui.playback.viewmodel;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Dimension;

import com.naver.support.util.DimensionUtils;
import com.navercorp.vlive.uisupport.base.RxLifecycle;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import tv.vlive.ui.v2Playback.V2PlaybackContext;
import tv.vlive.ui.v2Playback.model.Timeline;
import tv.vlive.util.Logger;

/**
 * Base for playback view models. It holds the activity's playback context and releases its
 * disposables on destroy.
 */
public abstract class BaseViewModel {
    private static final Logger logger = Logger.create(BaseViewModel.class)
            .enable();

    protected final Activity activity;
    protected final V2PlaybackContext playbackContext;
    protected final RxLifecycle lifecycle;

    private final CompositeDisposable disposables;
    protected boolean timelineChanged;
    /**
     * Starts as NONE, so the first active timeline sets timelineChanged to true.
     */
    private Timeline timeline = Timeline.NONE;

    protected BaseViewModel(Activity activity, RxLifecycle lifecycle) {
        this.activity = activity;
        playbackContext = V2PlaybackContext.getInstance(activity);
        this.lifecycle = lifecycle;
        disposables = new CompositeDisposable();
        lifecycle.onDestroy(() -> {
            // onRelease runs before disposables.clear().
            onRelease();
            disposables.clear();
        });
        addDisposables(
                playbackContext.timeline.subscribe(timeline -> {
                    // timelineChanged is true only when an active timeline differs from the last
                    // active one. Inactive values leave the remembered timeline as it was, so VOD,
                    // NONE, VOD yields false for the second VOD.
                    if (isActiveTimeline(timeline)) {
                        timelineChanged = timeline != this.timeline;
                        this.timeline = timeline;
                    } else {
                        timelineChanged = false;
                    }
                })
        );
    }

    protected void onRelease() {
    }

    /**
     * PREVIEW is not counted as active here.
     */
    private boolean isActiveTimeline(Timeline timeline) {
        switch (timeline) {
            case AD:
            case VOD:
            case COMING_SOON:
            case LIVE:
                return true;
            default:
                return false;
        }
    }

    protected final void addDisposables(Disposable... disposables) {
        this.disposables.addAll(disposables);
    }

    protected @Dimension(unit = Dimension.PX)
    int dpToPx(@Dimension(unit = Dimension.DP) int dp) {
        return DimensionUtils.dpToPx((Context) activity, (float) dp);
    }

}
