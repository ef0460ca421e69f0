package tv.vlive.ui.playback.viewmodel;

import android.app.Activity;

import com.navercorp.vlive.uisupport.base.RxLifecycle;

/**
 * Mirror of the count bar: tracks while the player is minimized and stops when maximized.
 */
public final class InfoBarViewModel extends CountBarViewModel {

    public InfoBarViewModel(Activity activity, RxLifecycle lifecycle) {
        super(activity, lifecycle);
    }

    @Override
    protected void onTimelineChanged() {
        if (timelineChanged) {
            stopTracking();
            resetCounters();
            started = false;
        }
        if (playbackContext.isMaximized()) {
            stopTracking();
        } else {
            startTracking();
        }
    }

    @Override
    protected void updateCountBarVisibility() {
        switch (playbackContext.timeline.getValue()) {
            case VOD:
            case LIVE:
            case AD:
            case COMING_SOON:
                countBarVisible.set(true);
                break;
            default:
                countBarVisible.set(false);
                break;
        }
    }
}
