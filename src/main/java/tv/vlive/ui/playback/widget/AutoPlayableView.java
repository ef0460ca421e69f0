package tv.vlive.ui.playback.widget;

import android.content.Context;
import androidx.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.h.b_2;
import com.naver.media.nplayer.rx.RxPlayer;
import com.naver.media.nplayer.state.PlayerState;
import com.naver.support.animation.FadeAnimator;
import com.naver.support.autoplay.AutoPlayFrameLayout;
import com.navercorp.vlive.uisupport.base.RxActivity;
import com.navercorp.vlive.uisupport.base.RxSchedulers;
import com.naver.vapp.auth.AuthManager;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.settings.AppSettings;
import com.naver.vapp.utils.ImageUrl;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import tv.vlive.api.gpop.Gpop;
import tv.vlive.feature.playback.source.VideoSource;
import tv.vlive.util.Logger;

/**
 * Muted, delayed preview playback, with a thumbnail drawn over the player that fades out once
 * playback starts.
 */
public class AutoPlayableView extends AutoPlayFrameLayout {

    private static final String LOG_TAG = Logger.tagOf(AutoPlayableView.class);

    final Logger logger = Logger.create(LOG_TAG);

    VideoModel video;

    PlaybackView playbackView;

    ImageView thumbnailView;

    Drawable thumbnailPlaceholder;

    private CompositeDisposable resetDisposable;

    private CompositeDisposable playbackDisposable;

    private CompositeDisposable liveThumbnailDisposable;

    private Disposable lifecycleDisposable;

    private int measuredHeight;

    private boolean initialized;

    private boolean thumbnailShown;

    boolean pendingResume;

    private boolean playbackStarted;

    private long playbackDelay;

    public AutoPlayableView(Context context) {
        this(context, null);
    }

    public AutoPlayableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoPlayableView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle, 0);
    }

    public AutoPlayableView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init(context, attrs, defStyle, defStyleRes);
    }

    private void init(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        setDebugLogging(false, LOG_TAG, null);
        logger.disable();

        resetDisposable = new CompositeDisposable();
        playbackDisposable = new CompositeDisposable();
        liveThumbnailDisposable = new CompositeDisposable();
        playbackView = new PlaybackView(context);
        // Previews start muted. Playback later re-applies volume 0 on every start.
        playbackView.setDefaultResizeMode(4);
        playbackView.setDefaultVolume(0f);
        playbackView.setResetFrameOnPrepare(true);
        addView(playbackView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // Added after the player, so the FrameLayout draws the thumbnail on top of it.
        thumbnailView = new ImageView(context);
        addView(thumbnailView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // Default of 150 ms between activation and preparing the player. setPlaybackDelay
        // overrides it.
        playbackDelay = 150;

        // follow the lifecycle events of the hosting activity
        subscribeLifecycle(context);
    }

    private void subscribeLifecycle(Context context) {
        if (context instanceof RxActivity) {
            lifecycleDisposable = ((RxActivity)context).lifecycle().subscribe(state -> {
                // One host state stops playback, one restarts it when autoplay is allowed, and one
                // resets the view.
                switch (state) {
                    case 5:
                        stopPlayback2();
                        break;
                    case 3:
                        if (canAutoPlay()) {
                            startPlaybackAfterDelay();
                        }
                        break;
                    case 6:
                        reset2();
                        break;
                }
            });
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (lifecycleDisposable == null || lifecycleDisposable.isDisposed()) {
            subscribeLifecycle(getContext());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (lifecycleDisposable != null) {
            lifecycleDisposable.dispose();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Cached because a zero height blocks both initialization and autoplay. A video set before
        // the first layout gets initialized here.
        measuredHeight = getMeasuredHeight();
        if (!initialized && video != null) {
            initializeIfReady();
        }
    }

    @Override
    protected void onAutoPlayActivated() {
        if (canAutoPlay()) {
            startPlaybackAfterDelay();
        } else {
            showVideoThumbnail();
            stopPlayback2();
        }
    }

    @Override
    protected void onAutoPlayDeactivated() {
        // The thumbnail is only brought back while the view is still attached.
        if (isAutoPlayAttached()) {
            showVideoThumbnail();
        }
        stopPlayback2();
    }

    @BindingAdapter({"video", "thumbnailPlaceholder"})
    public static void bindVideo(AutoPlayableView view, VideoModel video, Drawable drawable) {
        if (view != null) {
            view.setThumbnailPlaceholder(drawable);
            view.setVideo(video);
        }
    }

    public void setVideo(VideoModel video) {
        // Tears down the previous video first. Passing null only resets.
        if (this.video != null) {
            reset2();
        }

        this.video = video;
        if (this.video != null) {
            initializeIfReady();
        }
    }

    public void setThumbnailPlaceholder(Drawable thumbnailPlaceholder) {
        this.thumbnailPlaceholder = thumbnailPlaceholder;
    }

    public void setPlaybackDelay(long playbackDelay) {
        this.playbackDelay = playbackDelay;
    }

    private void initializeIfReady() {
        // Not laid out yet. onMeasure retries once a height exists.
        if (measuredHeight == 0) return;

        initialized = true;
        logger.debug("init()");
        showPlaceholderThumbnail();
    }

    final void reset2() {
        logger.debug("reset()");
        thumbnailView.setVisibility(View.VISIBLE);
        stopPlayback2();
        hideThumbnailInstantly();
        resetDisposable.clear();
    }

    private void showPlaceholderThumbnail() {
        showThumbnail2(true);
    }

    final void showVideoThumbnail() {
        showThumbnail2(false);
    }

    private void showThumbnail2(boolean isPlaceholder) {
        // Repeated calls do nothing until hideThumbnail clears the flag.
        if (video == null || thumbnailShown) {
            return;
        }

        logger.debug("showThumbnail() placeholder ? " + isPlaceholder);
        thumbnailShown = true;
        FadeAnimator.fadeIn(thumbnailView, 250L);

        // Coming-soon videos with a placeholder show only the placeholder, with no image load and
        // no live refresh.
        if (VideoModel.isComingSoon(video) && thumbnailPlaceholder != null) {
            thumbnailView.setImageDrawable(thumbnailPlaceholder);
            return;
        }

        Glide.with(getContext())
                .load(ImageUrl.resize(video.thumb, ImageUrl.Size.FULL))
                .a(thumbnailPlaceholder)
                .a()
                .into(thumbnailView);

        // live videos refresh their thumbnail periodically
        if (video.isLive() && video.liveThumbnailYn) {
            // Poll interval comes from remote config, defaulting to 10000 ms (logged as 10.0
            // seconds).
            int intervalMillis = Gpop.get().asInt("optional.network.polling.live_thumbnail", 10000);
            logger.debug("live thumbnail... interval=" + intervalMillis / 1000.0);
            liveThumbnailDisposable.add(
                    Observable.interval(intervalMillis, TimeUnit.MILLISECONDS)
                            .observeOn(RxSchedulers.mainThread())
                            .subscribe(aLong -> {
                                logger.debug("live thumbnail... update!");
                                String thumb = ImageUrl.resize(video.thumb, ImageUrl.Size.FULL);
                                // Mixes the current time into the key so each tick's request
                                // differs, even though the URL stays the same.
                                b_2 signatureKey = new b_2(thumb + System.currentTimeMillis());
                                // Keeps the current frame visible while the new image loads,
                                // instead of flashing the placeholder.
                                Drawable previousDrawable = thumbnailView.getDrawable();
                                if (previousDrawable == null) {
                                    previousDrawable = thumbnailPlaceholder;
                                }
                                Glide.with(getContext())
                                        .load(thumb)
                                        .a(previousDrawable)
                                        .a()
                                        .a(1000)
                                        .a(signatureKey)
                                        .into(thumbnailView);
                            })
            );
        }
    }

    final void fadeOutThumbnail() {
        hideThumbnail(false);
    }

    private void hideThumbnailInstantly() {
        hideThumbnail(true);
    }

    private void hideThumbnail(boolean instantly) {
        if (thumbnailShown) {
            logger.debug("hideThumbnail");
            thumbnailShown = false;
            if (instantly) {
                thumbnailView.setVisibility(View.GONE);
            } else {
                FadeAnimator.fadeOut(thumbnailView, 250L);
            }
            // Any hide also stops the live thumbnail refresh.
            liveThumbnailDisposable.clear();
        }
    }

    final void startPlaybackAfterDelay() {
        // Guards against stacking timers when activation and lifecycle both trigger a start.
        if (playbackStarted) {
            return;
        }
        playbackStarted = true;

        logger.debug("startPlayback()");
        playbackDisposable.add(
                Observable.timer(playbackDelay, TimeUnit.MILLISECONDS)
                        .observeOn(RxSchedulers.mainThread())
                        .subscribe(aLong -> {
                            // The player is only prepared after the delay. stopPlayback2 within
                            // the delay cancels the timer, so nothing is prepared.
                            subscribePlayerEvents();
                        })
        );
    }

    final void subscribePlayerEvents() {
        logger.debug("startDelayedPlayback()");

        playbackDisposable.add(
                RxPlayer.stateChanges(playbackView)
                        .filter(event -> event.state == PlayerState.ENDED)
                        .observeOn(RxSchedulers.mainThread())
                        .subscribe(event -> {
                            // Live streams fall back to the thumbnail when they end. Other videos
                            // loop from 0.
                            if (video.isLive()) {
                                showVideoThumbnail();
                                stopPlayback2();
                            } else {
                                playbackView.seekTo(0L);
                                playbackView.setPlayWhenReady(true);
                            }
                        })
        );

        playbackDisposable.add(
                RxPlayer.errors(playbackView)
                        .subscribe(error -> {
                            showVideoThumbnail();
                            stopPlayback2();
                        })
        );

        playbackDisposable.add(
                RxPlayer.events(playbackView)
                        .filter(event -> event.type == 5)
                        .subscribe(event -> {
                            // Marks playback as wanted. If the player isn't ready yet, the type-1
                            // handler below starts it later.
                            pendingResume = true;
                            if (playbackView.getPlaybackState().isReady()) {
                                fadeOutThumbnail();
                                playbackView.setVolume(0);
                                playbackView.setPlayWhenReady(true);
                            }
                        })
        );

        playbackDisposable.add(
                RxPlayer.events(playbackView)
                        .filter(event -> event.type == 1)
                        .subscribe(event -> {
                            if (pendingResume) {
                                fadeOutThumbnail();
                                playbackView.setVolume(0);
                                playbackView.setPlayWhenReady(true);
                            }
                        })
        );

        // Previews skip ads, premium playback and watch logging.
        VideoSource videoSource = VideoSource.from(video)
                .setSkipPostAd(true)
                .setSkipPreAd(true)
                .setPlayPremium(false)
                .setSkipWatchLog(true);
        // Requests half the view height, e.g. a 720 px tall view asks for 360.
        videoSource.setPreferredVideoHeight(measuredHeight / 2);
        playbackView.prepare(videoSource);
        playbackView.setVolume(0);
    }

    final void stopPlayback2() {
        if (!playbackStarted) {
            return;
        }

        // Clearing both flags lets the next startPlaybackAfterDelay proceed.
        playbackStarted = false;
        pendingResume = false;
        logger.debug("stopPlayback()");
        playbackView.stop();
        // clear() cancels the pending timer and all player subscriptions but keeps the container
        // reusable.
        playbackDisposable.clear();
    }

    final boolean canAutoPlay() {
        // A height above zero means the view has been laid out.
        return AppSettings.isAutoPlayAllowed() && AuthManager.isLoggedIn() &&
                measuredHeight > 0 &&
                video != null &&
                isAutoPlayActive();
    }
}
