package com.naver.vapp.base.playback.nplayer;

import java.util.List;

/**
 * Pairs the video viewer screen with its presenter: the view only renders state and the presenter
 * drives the player.
 */
public interface VideoViewerContract {
    interface View extends BaseView<Presenter>{
        void showStopped();

        void updatePlayingState(boolean playing);

        void setCurrentPosition(long position);

        void setProgressVisible(boolean visible);

        void setPosterVisible(boolean visible);

        void setBufferedPosition(int buffered);

        void setBuffering(boolean buffering);

        void setDuration(long duration);

        void showErrorMessage(int messageResourceId);

        /**
         * The presenter checks this before touching the UI from asynchronous source callbacks.
         */
        boolean isRemoving();

        void setResolution(VideoResolution resolution);

        void setThumbnailVisible(boolean visible);
    }

    interface Presenter extends BasePresenter{
        void play();

        void pause();

        List<VideoResolution> getResolutions();

        VideoResolution getCurrentResolution();

        /**
         * The position is passed straight to the player's seek, and the UI position is updated
         * first.
         */
        void seekTo2(int position);

        void selectResolution(VideoResolution resolution);

        void release();
    }
}
