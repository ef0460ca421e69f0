package tv.vlive.ui.playback.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.naver.media.nplayer.Debug;
import com.naver.media.nplayer.EventListenerAdapter;
import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.NPlayerException;
import com.naver.media.nplayer.NPlayerView;
import com.naver.media.nplayer.background.BackgroundPlayer;
import com.naver.media.nplayer.source.Source;
import com.naver.vapp.R;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.utils.LogManager;
import com.navercorp.vlive.uisupport.base.RxSchedulers;
import com.navercorp.vlive.uisupport.utils.RxBus;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

import tv.vlive.feature.playback.PlaybackError;
import tv.vlive.feature.playback.player.VLivePlayer;
import tv.vlive.feature.playback.source.PlaybackSource;
import tv.vlive.feature.playback.source.VideoSource;

/**
 * Player view that tracks one playback session and republishes its timeline, position, live UTC
 * and click, reset and exit events as observables. Per-source subscriptions live in
 * playbackDisposables and are dropped on reset or release.
 */
public class PlaybackView extends NPlayerView {
    private static final String TAG = PlaybackView.class.getSimpleName();

    private Source currentSource;


    private enum PrivateEvent {
        RESET,
        RELEASE,
        RESET_ALL,
        PAUSE_ALL,
        RELEASE_ALL,
        EXIT,
        CLICK,
    }

    private ProxyListener proxyListener = new ProxyListener();

    private boolean keepScreenOn;
    /**
     * Boxed so that null means "not set": j() then falls back to the superclass default.
     */
    private Boolean resetFrameOnPrepare;

    private final PublishSubject<PrivateEvent> eventSubject = PublishSubject.create();

    private Disposable tickerDisposable;
    private boolean positionUpdatesRequested;
    private boolean timelineChanging;

    private final CompositeDisposable playbackDisposables = new CompositeDisposable();
    private final CompositeDisposable releaseDisposables = new CompositeDisposable();
    private final VLivePlayer.Session session = new VLivePlayer.Session(TAG);

    private boolean skipAds = false;
    private boolean skipPreviewAds = true;
    private boolean playPremium = true;

    private void publishPosition() {
        VLivePlayer.Timeline timeline = getTimeline();
        // 광고, 미리보기, VOD 타임라인에서만 위치를 발행한다
        if (timeline != VLivePlayer.Timeline.AD && timeline != VLivePlayer.Timeline.PREVIEW && timeline != VLivePlayer.Timeline.VOD) return;
        // While a timeline switch is settling, positions from the old timeline would be mixed with
        // the new one, so nothing is published until the 500 ms delay below clears this flag.
        if (timelineChanging) return;

        Position position = new Position();
        position.currentPosition = getCurrentPosition();
        position.bufferedPosition = getBufferedPosition();
        position.duration = getDuration();
        positionSubject.onNext(position);
    }


    public static class Position {
        public long currentPosition;
        public long bufferedPosition;
        public long duration;
    }

    /**
     * Returns false when there is no timeline and no source, so reset/release only dispose
     * subscriptions and emit RESET when there was something to clear. Clearing seekPosition here
     * stops a stale pending seek from masking the next source's position.
     */
    private boolean clearSession() {
        if (session.timeline.getValue() == VLivePlayer.Timeline.NONE
                && currentSource == null) {
            return false;
        }
        seekPosition = -1;
        session.reset();
        currentSource = null;
        return true;
    }

    private final PublishSubject<Position> positionSubject = PublishSubject.create();
    private final PublishSubject<Long> liveUtcSubject = PublishSubject.create();
    /**
     * Shared all-zero Position emitted when entering an AD, PREVIEW or VOD timeline, so observers
     * drop the previous timeline's values.
     */
    private static final Position emptyPosition = new Position();

    /**
     * -1 means no seek is pending; any value >= 0 is reported as the current position until the
     * player reaches READY.
     */
    private long seekPosition = -1;

    public PlaybackView(Context context) {
        this(context, null);
    }

    public PlaybackView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlaybackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(
                    attrs, R.styleable.PlaybackView, 0, 0);
            try {
                // Indices follow the declared attribute order of R.styleable.PlaybackView. Reading
                // skipAllAds last lets it override both individual ad flags.
                this.skipAds = a.getBoolean(3, this.skipAds);
                this.skipPreviewAds = a.getBoolean(2, this.skipPreviewAds);
                boolean skipAllAds = a.getBoolean(1, false);
                if (skipAllAds) {
                    this.skipAds = this.skipPreviewAds = true;
                }
                this.playPremium = a.getBoolean(0, this.playPremium);
            } finally {
                a.recycle();
            }
        }

        // The listener is removed in onDetachedFromWindow and re-added in onAttachedToWindow.
        addEventListener(proxyListener);
    }

    private static int instanceCount;

    /**
     * Broadcast over the context's RxBus. Every PlaybackView that has loaded a source on that bus
     * resets.
     */
    public static void sendResetAll(@NonNull final Context context) {
        RxBus.get(context).send(PrivateEvent.RESET_ALL);
    }

    /**
     * Broadcast over the context's RxBus like sendResetAll: every PlaybackView that has loaded a
     * source on that bus pauses.
     */
    public static void pause(@NonNull final Context context) {
        RxBus.get(context).send(PrivateEvent.PAUSE_ALL);
    }

    /**
     * Broadcast over the context's RxBus like sendResetAll: every PlaybackView that has loaded a
     * source on that bus releases its player.
     */
    public static void release(@NonNull final Context context) {
        RxBus.get(context).send(PrivateEvent.RELEASE_ALL);
    }

    public void attachSurface() {
        try {
            // Only moves the surface when it is not already under the root frame. It is removed
            // from any other ViewGroup first, because adding a view that still has a parent
            // throws.
            if (getRootFrameView() != null && getSurface() != null  && getSurface().getParent() != getRootFrameView()) {
                if (getSurface().getParent() != null && getSurface().getParent() instanceof ViewGroup) {
                    ((ViewGroup) getSurface().getParent()).removeView(getSurface());
                }
                getRootFrameView().addView(getSurface());
            }
        } catch (Exception e) {
            LogManager.error(TAG,"surface view has already parent : "+e);
        }
    }

    public void detachSurface() {
        if (getRootFrameView() != null && getSurface() != null  && getSurface().getParent() == getRootFrameView()) {
            getRootFrameView().removeView(getSurface());
        }
    }

    @Override
    protected boolean shouldResetFrameOnPrepare() {
        return resetFrameOnPrepare != null ?
                resetFrameOnPrepare : super.shouldResetFrameOnPrepare();
    }

    @Override
    public void onClick() {
        eventSubject.onNext(PrivateEvent.CLICK);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeEventListener(proxyListener);
        addEventListener(proxyListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeEventListener(proxyListener);
    }

    @Override
    public final void setSource(Source source) {
        prepareWithFactory(source, null);
    }

    public boolean isSeekPending() {
        return seekPosition >= 0;
    }

    /**
     * Ad and premium options are applied to a VideoSource before super.a() prepares it, so they
     * take effect on this load.
     */
    @Override
    public final void prepareWithFactory(Source source, NPlayer.Factory factory) {
        if (factory == null) {
            factory = VLivePlayer.PLAYER_FACTORY;
        }
        currentSource = source;

        if (getRootFrameView() != null && getSurface() != null) {
            attachSurface();
        }

        if (source instanceof VideoSource) {
            VideoSource videoSource = (VideoSource) source;
            videoSource
                    .optSkipAd(skipAds, skipPreviewAds)
                    .optPlayPremium(playPremium);
        }

        // These subscriptions are replaced on every load and otherwise stay in place until the
        // next reset or release.
        playbackDisposables.clear();
        playbackDisposables.add(
                RxBus.get(getContext())
                        .filter(it -> it instanceof PrivateEvent)
                        .cast(PrivateEvent.class)
                        .filter(it -> it ==  PrivateEvent.RESET_ALL)
                        .subscribe(it -> reset())
        );
        playbackDisposables.add(
                RxBus.get(getContext())
                        .filter(it -> it == PrivateEvent.PAUSE_ALL)
                        .subscribe(it -> pause())
        );
        playbackDisposables.add(
                RxBus.get(getContext())
                        .filter(it -> it == PrivateEvent.RELEASE_ALL)
                        .subscribe(it -> release())
        );
        playbackDisposables.add(
                session.timeline
                        .doOnNext(it -> {
                            // Set synchronously on each timeline emission, then cleared 500 ms
                            // later on the UI scheduler, where the ticker is also re-evaluated for
                            // the new state.
                            timelineChanging = true;
                            if (it == VLivePlayer.Timeline.AD
                                    || it == VLivePlayer.Timeline.PREVIEW
                                    || it == VLivePlayer.Timeline.VOD) {
                                positionSubject.onNext(emptyPosition);
                            }
                        })
                        .delay(500, TimeUnit.MILLISECONDS)  // 타임라인 변경 후 500ms 동안 위치 발행을 보류한다
                        .observeOn(RxSchedulers.mainThread())
                        .subscribe(it -> {
                            timelineChanging = false;
                            updateTicker(getPlaybackState().isReady());
                        })
        );
        // Negative values mean no live UTC is known and are not forwarded.
        playbackDisposables.add(session.liveUtc.filter(it -> it >= 0).subscribe(it -> {
            Debug.debug(TAG, "liveUtc: " + it);
            liveUtcSubject.onNext(it);
        }));

        super.prepareWithFactory(source, factory);
    }

    private static PlaybackError newError(PlaybackError.Reason reason) throws Exception {
        return new PlaybackError(reason, null);
    }

    // 재생을 초기화하고 에러를 전달한다
    private void resetWithError(PlaybackError error) throws Exception {
        reset();
        reportError((NPlayerException) error);
    }

    public PlaybackSource getPlaybackSource() {
        return session.playbackSource.getValue();
    }

    public Observable<PlaybackSource> observePlaybackSource() {
        return session.playbackSource;
    }

    public Observable<String> observeMessages() {
        return session.failoverReason;
    }

    public Observable<VLivePlayer.Metadata> observeMetadata() {
        return session.metadata;
    }

    public Observable<VLivePlayer.Timeline> observeTimeline() {
        return session.timeline;
    }

    public VLivePlayer.Timeline getTimeline() {
        return session.timeline.getValue();
    }

    public Observable<VideoModel> observeVideoModel() {
        return session.video;
    }

    public VideoSource getVideoSource() {
        return session.videoSource.getValue();
    }


    public Observable<Object> observeClick() {
        return eventSubject
                .filter(PrivateEvent.CLICK::equals)
                .cast(Object.class);
    }

    public Observable<Object> observeReset() {
        return eventSubject
                .filter(PrivateEvent.RESET::equals)
                .cast(Object.class);
    }

    public Observable<Object> observeExit() {
        return eventSubject
                .filter(PrivateEvent.EXIT::equals)
                .cast(Object.class);
    }

    /**
     * Subscribing turns on the 500 ms position ticker for the lifetime of the view until
     * release(). The subject does not replay, so earlier positions are not delivered.
     */
    public Observable<Position> observePositions() {
        positionUpdatesRequested = true;
        updateTicker(getPlaybackState().isReady());
        return positionSubject;
    }

    public Observable<Long> observeLiveUtc() {
        return liveUtcSubject;
    }

    public boolean isPlaybackReady() {
        Debug.traceCaller(TAG);
        Object playbackReady = invoke(VLivePlayer.ACTION_SKIP_TO_NEXT);
        return Boolean.TRUE.equals(playbackReady);
    }

    /**
     * The source is captured before reset(), because reset() nulls currentSource.
     */
    public void replay() {
        Source source = currentSource;
        reset();
        if (source instanceof VideoSource) {
            ((VideoSource) source).setReplay(true);
        }
        setSource(source);
        setPlayWhenReady(true);
    }

    @Override
    public void seekTo(long positionMs) {
        // Stored before calling super, so getCurrentPosition() already returns the target when
        // publishPosition() runs and the UI does not jump back while seeking.
        seekPosition = positionMs;
        Debug.debug(TAG, "seekTo: " + seekPosition + "....");
        super.seekTo(positionMs);
        publishPosition();
    }

    @Override
    public long getCurrentPosition() {
        if (isSeekPending()) {
            return seekPosition;
        }
        return super.getCurrentPosition();
    }

    @Override
    public long getBufferedPosition() {
        // While a seek is pending, the buffered position equals the seek target. This keeps
        // buffered >= current, for example 30000 and 30000 instead of a stale 12000.
        if (isSeekPending()) {
            return getCurrentPosition();
        }
        return super.getBufferedPosition();
    }

    /**
     * NPlayer 의 이벤트를 받아서 처리하는 리스너.
     */
    private class ProxyListener extends EventListenerAdapter {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, NPlayer.State state) {
            // Reaching READY completes a pending seek, so real player positions are reported
            // again.
            if (state == NPlayer.State.READY && seekPosition >= 0) {
                Debug.debug(TAG, "seekTo: " + seekPosition + "....done");
                seekPosition = -1L;
            }

            // Only manages the screen-on flag when setKeepScreenOnWhilePlaying(true) was set.
            // Otherwise the caller's own setting is left alone.
            if (keepScreenOn) {
                setKeepScreenOn(state.isReady() && playWhenReady);
            }

            updateTicker(state.isReady());
        }

        @Override
        public void onCustomEvent(String command, Bundle extras) {
            if (BackgroundPlayer.ACTION_PLAYER_STATE_RESTORED.equals(command) && extras != null) {
                Debug.debug(TAG, "restore... with " + extras);
                // Current play state is re-dispatched before session state is restored from the
                // background player's extras.
                getEventDispatcher().dispatchStateChanged(getPlayWhenReady(), getPlaybackState());
                session.restoreFrom(extras);
            } else if (BackgroundPlayer.ACTION_PLAYER_CLOSED.equals(command)) {
                Debug.debug(TAG, "player-closed");
                eventSubject.onNext(PrivateEvent.EXIT);
            }
        }

        @Override
        public void onInfo(int what, Bundle extras) {
            // Info events consumed by the session are not passed on to the default handler.
            if (session.handleInfo(what, extras)) {
                return;
            }
            super.onInfo(what, extras);
        }
    }


    /**
     * Runs the 500 ms ticker only while someone observes positions and the state needs UI.
     * Otherwise it disposes the ticker, and creating it is idempotent.
     */
    private void updateTicker(boolean uiRequired) {
        if (!positionUpdatesRequested || !uiRequired) {
            if (tickerDisposable != null) {
                tickerDisposable.dispose();
                tickerDisposable = null;
            }
            return;
        }
        if (tickerDisposable == null) {
            tickerDisposable = Observable.interval(500, TimeUnit.MILLISECONDS)
                    .observeOn(RxSchedulers.mainThread())
                    .subscribe(it -> publishPosition());
        }
    }

    @Override
    public void release() {
        // Unlike reset(), release also drops releaseDisposables, stops position updates entirely
        // and emits RELEASE after any RESET.
        if (clearSession()) {
            playbackDisposables.clear();
            eventSubject.onNext(PrivateEvent.RESET);
        }

        releaseDisposables.clear();
        eventSubject.onNext(PrivateEvent.RELEASE);
        positionUpdatesRequested = false;
        if (tickerDisposable != null) {
            tickerDisposable.dispose();
            tickerDisposable = null;
        }

        super.release();
    }

    @Override
    public void reset() {
        if (clearSession()) {
            playbackDisposables.clear();
            eventSubject.onNext(PrivateEvent.RESET);
        }

        super.reset();
    }

    /**
     * videoId 와 플레이리스트 시퀀스로 VideoSource 를 생성해
     * {@link #a(Source)} 를 호출한다.
     *
     * @param videoId 현재 재생할 비디오의 id 값
     * @param representPlaylist 플레이리스트 시퀀스 값
     */
    public final void loadVideo(@NonNull String videoId, int representPlaylist) {
        setSource(VideoSource.from(videoId, representPlaylist));
    }

    public final void loadVideo(@NonNull VideoModel item) {
        loadVideo(item, item.getRepresentPlaylistSeq());
    }

    public final void loadVideo(@NonNull VideoModel item, int playlistSeq) {
        setSource(VideoSource.from(item).setPlaylistSeq(playlistSeq));
    }

    public void setKeepScreenOnWhilePlaying(boolean keepScreenOn) {
        this.keepScreenOn = keepScreenOn;
    }

    public void setResetFrameOnPrepare(final boolean resetFrameOnPrepare) {
        this.resetFrameOnPrepare = resetFrameOnPrepare;
    }

}
