package com.peldatia.vfan.feature.board.mediaviewer.video;

import android.content.Context;
import android.os.Bundle;

import com.peldatia.vfan.entity.board.Video;
import com.peldatia.vfan.feature.board.mediaviewer.video.context.PlaySourceManager;
import com.peldatia.vfan.feature.board.mediaviewer.video.context.SosPlaySourceManager;
import com.peldatia.vfan.feature.board.mediaviewer.video.context.VPlaySourceManager;
import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.NPlayerException;
import com.naver.vapp.utils.LogManager;
import com.naver.vapp.utils.NetworkUtil;

import app.player.event.NPlayerEventDispatcher;
import io.reactivex.disposables.Disposable;

import java.util.List;

import tv.vlive.feature.playback.source.PlaybackSource;
import tv.vlive.ui.playback.widget.PlaybackView;

/**
 * Drives the PlaybackView from view commands and player events. Videos uploaded from V get a
 * VPlaySourceManager that starts at the given position; all other videos get a
 * SosPlaySourceManager.
 */
public class VideoViewerPresenter implements  VideoViewerContract.Presenter, NPlayer.EventListener,  PlaySourceManager.GetPlaySourceCallback {
    private final String tag = VideoViewerPresenter.class.getSimpleName();
    /**
     * A pause asked for while playbackView.isPlaying2() is false. It is applied at the first rendered frame
     * or at READY, then cleared.
     */
    private boolean pauseRequested = false;
    private boolean firstStart;
    /**
     * The playing UI is shown only after a frame has rendered; reset on start and on ENDED.
     */
    private boolean frameRendered = false;

    private final Video video;
    private final VideoViewerContract.View view;
    private final PlaybackView playbackView;

    PlaySourceManager sourceManager;

    public VideoViewerPresenter(final Video video, final VideoViewerContract.View view, final int playbackPosition,  final PlaybackView playbackView, final Context context, boolean firstStart) {
        this.video = video;
        this.view = view;
        this.playbackView = playbackView;
        this.firstStart = firstStart;
        this.playbackView.addEventListener(this);

        if(video.isUploadedFromV()) {
            sourceManager = new VPlaySourceManager(video, playbackPosition, context);
        } else {
            sourceManager = new SosPlaySourceManager(video, context);
        }
    }

    private Disposable progressDisposable;

    /**
     * Resets the stored seek position to 0 so the next source request and seek start from the
     * beginning.
     */
    private void restartPlayback() {
        video.setSeekPos(0L);
        playbackView.pause();
        playbackView.seekTo(0L);
        view.showPlayerMessage();
    }

    private void showPlayingUi() {
        view.setPosterVisible(false);
        view.setPlayButtonVisible(false);
        view.setBuffering(false);
        view.setProgressVisible(true);
        playbackView.setVolume(1f);
    }

    private void subscribeProgress() {
        progressDisposable = playbackView.observePositions()
                .subscribe(position -> {
                    video.setSeekPos(position.currentPosition);

                    view.setCurrentPosition(position.currentPosition);

                    // Buffered position is duration times percent / 100, e.g. 60000 at 25 gives
                    // 15000.
                    int bufferedPercent = (int) playbackView.getDuration() * playbackView.getBufferedPercentage() / 100;
                    view.setBufferedPosition(bufferedPercent);
                });
    }

    @Override
    public void play() {
        // When offline, only the network message is shown and playback is not requested.
        if(!NetworkUtil.isNetworkAvailable()) {
            view.setSeekPosition(PlaySourceManager.FailReason.NETWORK_DISCONNECTED.getResId());
            return;
        }

        if(playbackView.isPlaying2())
            return;

        pauseRequested = false;
        view.setPlayButtonVisible(false);
        view.setBuffering(true);
        playbackView.setPlayWhenReady(true);
    }

    @Override
    public void pause() {
        if(playbackView.isPlaying2()) {
            playbackView.setPlayWhenReady(false);
        } else {
            pauseRequested = true;
        }
    }

    @Override
    public List<VideoResolution> getResolutions() {
        return sourceManager.getResolutions();
    }

    @Override
    public void onMediaEnded() {
        if (playbackView.getDuration() > 0) {
            view.setDuration(playbackView.getDuration());
            view.setCurrentPosition(video.getSeekPos());
        }
    }

    @Override
    public VideoResolution getCurrentResolution() {
        return sourceManager.getCurrentResolution();
    }

    void unsubscribeProgress() {
        if(progressDisposable != null)
            progressDisposable.dispose();
    }

    @Override
    public void onRenderedFirstFrame() {
        frameRendered = true;
        // A pending pause wins over showing the playing UI, and is consumed here.
        if(playbackView.isPlaying2() && !pauseRequested) {
            showPlayingUi();
        } else if (pauseRequested) {
            playbackView.pause();
            pauseRequested = false;
        }
    }

    @Override
    public void release() {
        playbackView.release();
        playbackView.removeEventListener(this);
    }


    @Override
    public void start() {
        playbackView.removeEventListener(this);
        playbackView.addEventListener(this);
        // Only the first start shows buffering; later starts show the player message while the
        // source loads.
        if(firstStart) {
            view.setBuffering(true);
            view.setPlayButtonVisible(false);
        } else {
            view.showPlayerMessage();
        }
        sourceManager.requestSource(this, firstStart);
        // Cleared after the request so later calls take the non-first path.
        firstStart = false;
        frameRendered = false;
    }


    @Override
    public void onSuccess(PlaybackSource source, boolean playWhenReady) {
        if(view.isRemoving()) return; // 이미 제거되려고 하는 상태에서는 무시.

        VideoResolution currentResolution = sourceManager.getCurrentResolution();
        view.showResolution(currentResolution);

        // The new source resumes from the stored seek position, so switching resolution keeps the
        // place.
        source.position(video.getSeekPos());
        playbackView.setSource(source);
        // The scale type depends on whether both video dimensions are positive.
        if (video.getWidth() > 0 && video.getHeight() > 0) {
            this.playbackView.setScaleType(4);
        } else {
            this.playbackView.setScaleType(0);
        }
        playbackView.setPlayWhenReady(playWhenReady);
    }


    @Override
    public void onFailure(PlaySourceManager.FailReason reason) {

        if(view.isRemoving()) return; // 이미 제거되려고 하는 상태에서는 무시.

        view.setSeekPosition(reason.getResId());
        view.showPlayerMessage();
    }


    @Override
    public void onError(NPlayerException error) {
        LogManager.error(tag, "", error);
        if (!NetworkUtil.isNetworkAvailable()) {
            view.setSeekPosition(PlaySourceManager.FailReason.NETWORK_DISCONNECTED.getResId());
        } else {
            view.setSeekPosition(PlaySourceManager.FailReason.OTHER.getResId());
        }
        view.showPlayerMessage();
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, NPlayer.State state) {
        LogManager.debug(tag, String.format("onStateChanged, state : %s, playWhenReady : %s", state.name(), playWhenReady));
        // Progress updates run only while READY with playWhenReady; every other state disposes
        // them.
        playbackView.setKeepScreenOn(state.isReady() && playWhenReady);

        if (state == NPlayer.State.READY && playWhenReady) {
            subscribeProgress();
        } else {
            unsubscribeProgress();
        }

        switch (state) {
            case READY:
                // Same pending-pause handling as at the first frame. The playing UI also waits for
                // frameRendered.
                if(playWhenReady && pauseRequested) {
                    playbackView.pause();
                    pauseRequested = false;
                } else if(playWhenReady && !pauseRequested && frameRendered) {
                    showPlayingUi();
                }
                break;
            case ENDED:
                // Rewinds and clears frameRendered, so the playing UI waits for the next first
                // frame.
                restartPlayback();
                frameRendered = false;
                break;
            case BUFFERING:
                view.setBuffering(playWhenReady);
                break;
        }


        view.setPlaying(playWhenReady);
    }

    @Override
    public void seekTo(int readyChangePosition) {
        view.setCurrentPosition(readyChangePosition);
        if (playbackView != null) {
            playbackView.seekTo(readyChangePosition);
        }
    }

    @Override
    public void changeResolution(VideoResolution videoResolution) {
        if (playbackView == null) {
            return;
        }
        // The label updates right away whichever branch runs; this presenter is passed as callback
        // only when playbackView.isPlaying2() holds.
        if (playbackView.isPlaying2()) {
            sourceManager.selectResolution(videoResolution, this);
        } else {
            sourceManager.selectResolution(videoResolution, null);
        }
        view.showResolution(videoResolution);

    }



    @Override
    public void onInfo(int oldPosition, Bundle state) {
    }

    @Override
    public void onCustomEvent(String name, Bundle state) {
        NPlayerEventDispatcher.notifyCustomEvent(this, name, state);
    }

    @Override
    public void onVideoSizeChanged(int width, int height, float pixelWidthHeightRatio) {

    }

    public void onSeekFinished() {

    }
}
