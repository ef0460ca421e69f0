package com.naver.vapp.base.playback.nplayer;

import android.content.Context;
import android.os.Bundle;

import app.player.event.NPlayerEventDispatcher;

import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.NPlayerException;
import com.naver.vapp.base.playback.source.PlaybackSource;
import com.naver.vapp.base.playback.widget.PlaybackView;
import com.naver.vapp.model.vfan.post.Video;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.shared.util.NetworkUtil;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Bridges a PlaySourceManager, which resolves the stream, with a PlaybackView player and the
 * viewer UI. playPending records a pause that was requested before playback had actually started.
 */
public class VideoViewerPresenter implements VideoViewerContract.Presenter, PlaySourceManager.GetPlaySourceCallback, NPlayer.EventListener {

    public PlaySourceManager playSourceManager;
    private final String tag = getClass().getSimpleName();
    private final Video video;
    private final VideoViewerContract.View view;
    private final PlaybackView playbackView;
    private boolean autoPlay;
    private boolean playPending = false;
    private boolean renderedFirstFrame = false;
    private Disposable progressDisposable;

    public VideoViewerPresenter(Video video, VideoViewerContract.View view, int orignalChannelSeq, PlaybackView playbackView, Context context, boolean autoPlay) {
        this.video = video;
        this.view = view;
        this.playbackView = playbackView;
        this.autoPlay = autoPlay;
        playbackView.addEventListener(this);

        // The kind of source manager depends on where the video was uploaded.
        if (VideoExtensionsKt.isUploadedFromV(video)) {
            playSourceManager = new VPlaySourceManager(video, orignalChannelSeq, context);
        } else {
            playSourceManager = new SosPlaySourceManager(video, context);
        }
    }

    @Override
    public void start() {
        playbackView.removeEventListener(this);
        playbackView.addEventListener(this);
        if (autoPlay) {
            view.setBuffering(true);
            view.setProgressVisible(false);
        } else {
            view.showStopped();
        }

        playSourceManager.requestSource(this, autoPlay);
        // autoPlay is consumed once, so a later start() shows the stopped state and does not
        // autoplay.
        autoPlay = false;
        renderedFirstFrame = false;
    }

    @Override
    public void onSourceReady(PlaybackSource playbackSource, boolean playWhenReady) {
        if (view.isRemoving()) {
            return;
        }

        VideoResolution resolution = playSourceManager.getPreferredResolution();
        view.setResolution(resolution);
        view.setProgressVisible(true);

        // Resumes from the position kept on the Video, which updatePosition refreshes while
        // playing.
        playbackSource.position(video.getSeekPos());
        playbackView.setSource(playbackSource);

        if (video.getWidth() > 0 && video.getHeight() > 0) {
            playbackView.setScaleType(4);
        } else {
            playbackView.setScaleType(0);
        }
        playbackView.setPlayWhenReady(playWhenReady);
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, NPlayer.State state) {
        LogManager.log(tag, String.format("onStateChanged, state : %s, playWhenReady : %s", state.name(), playWhenReady));

        // The screen stays on only while the player is ready and meant to play.
        playbackView.setKeepScreenOn(state.isReady() && playWhenReady);

        // Position polling runs only in READY with playWhenReady; every other state disposes it.
        if (state == NPlayer.State.READY && playWhenReady) {
            subscribePosition();
        } else {
            disposePosition();
        }

        switch (state) {
            case READY:
                // A pause requested before playback began is applied as soon as the player becomes
                // ready to play.
                if (playWhenReady && playPending) {
                    playbackView.pause();
                    playPending = false;
                } else if (playWhenReady && !playPending) {
                    // The playing UI waits for the first frame; onRenderedFirstFrame covers the
                    // case where the frame arrives after READY.
                    if (renderedFirstFrame) {
                        applyPlayingUi();
                    }
                }
                break;
            case ENDED:
                // Ending rewinds to 0 and pauses, so the next play starts over and not at the end.
                rewindToStart();
                renderedFirstFrame = false;
                break;
            case BUFFERING:
                view.setBuffering(playWhenReady);
                break;
        }

        view.updatePlayingState(playWhenReady);
    }

    @Override
    public void onError(NPlayerException e) {
        LogManager.e(tag, "", e);
        if (!NetworkUtil.getInstance().isNetworkAvailable()) {
            view.showErrorMessage(PlaySourceManager.FailReason.NETWORK_DISCONNECTED.getResourceId());
        } else {
            view.showErrorMessage(PlaySourceManager.FailReason.OTHER.getResourceId());
        }
        view.showStopped();
    }

    @Override
    public void onVideoSizeChanged(int width, int height, float pixelWidthHeightRatio) {

    }

    @Override
    public void onRenderedFirstFrame() {
        renderedFirstFrame = true;

        if (playbackView.isPlaying2() && !playPending) {
            applyPlayingUi();
        } else if (playPending) {
            playbackView.pause();
            playPending = false;
        }
    }

    @Override
    public void onMediaEnded() {
        if (playbackView.getDuration() > 0) {
            view.setDuration(playbackView.getDuration());
            view.setCurrentPosition(video.getSeekPos());
        }
    }

    @Override
    public void onInfo(int what, Bundle bundle) {
    }

    public void onSeekFinished() {
    }

    @Override
    public void onCustomEvent(String name, Bundle data) {
        NPlayerEventDispatcher.notifyCustomEvent(this, name, data);
    }

    private void applyPlayingUi() {
        view.setPosterVisible(false);
        view.setProgressVisible(true);
        view.setBuffering(false);
        view.setThumbnailVisible(true);
        playbackView.setVolume(1);
    }

    private void updatePosition(PlaybackView.Position pos) throws Exception {
        video.setSeekPos(pos.currentPosition);
        view.setCurrentPosition(pos.currentPosition);

        // The duration is cast to int before multiplying, so very long durations overflow. For
        // example, 60000 ms at 50% gives 3000000 / 100 = 30000 ms buffered.
        int durationCent = (int) playbackView.getDuration() * playbackView.getBufferedPercentage();
        int vodBufferedMs = durationCent / 100;
        view.setBufferedPosition(vodBufferedMs);
    }

    private void rewindToStart() {
        video.setSeekPos(0);
        playbackView.pause();
        playbackView.seekTo(0);
        view.showStopped();
    }

    private void subscribePosition() {
        // The previous subscription is not disposed first, so repeated READY callbacks replace the
        // reference.
        progressDisposable = playbackView.observePositions().subscribe(pos -> updatePosition(pos));
    }

    public void disposePosition() {
        if (progressDisposable != null) {
            progressDisposable.dispose();
        }
    }

    @Override
    public void play() {
        if (!NetworkUtil.getInstance().isNetworkAvailable()) {
            view.showErrorMessage(PlaySourceManager.FailReason.NETWORK_DISCONNECTED.getResourceId());
            return;
        } else if (playbackView.isPlaying2()) {
            return;
        }

        playPending = false;
        view.setProgressVisible(false);
        view.setBuffering(true);
        playbackView.setPlayWhenReady(true);
    }

    @Override
    public void pause() {
        if (playbackView.isPlaying2()) {
            playbackView.setPlayWhenReady(false);
        } else {
            // The pause is deferred until READY or the first frame, because the player is not
            // playing yet.
            playPending = true;
        }
    }
    @Override
    public void release() {
        playbackView.release();
        playbackView.removeEventListener(this);
    }

    // PlaySourceManager.GetPlaySourceCallback
    @Override
    public void onFailed(PlaySourceManager.FailReason failReason) {
        if (view.isRemoving()) {
            return;
        }
        view.showErrorMessage(failReason.getResourceId());
        view.showStopped();
    }

    @Override
    public List<VideoResolution> getResolutions() {
        return playSourceManager.getResolutions();
    }

    @Override
    public VideoResolution getCurrentResolution() {
        return playSourceManager.getPreferredResolution();
    }

    @Override
    public void seekTo2(int position) {
        view.setCurrentPosition(position);
        if (playbackView != null) {
            playbackView.seekTo(position);
        }
    }

    @Override
    public void selectResolution(VideoResolution resolution) {
        if (playbackView == null) return;

        if (playbackView.isPlaying2()) {
            // The callback is passed only while playing, so a new source is delivered to
            // onSourceReady only then.
            playSourceManager.selectResolution(resolution, this);
        } else {
            playSourceManager.selectResolution(resolution, null);
        }
        view.setResolution(resolution);
    }
}
