package com.naver.vapp.base.playback.nplayer;

import android.content.Context;
import android.os.Bundle;

import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.NPlayerException;
import com.naver.vapp.base.playback.source.PlaybackSource;
import com.naver.vapp.base.playback.widget.PlaybackView;
import com.naver.vapp.model.vfan.post.Video;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.shared.util.CurrentScreen;
import com.naver.vapp.shared.util.NetworkUtil;

import io.reactivex.disposables.Disposable;

import java.util.logging.Logger;

/**
 * Presenter for a single post video: it turns player state callbacks into controller, progress,
 * buffering and sound-icon visibility on the view. It also keeps the video's seek position in step
 * with playback.
 */
@Deprecated
public class PostVideoPresenter implements VideoContract.Presenter, PlaySourceManager.GetPlaySourceCallback, NPlayer.EventListener {
    private static final Logger logger = Logger.getLogger("PostVideoPresenter");
    private final String tag = getClass().getSimpleName();

    private Video video;
    private final int sourceType;
    private final Context context;

    public PlaySourceManager playSourceManager;

    private PlaybackView playbackView;
    private boolean renderedFirstFrame = false;

    private final VideoContract.View view;

    private Disposable seekSubscription;

    /**
     * Registers itself as a listener on the playback view straight away, so player callbacks can
     * arrive before setVideo has run. Handlers that read the video assume setVideo came first.
     */
    public PostVideoPresenter(final VideoContract.View view,
                              final int sourceType,
                              final Context context,
                              final PlaybackView playbackView) {
        this.view = view;
        this.playbackView = playbackView;
        this.playbackView.addEventListener(this);
        this.sourceType = sourceType;
        this.context = context;
    }

    /**
     * Stores the latest playback position on the video, so a later onSourceReady resumes from it.
     */
    private void updateSeekPosition(final PlaybackView.Position position) throws Exception {
        video.setSeekPos(position.currentPosition);
    }

    /**
     * On end of playback, the position goes back to 0 and the view seeks there before the idle
     * controls reappear. A new start then begins from the top rather than from the end.
     */
    private void restartPlayback() {
        playbackView.stop();
        video.setSeekPos(0);
        playbackView.seekTo(video.getSeekPos());
        this.showIdleState();
    }

    /**
     * Hides the overlays and unmutes, so entering the playing state always turns the sound on and
     * shows the sound-on icon.
     */
    private void showPlayingState() {
        view.setControllerVisible(false);
        view.setProgressVisible(false);
        view.setBufferingVisible(false);
        unmute();
    }

    /**
     * Idle state shows the controller and progress and hides both sound icons, whatever the volume
     * is.
     */
    private void showIdleState() {
        view.setControllerVisible(true);
        view.setProgressVisible(true);
        view.setBufferingVisible(false);
        view.setSoundOffVisible(false);
        view.setSoundOnVisible(false);
    }

    /**
     * Each call replaces the stored subscription. Callers dispose the previous one first;
     * onPlayerStateChanged does this on every non-playing transition.
     */
    private void subscribeSeekPosition() {
        seekSubscription = this.playbackView.observePositions()
                .subscribe(position -> {
                    updateSeekPosition(position);
                });
    }

    /**
     * Keeps the screen on only while the player is ready and meant to play. The seek position is
     * tracked only in that same state and the subscription is dropped in every other one.
     */
    @Override
    public void onPlayerStateChanged(final boolean playWhenReady, final NPlayer.State playbackState) {
        playbackView.setKeepScreenOn(playbackState.isReady() && playWhenReady);
        if (playbackState == NPlayer.State.READY && playWhenReady) {
            subscribeSeekPosition();
        } else {
            disposeSeekSubscription();
        }
        switch (playbackState) {
            // Clears the first-frame flag, so a replay waits for onRenderedFirstFrame before
            // hiding the controls again.
            case ENDED:
                restartPlayback();
                renderedFirstFrame = false;
                break;
            case READY:
                // READY alone is not enough: the controls stay until a frame has been drawn, which
                // avoids showing an empty surface.
                if (playWhenReady && renderedFirstFrame) {
                    showPlayingState();
                }
                break;
            case BUFFERING:
                // Buffering is shown only when playback is wanted. A paused player that buffers
                // keeps the indicator hidden.
                view.setBufferingVisible(playWhenReady);
                break;
            default:
                break;
        }
    }


    /**
     * Chooses the message by current connectivity, not by the error's type. It then returns to
     * idle and stops tracking the position.
     */
    @Override
    public void onError(NPlayerException error) {
        LogManager.e(tag, "video id : " + video.getVideoId(), error);
        if (!NetworkUtil.getInstance().isNetworkAvailable()) {
            view.showErrorMessage(PlaySourceManager.FailReason.NETWORK_DISCONNECTED.getResourceId());
        } else {
            view.showErrorMessage(PlaySourceManager.FailReason.OTHER.getResourceId());
        }
        showIdleState();
        disposeSeekSubscription();
    }

    public void onPositionDiscontinuity() {
    }

    @Override
    public void onVideoSizeChanged(final int width, final int height, final float pixelWidthHeightRatio) {
    }

    public void onSeekFinished() {
    }

    @Override
    public void onInfo(int infoType, Bundle extra) {
    }

    /**
     * Checks the network before asking for a source. When offline it shows the error and leaves
     * the view unchanged, and no source request is made.
     */
    @Override
    public void startPlayback() {
        if (!NetworkUtil.getInstance().isNetworkAvailable()) {
            view.showErrorMessage(PlaySourceManager.FailReason.NETWORK_DISCONNECTED.getResourceId());
            return;
        }
        view.setProgressVisible(false);
        view.setBufferingVisible(true);
        view.resetToStart();
        // The source arrives asynchronously through onSourceReady or onFailed on this
        // presenter.
        playSourceManager.requestSource(this, true);
    }


    @Override
    public void release() {
        playbackView.release();
    }


    @Override
    public void onFailed(PlaySourceManager.FailReason reason) {
        view.showErrorMessage(reason.getResourceId());
        showIdleState();
    }


    /**
     * Must run before startPlayback, since it creates the source manager that startPlayback calls.
     * Each call builds a new manager for the given video.
     */
    @Override
    public void setVideo(Video video) {
        this.video = video;

        if (VideoExtensionsKt.isUploadedFromV(video)) {
            playSourceManager = new VPlaySourceManager(video, sourceType, context);
        } else {
            playSourceManager = new SosPlaySourceManager(video, context);
        }

        updateAspectRatio();
    }

    @Override
    public void mute() {
        playbackView.setVolume(0);
        view.setSoundOffVisible(true);
        view.setSoundOnVisible(false);
    }

    @Override
    public void unmute() {
        playbackView.setVolume(1);
        view.setSoundOnVisible(true);
        view.setSoundOffVisible(false);
    }

    /**
     * The player area is screen-wide. Its height follows the video for landscape clips up to 3:1
     * and is square otherwise. Example: screen 1080, video 1920x1080 gives 1080x607. Video
     * 4000x1000 (4:1) gives 1080x1080.
     */
    public void updateAspectRatio() {
        int designWidth = CurrentScreen.getInstance().getScreenWidth();
        int designHeight = designWidth;
        // Only landscape videos up to a 3:1 ratio follow the video's aspect; others use a square area.
        if (video.getWidth() > 0 && video.getHeight() > 0 && video.getWidth() >= video.getHeight()) {
            float wide = (float) video.getWidth() / video.getHeight();
            if (!(wide > 3)) {
                // Multiplying before dividing keeps integer precision; dividing first would
                // truncate the ratio to 0 or 1.
                designHeight = video.getHeight() * designWidth / video.getWidth();
            }
        }
        view.setAspectRatio(designWidth, designHeight);
    }

    @Override
    public void onSourceReady(PlaybackSource playbackSource, boolean playWhenReady) {
        // The scale type depends only on whether the video reports both dimensions.
        if (video.getWidth() > 0 && video.getHeight() > 0) {
            playbackView.setScaleType(4);
        } else {
            playbackView.setScaleType(0);
        }
        // The saved seek position is applied before prepare, so playback resumes where it last
        // stopped.
        playbackSource.position(video.getSeekPos());
        playbackView.setSource(playbackSource);
        playbackView.setPlayWhenReady(playWhenReady);
    }

    /**
     * A freshly attached view starts idle and must see a new first frame before the controls hide.
     */
    @Override
    public void onAttached() {
        showIdleState();
        renderedFirstFrame = false;
    }

    /**
     * The playing state is shown only if playback is wanted. Otherwise the first frame stays
     * behind the idle controls.
     */
    @Override
    public void onRenderedFirstFrame() {
        renderedFirstFrame = true;
        if (playbackView.getPlayWhenReady()) {
            showPlayingState();
        }
    }

    /**
     * Safe to call before any subscription exists. The field is not cleared, so it can be disposed
     * more than once.
     */
    public void disposeSeekSubscription() {
        if (seekSubscription != null) {
            seekSubscription.dispose();
        }
    }

    @Override
    public void onCustomEvent(String s, Bundle bundle) {
        NPlayer.EventListener.super.onCustomEvent(s, bundle);
    }


}
