package com.naver.vapp.base.playback.nplayer;

import com.naver.vapp.model.vfan.post.Video;

/**
 * Contract between the post video screen and its presenter.
 */
@Deprecated
public interface VideoContract {
    /**
     * Visibility setters are driven only by the presenter, and showErrorMessage takes a string
     * resource id.
     */
    interface View extends BaseView<Presenter> {
        void setProgressVisible(boolean visible);

        void setControllerVisible(boolean visible);

        void showErrorMessage(int resId);

        void setSoundOnVisible(boolean visible);

        void resetToStart();

        void setSoundOffVisible(boolean visible);

        void setBufferingVisible(boolean visible);

        void setAspectRatio(int width, int height);
    }

    /**
     * setVideo must precede startPlayback, and onAttached resets the idle UI.
     */
    interface Presenter {

        void startPlayback();

        void release();

        void setVideo(Video video);

        void mute();

        void unmute();

        void onAttached();
    }
}
