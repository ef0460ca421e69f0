package com.naver.vapp.ui.end.watch;

import com.naver.vapp.player.AspectRatioMode;

/**
 * How the old player screen fits the video into its surface. The video keeps its ratio inside
 * the view.
 */
public class LayoutPresenter {
    private AspectRatioMode mode = AspectRatioMode.KEEP_ASPECT_RATIO_FIT_INSIDE_VIEW;
    private boolean paused;

    public AspectRatioMode getLayout() {
        return mode;
    }

    public AspectRatioMode getLayoutType() {
        return mode;
    }

    public AspectRatioMode getViewMode() {
        return mode;
    }

    public AspectRatioMode getSurfaceLayout() {
        return mode;
    }

    /** Called when the screen pauses. */
    public void pause() {
        paused = true;
    }
}
