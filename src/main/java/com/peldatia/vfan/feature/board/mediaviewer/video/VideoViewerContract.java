package com.peldatia.vfan.feature.board.mediaviewer.video;

import com.naver.vapp.base.playback.nplayer.BasePresenter;
import com.peldatia.vfan.base.mvp.BaseView;

import java.util.List;

public interface VideoViewerContract {
    interface View extends BaseView<Presenter> {
        void setPlaying(boolean playing);

        /**화면에 seekbar duration 표시*/
        void setDuration(long duration);

        /**seekbar 현재 위치 반영*/
        void setCurrentPosition(long pos);

        /**seekbar 버퍼링 정보 반영*/
        void setBufferedPosition(int pos);

        /**
         * Takes a string resource id; the presenter passes FailReason ids to describe failures.
         */
        void setSeekPosition(int stringId);

        void setPosterVisible(boolean visible);

        void setProgressVisible(boolean visible);

        void showResolution(VideoResolution resolution);

        void setBuffering(boolean isBuffering);

        void setPlayButtonVisible(boolean visible);

        void showPlayerMessage();

        /**
         * While this is true, the presenter drops source success and failure callbacks.
         */
        boolean isRemoving();
    }

    interface Presenter extends BasePresenter {

        List<VideoResolution> getResolutions();
        VideoResolution getCurrentResolution();

        void release();

        /**
         * The position goes to the seekbar and is then forwarded unchanged to the player.
         */
        void seekTo(int readyChange);

        void play();

        void pause();

        void changeResolution(VideoResolution videoResolution);
    }
}
