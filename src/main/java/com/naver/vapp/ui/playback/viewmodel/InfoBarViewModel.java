package com.naver.vapp.ui.playback.viewmodel;

import android.app.Activity;

import com.naver.vapp.shared.RxLifecycle;

/**
 * Inverse of the count bar: it runs when count-bar mode is off and stops when it is on.
 */
public final class InfoBarViewModel extends CountBarViewModelDeprecated {
    public InfoBarViewModel(Activity activity, RxLifecycle lifecycle) {
        super(activity, lifecycle);
    }

    @Override
    public void refresh() {
        if (timelineChanged) {
            stop2();
            resetBuckets();
            started = false;
        }

        if (playbackContext.isMaximized()) {
            stop2();
        } else {
            start2();
        }
    }

    @Override
    public void updateCountBarVisibility() {
        // Visible on every active timeline, ignoring keyboard, watch mode and overlays.
        switch (playbackContext.timeline.get()) {
            case AD:
            case COMING_SOON:
            case LIVE:
            case VOD:
                visible.set(true);
                break;
            default:
                visible.set(false);
                break;
        }
    }
}
