package tv.vlive.ui.playback.component;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.jakewharton.rxbinding2.view.RxView;
import com.naver.zentemex.player.ZenteMex;
import com.naver.zentemex.player.cast.CastOn;
import com.naver.zentemex.player.cast.CastProvider;
import com.naver.vapp.shared.rx.ButteredLong;
import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentPlaybackPopupPlayerOverlayBinding;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.utils.ImageUtil;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import tv.vlive.feature.playback.zentemex.PlayerManager;
import tv.vlive.feature.playback.zentemex.PlayerSource;
import tv.vlive.feature.playback.zentemex.error.UiPlaybackError;
import com.naver.vapp.shared.analytics.google.GA;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.model.Null;
import tv.vlive.ui.v2Playback.V2PlaybackBaseFragment;
import tv.vlive.ui.v2Playback.V2PlaybackContext;
import tv.vlive.ui.v2Playback.model.Timeline;
import tv.vlive.util.Logger;

public class PopupPlayerOverlayFragment extends V2PlaybackBaseFragment {
    private static final Logger logger = Logger.forTag("PopupPlayerOverlay");

    private FragmentPlaybackPopupPlayerOverlayBinding binding;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private ButteredLong positionBuffer = new ButteredLong();
    private Timeline previousTimeline;
    private ValueAnimator progressAnimator;
    private long animationDuration2 = 0;
    private Timeline lastTimeline = Timeline.NONE;

    public static PopupPlayerOverlayFragment newInstance() {
        return new PopupPlayerOverlayFragment();
    }

    // ##################################################################################
    // Fragment Lifecycle
    // ##################################################################################

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_playback_popup_player_overlay, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The buffer is released and all subscriptions disposed here, because their callbacks
        // touch views owned by this binding.
        positionBuffer.finish();
        positionBuffer = new ButteredLong();
        disposables.clear();

        // Update listeners are removed before cancelling, so no later callback writes to the
        // binding of a destroyed view.
        if (progressAnimator != null) {
            progressAnimator.removeAllUpdateListeners();
            progressAnimator.cancel();
            progressAnimator = null;
        }
        previousTimeline = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        disposeOnDestroy(RxView.clicks(binding.clickArea).subscribe(o -> {
            getPlaybackContext().open();
        }, e -> {
            logger.error("ppClickArea" + e.toString());
        }));

        disposeOnDestroy(RxView.clicks(binding.closeLayout).subscribe(o -> {
            getPlaybackContext().exit();
            VideoModel video = getPlaybackContext().getVideo();
            // The close event is logged only for a video with a positive sequence number.
            if (video != null && video.getVideoSeq() > 0) {
                AnalyticsLogger.getInstance().logPipOption(getPlaybackContext().getVideo(), GA.PipOption.Close);
            }
            // Closing while casting also hides the overlay and deselects the cast device by
            // passing null.
            if (PlayerManager.isCastRunning()) {
                getPlaybackContext().overlayVisible.setValue(false);
                CastOn.selectDevice((CastProvider.CastDevice) null);
            }
        }, e -> {
            logger.error("ppCloseButton" + e.toString());
        }));

        disposeOnDestroy(RxView.clicks(binding.playButtonLayout).subscribe(o -> {
            togglePlayback();
        }, e -> {
            logger.error("ppActionButton" + e.toString());
        }));

        // Any change to the timeline, video, player state, or the continue and error overlays
        // rebuilds the whole overlay.
        disposeOnDestroy(Observable.merge(
                getPlaybackContext().timeline,
                getPlaybackContext().video,
                getPlaybackContext().playerState,
                getPlaybackContext().observeVisibility(
                        V2PlaybackContext.UiComponent.CONTINUE_OVERLAY,
                        V2PlaybackContext.UiComponent.ERROR
                )
        ).subscribe(o -> refreshOverlay()));

        // Every lifecycle event also refreshes the overlay, so it is redrawn when the fragment
        // returns to view.
        disposeOnDestroy(lifecycle().subscribe(event -> refreshOverlay()));

        // Each speed value moves the slide immediately, without debounce, so the drag follows the
        // finger.
        disposeOnDestroy(getPlaybackContext().playbackSpeed.subscribe(speed ->
                applySlideProgress((float) speed)));
        // Speed changes are debounced by 300 ms so that only the settled value decides play or
        // pause. During an ad, a speed above 0.84 resumes playback unless the player is already
        // playing, and a lower speed pauses it.
        disposeOnDestroy(getPlaybackContext().playbackSpeed.debounce(300L, TimeUnit.MILLISECONDS,
                RxSchedulers.mainThreadScheduler()).subscribe(speed -> {
            if (getPlaybackContext().timeline.getValue() == Timeline.AD) {
                if (speed > 0.84000003f) {
                    if (getPlaybackContext().isPlaying() && PlayerManager.getHasActivePlayers()) {
                    } else {
                        logger.debug("ad command playing");
                        getPlaybackContext().play();
                    }
                    logger.debug("ad playing : " + getPlaybackContext().playerState.getValue());
                } else {
                    if (getPlaybackContext().isPlaying()) {
                        logger.debug("ad command pause");
                        getPlaybackContext().pause();
                    }
                    logger.debug("ad pausing : " + getPlaybackContext().playerState.getValue());
                }
            }

        }));

        // Playback is started at most once per timeline change, and only for VOD or LIVE. Slow
        // playback is filtered out, so that case never triggers this start.
        disposeOnDestroy(getPlaybackContext().playbackSpeed.filter(speed -> !getPlaybackContext().isSlowPlayback())
                .debounce(300L, TimeUnit.MILLISECONDS,
                RxSchedulers.mainThreadScheduler()).subscribe(speed -> {
                    final boolean timelineChanged = lastTimeline != getPlaybackContext().timeline.getValue();
                    if (timelineChanged) {
                        lastTimeline = getPlaybackContext().timeline.getValue();
                        if (lastTimeline == Timeline.VOD || lastTimeline == Timeline.LIVE) {
                            getPlaybackContext().play();
                        }
                    }
                }));
    }

    // ##################################################################################
    // Member Methods
    // ##################################################################################

    private void applySlideProgress(float progress) {
        final int width = binding.slideContainer.getWidth();

        // The container slides sideways by the same fraction of its own width. A width of 0 before
        // layout leaves it in place.
        binding.slideContainer.setTranslationX(width * progress);

        float alpha = 0;
        // The fade layers go from fully opaque at progress 0 to transparent at 0.04, and stay at 0
        // beyond that. For example, progress 0.02 gives alpha 1 - 0.5 = 0.5.
        if (progress < 0.04f) {
            alpha = 1 - (progress * 25);
        }
        binding.fadeLayer.setAlpha(alpha);
        binding.fadeOverlay.setAlpha(alpha);
        binding.fadeBackground.setAlpha(alpha);
    }

    // 하단 버튼 클릭시 재생,일시정지,처음부터 보게 하기
    // 플레이 할수 있는 상태일때만 버튼 enaable한다.
    private void togglePlayback() {
        final ZenteMex.State playerState = getPlaybackContext().playerState.getValue();
        boolean continueOverlayVisible = getPlaybackContext().isAnyVisible(V2PlaybackContext.UiComponent.CONTINUE_OVERLAY);

        switch (getPlaybackContext().timeline.getValue()) {
            case VOD -> {
                // On a finished VOD, a visible continue overlay means the button plays the next
                // source. Otherwise it replays the current video.
                if (playerState == ZenteMex.State.FINISHED) {
                    if (continueOverlayVisible) {
                        PlayerManager.startPlayback(getActivity(), getPlaybackContext().nextPlayerSource.getValue());
                        AnalyticsLogger.getInstance().logPipOption(GA.PipOption.Autoplay);
                    } else {
                        getPlaybackContext().replay();
                        AnalyticsLogger.getInstance().logPipOption(GA.PipOption.Replay);
                    }
                } else if (playerState == ZenteMex.State.PLAYING ||
                        playerState == ZenteMex.State.BUFFERING) {
                    getPlaybackContext().pause();
                    AnalyticsLogger.getInstance().logPipOption(GA.PipOption.Pause);
                } else if (playerState == ZenteMex.State.PAUSED) {
                    getPlaybackContext().play();
                    AnalyticsLogger.getInstance().logPipOption(GA.PipOption.Play);
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void refreshOverlay() {
        Timeline timeline = getPlaybackContext().timeline.getValue();
        final ZenteMex.State playerState = getPlaybackContext().playerState.getValue();
        final boolean continueOverlayVisible = getPlaybackContext().isAnyVisible(V2PlaybackContext.UiComponent.CONTINUE_OVERLAY);
        final boolean errorOverlayVisible = getPlaybackContext().isAnyVisible(V2PlaybackContext.UiComponent.ERROR);

        VideoModel video = getPlaybackContext().getVideo();
        VideoModel nextVideo = null;
        boolean showVideoThumb = false;
        boolean showThumbnailCover = false;
        boolean showNextVideoInfo = false;
        boolean showCast = false;
        boolean showLoading = false;
        boolean showPlayAction = false;
        boolean showSeekBar = false;
        boolean showProgressBar = false;
        int playActionResId = 0;

        // When the context has no video yet, the title and thumbnail come from the player source's
        // video instead.
        if (video == null) {
            PlayerSource ps = getPlaybackContext().getPlayerSource();
            video = ps == null ? null : ps.getVideo();
        }

        // Every refresh drops the position subscriptions made by the previous refresh, and a
        // timeline switch also resets the buffer, so the seek bar or ad bar never shows a position
        // left over from other content.
        disposables.clear();
        if (previousTimeline == null || previousTimeline != timeline) {
            positionBuffer.animateTo(-1, 0L);
        }
        // This is recorded before an error forces the timeline to NONE, so an error overlay by
        // itself does not count as a timeline change.
        previousTimeline = timeline;

        // With the error overlay up, the switch below falls into its default branch, which shows
        // the error message and hides every other control.
        if (errorOverlayVisible) {
            timeline = Timeline.NONE;
        }

        // The channel color is reset on every refresh because the AD branch switches it to its own
        // color.
        binding.channelNameText.setTextColor(Color.parseColor("#80ffffff"));
        if (video == null) {
            binding.titleText.setText("");
            binding.channelNameText.setText("");
        } else {
            binding.titleText.setText(video.getTitle());
            binding.channelNameText.setText(video.getChannelName());
        }

        switch (timeline) {
            default -> {
                if (errorOverlayVisible) {
                    UiPlaybackError error = getPlaybackContext().getPlaybackError();
                    if (error == null) {
                        // With no recorded error, a TEMPORARY error with an empty exception still
                        // gives the user a message.
                        error = new UiPlaybackError(UiPlaybackError.Reason.TEMPORARY, new Exception());
                    }
                    binding.titleText.setText(error.getMessage(getActivity()));

                } else {
                    binding.titleText.setText("");
                    binding.channelNameText.setText("");
                    animationDuration2 = 0;
                }
            }
            case LOADING -> {
                showLoading = true;
            }
            case LIVE, REHEARSAL -> {
                showVideoThumb = playerState == ZenteMex.State.FINISHED;
                showThumbnailCover = showVideoThumb;
                showLoading = playerState == ZenteMex.State.BUFFERING;
            }
            case VOD -> {
                showLoading = playerState == ZenteMex.State.BUFFERING;
                int actionIcon = 0;
                switch (playerState) {
                    case FINISHED -> {
                        if (continueOverlayVisible) {
                            // 자동 재생 표시
                            PlayerSource ps = getPlaybackContext().nextPlayerSource.getValue();
                            // A placeholder next source is replaced by one looked up from the
                            // current video, so the upcoming title can still be shown.
                            if (ps == Null.PLAYER_SOURCE && getPlaybackContext().getVideo() != null) {
                                ps = PlayerManager.getNextSourceIfEnabled(getActivity(), getPlaybackContext().getVideo());
                            }
                            // Both null and the placeholder mean there is no next video. The title
                            // then keeps the current video's text.
                            nextVideo = ps == null || ps == Null.PLAYER_SOURCE ? null : ps.getVideo();
                            if (nextVideo != null) {
                                binding.titleText.setText(nextVideo.getTitle());
                                binding.channelNameText.setText(nextVideo.getChannelName());
                            }
                            showNextVideoInfo = true;
                            actionIcon = R.drawable.pip_play_white;
                        } else {
                            // 다시 보기 표시
                            actionIcon = R.drawable.pip_refresh_white;
                        }
                    }
                    case BUFFERING -> {
                        showLoading = true;
                        actionIcon = R.drawable.pip_pause_white;
                    }
                    case PAUSED -> {
                        // 재생 표시
                        actionIcon = R.drawable.pip_play_white;
                    }
                    case PLAYING -> {
                        // 일시 정지 표시
                        actionIcon = R.drawable.pip_pause_white;
                    }
                }
                // A value of 0 means the player state has no matching icon, and the action button
                // stays hidden.
                if (actionIcon != 0) {
                    showPlayAction = true;
                    playActionResId = actionIcon;
                }
                showSeekBar = playerState != ZenteMex.State.FINISHED;
            }
            case PREVIEW -> {
                showLoading = playerState == ZenteMex.State.BUFFERING;
                boolean isPreviewing =
                        video != null && video.getVodPreviewYn() && PlayerManager.getCurrentPlayerSource() != Null.PLAYER_SOURCE;
                int infoResId = 0;
                switch (playerState) {
                    case IDLE -> {
                        showVideoThumb = true;
                        infoResId = isPreviewing ? R.string.previewing : R.string.preview_no;
                    }
                    case FINISHED -> {
                        showVideoThumb = true;
                        infoResId = R.string.preview_end;
                    }
                    case PLAYING, PAUSED, BUFFERING -> {
                        infoResId = R.string.previewing;
                    }
                }
                // A value of 0 means the player state has no preview message, and the title keeps
                // its earlier text.
                if (infoResId != 0) {
                    binding.titleText.setText(infoResId);
                }
                showSeekBar = true;
            }
            case AD -> {
                showLoading = playerState == ZenteMex.State.BUFFERING;
                // This is read again from the context, and it matches the playerState captured at
                // the start of the refresh.
                ZenteMex.State state = getPlaybackContext().playerState.getValue();
                if (state == ZenteMex.State.IDLE || state == ZenteMex.State.PAUSED) {
                    binding.titleText.setText(R.string.PIP_player_title_AD);
                    // An idle ad starts its bar at 0. A paused ad keeps its current progress.
                    if (state == ZenteMex.State.IDLE) {
                        binding.adProgressBar.setProgress(0);
                    }
                    showVideoThumb = true;
                    showThumbnailCover = true;
                } else {
                    binding.titleText.setText(R.string.pip_ad_message);
                }
                // Ads are never left running in slow playback. Every refresh during an ad pauses
                // them again.
                if (getPlaybackContext().isSlowPlayback()) {
                    getPlaybackContext().pause();
                }
                binding.channelNameText.setTextColor(Color.parseColor("#b3fecb2f"));
                binding.channelNameText.setText("AD");
                showProgressBar = true;
            }
            case COMING_SOON -> {
                showVideoThumb = true;
                showThumbnailCover = true;
                showCast = true;
                binding.badgeImage.setImageResource(R.drawable.comingsoon_74_x_12);
            }
        }

        // While the cast overlay is visible, it takes precedence over the timeline's own choice:
        // it shows the cast badge over the thumbnail and cover.
        if (timeline.supportsCast()) {
            if (getPlaybackContext().overlayVisible.getValue()) {
                showCast = true;
                binding.badgeImage.setImageResource(R.drawable.play_cast_active);
                showVideoThumb = true;
                showThumbnailCover = true;
            }
        }
        animateViewDuration(binding.thumbnailImage, showVideoThumb || showNextVideoInfo, animationDuration2);
        animateViewDuration(binding.loadingProgress, showLoading, animationDuration2);
        animateViewDuration(binding.thumbnailCover, showThumbnailCover, animationDuration2);
        animateViewDuration(binding.badgeImage, showCast, animationDuration2);
        animateViewDuration(binding.playButtonLayout, showPlayAction, animationDuration2);
        animateViewDuration(binding.seekProgress, showSeekBar, animationDuration2);
        animateViewDuration(binding.adProgressBar, showProgressBar, animationDuration2);
        animateViewDuration(binding.nextVideoLayout, showNextVideoInfo, animationDuration2);

        // The current video's thumbnail wins over the next video's when both flags are set.
        if (showVideoThumb) {
            if (video != null) {
                ImageUtil.loadImageWithTransform(binding.thumbnailImage, video.getThumb(), "HALF", null, null, false, null);
            }
        } else if (showNextVideoInfo) {
            if (nextVideo != null) {
                ImageUtil.loadImageWithTransform(binding.thumbnailImage, nextVideo.getThumb(), "HALF", null, null, false, null);
            }
        }

        // 하단 재생 버튼 표시
        if (showPlayAction) {
            if (playActionResId != 0) {
                binding.playIcon.setImageResource(playActionResId);
            }
        }

        if (showProgressBar || showSeekBar) {
            if (showProgressBar) {
                disposables.add(positionBuffer.subscribe(position -> {
                    final V2PlaybackContext.PlaybackPosition current = getPlaybackContext().playbackPosition.getValue();
                    binding.adProgressBar.setMax((int) current.getDuration());
                    binding.adProgressBar.setProgress(position.intValue());
                }));
            } else {
                disposables.add(positionBuffer.subscribe(position -> {
                    final V2PlaybackContext.PlaybackPosition current = getPlaybackContext().playbackPosition.getValue();
                    int progress = 0;
                    final long duration = current.getDuration();
                    if (duration != 0) {
                        // The seek bar uses a fixed range of 100000 so the result stays
                        // fine-grained whatever the duration. Multiplying before dividing keeps
                        // long precision. For example, position 30000 with duration 120000 gives
                        // 25000, a quarter of the bar. A zero duration leaves progress at 0
                        // instead of dividing by zero.
                        progress = (int) ((position * 100000) / duration);
                    }

                    binding.seekProgress.setMax(100000);
                    binding.seekProgress.setProgress(progress);
                }));
            }
        }

        // Both position changes and player state changes feed the buffer, so reaching FINISHED
        // updates the bar even if no new position arrives.
        if (showProgressBar || showSeekBar) {
            disposables.add(
                    Observable.merge(
                            getPlaybackContext().playbackPosition,
                            getPlaybackContext().playerState
                    ).subscribe(n -> {
                        final V2PlaybackContext.PlaybackPosition current = getPlaybackContext().playbackPosition.getValue();
                        final ZenteMex.State ps = getPlaybackContext().playerState.getValue();
                        // A finished player reports its full duration, so the bar ends completely
                        // filled instead of stopping at the last reported position.
                        if (ps == ZenteMex.State.FINISHED) {
                            positionBuffer.setTargetValue(current.getDuration());
                        } else {
                            positionBuffer.setTargetValue(current.getPosition());
                        }
                    })
            );
        }
        if (showNextVideoInfo) {
            // The countdown animator is created only once while next-video info stays visible. Its
            // bar range matches the timeout, so it fills exactly when the timeout elapses.
            if (progressAnimator == null) {
                binding.continueProgressBar.setMax((int) ContinueOverlayFragment.timeoutMillis);
                progressAnimator = ValueAnimator.ofInt(0, (int) ContinueOverlayFragment.timeoutMillis);
                progressAnimator.addUpdateListener((animation) -> binding.continueProgressBar.setProgress((Integer) (animation.getAnimatedValue())));
                progressAnimator.setDuration(ContinueOverlayFragment.timeoutMillis);
                progressAnimator.start();
            }
        } else {
            // Hiding the next-video info cancels the countdown and drops the animator, so the next
            // time the info is shown it starts again from 0.
            if (progressAnimator != null) {
                progressAnimator.cancel();
                progressAnimator.removeAllUpdateListeners();
                progressAnimator = null;
            }
        }
        // The first refresh after the view appears runs with duration 0, so views snap into place.
        // Later refreshes animate over 250 ms. The default branch sets it back to 0 whenever
        // nothing is shown.
        animationDuration2 = 250;
    }
}
