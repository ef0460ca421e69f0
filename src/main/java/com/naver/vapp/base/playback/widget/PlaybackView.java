package com.naver.vapp.base.playback.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.naver.media.nplayer.Debug;
import com.naver.media.nplayer.EventListenerAdapter;
import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.NPlayerView;
import com.naver.media.nplayer.background.BackgroundPlayer;
import com.naver.media.nplayer.source.Source;
import com.naver.vapp.R;
import com.naver.vapp.base.playback.nplayer.PlaybackError;
import com.naver.vapp.base.playback.nplayer.VLivePlayer;
import com.naver.vapp.base.playback.source.PlaybackSource;
import com.naver.vapp.base.playback.source.VideoSource;
import com.naver.vapp.model.common.VideoModel;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.shared.playback.model.IVideoModel;
import com.naver.vapp.shared.playback.zentemex.PlaybackDebug;
import com.naver.vapp.shared.rx.RxSchedulers;
import com.naver.vapp.shared.util.RxBus;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * A view for initiating playback of a {@link PlaybackSource}.
 */
public class PlaybackView extends NPlayerView {
	private static final String tag = PlaybackView.class.getSimpleName();
	private static final Position defaultPosition = new Position();
	private static int reasonIndex;
	private final VLivePlayer.Session session;
	private boolean attrAutoPlay = false;
	private boolean attrShowControls = true;
	private boolean attrVisible = true;
	private long pendingSeekPosition = -1;
	private boolean positionObserved;
	private final PublishSubject<Long> liveUtcSubject = PublishSubject.create();
	private final PublishSubject<Position> positionSubject = PublishSubject.create();
	private final PublishSubject<PrivateEvent> eventSubject = PublishSubject.create();
	private final CompositeDisposable sourceDisposables = new CompositeDisposable();
	private final CompositeDisposable debugDisposables = new CompositeDisposable();
	private Disposable positionTimer;
	private Source currentSource;
	private Boolean resetFrameOnPrepare;
	private boolean keepScreenOn;
	private boolean timelineLoading;

	public PlaybackView(Context context) {
		this(context, null);
	}

	private PlaybackView.ProxyListener proxyListener = new ProxyListener();

	public PlaybackView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PlaybackView(Context context, AttributeSet attrs, int defAttrs) {
		super(context, attrs, defAttrs);
		session = new VLivePlayer.Session(tag);

		if (attrs != null) {
			final TypedArray a = context.getTheme().obtainStyledAttributes(
					attrs,
					R.styleable.PlaybackView, 0, 0);

			try {
				// autoInit (index 1) overrides both autoPlay and showControls to true, whatever
				// was read just before.
				attrAutoPlay = a.getBoolean(3, attrAutoPlay);
				attrShowControls = a.getBoolean(2, attrShowControls);
				boolean autoInit = a.getBoolean(1, false);
				if (autoInit) {
					attrShowControls = true;
					attrAutoPlay = true;
				}
				attrVisible = a.getBoolean(0, attrVisible);
			} finally {
				a.recycle();
			}
		}
		// The proxy listener is registered once per construction and removed in
		// onDetachedFromWindow. It is re-added in onAttachedToWindow.
		addEventListener(proxyListener);
	}

	public class ProxyListener extends EventListenerAdapter {
		private ProxyListener() {
		}

		@Override
		public void onPlayerStateChanged(boolean playWhenReady, NPlayer.State state) {
			// A pending seek counts as complete once the player reports READY. From then on,
			// positions come from the player again rather than from pendingSeekPosition.
			if (state == NPlayer.State.READY && pendingSeekPosition >= 0) {
				Debug.debug(tag, "seekTo: " + pendingSeekPosition + "....done");
				pendingSeekPosition = -1;
			}
			// Screen-on is only driven here when enabled. Disabling it later leaves whatever flag
			// was last set.
			if (keepScreenOn) {
				setKeepScreenOn(state.isReady() && playWhenReady);
			}
			updatePositionTimer(state.isReady());
		}

		@Override
		public void onCustomEvent(String action, Bundle bundle) {
			if (BackgroundPlayer.ACTION_PLAYER_STATE_RESTORED.equals(action) && bundle != null) {
				Debug.debug(tag, "restore... with " + bundle);
				// Re-dispatches the current state before restoring the session, so listeners
				// resync after returning from background playback.
				getEventDispatcher().onPlayerStateChanged(getPlayWhenReady(), getPlaybackState());
				session.restoreState(bundle);
				return;
			} else if (BackgroundPlayer.ACTION_PLAYER_CLOSED.equals(action)) {
				Debug.debug(tag, "player-closed");
				eventSubject.onNext(PrivateEvent.EXIT);
			}
		}

		@Override
		public void onInfo(int what, Bundle extra) {
			// Info events handled by the session are consumed and not passed to the default
			// handling.
			if (session.handleInfo(what, extra)) {
				return;
			}

			super.onInfo(what, extra);
		}
	}

	private void onLiveUtc(Long utc) throws Exception {
		Debug.debug(tag, "liveUtc: " + utc);
		liveUtcSubject.onNext(utc);
	}

	/**
	 * Posts a {@link PrivateEvent#RESET_ALL} using the {@link RxBus#forLifecycle(Context) RxBus}.
	 *
	 * @param context The host context.
	 */
	public static void postResetAll(@NonNull Context context) {
		RxBus.forLifecycle(context).post(PrivateEvent.RESET_ALL);
	}

	/**
	 * Returns a stream emit UTC Time under LIVE
	 *
	 * @return Observable<Long>
	 */
	public Observable<Long> getLiveUtcStream() {
		return liveUtcSubject;
	}

	/**
	 * Represents a playback position.
	 */
	public static class Position {
		public long bufferedPosition;
		public long currentPosition;
		public long duration;
	}

	/**
	 * Returns an {@linkplain VLivePlayer.Metadata playback metadata} stream.
	 *
	 * @return The {@link VLivePlayer.Metadata} stream.
	 */
	public Observable<VLivePlayer.Metadata> getMetadataStream() {
		return session.metadata;
	}

	/**
	 * Publishes a {@link PrivateEvent#CLICK} event.
	 */
	@Override
	public void onClick() {
		eventSubject.onNext(PrivateEvent.CLICK);
	}

	/**
	 * @returns an Observable that emits the {@link PlaybackSource} that is currently being played.
	 */
	public Observable<PlaybackSource> getPlaybackSourceStream() {
		return session.playbackSource;
	}

	/**
	 * @returns an `Observable` that emits the current {@link Position} of the player at 500ms intervals.
	 * Note that if the player is not in the `READY` state ({@link NPlayer.State}) it will not emit.
	 */
	public Observable<Position> observePositions() {
		// The timer starts immediately only if the player is already ready. Otherwise it starts on
		// the next READY state change.
		positionObserved = true;
		updatePositionTimer(getPlaybackState().isReady());
		return positionSubject;
	}

	/**
	 * Plays the given video in its representative playlist.
	 *
	 * @param video The video to play
	 */
	public final void playVideo(@NonNull IVideoModel video) {
		playVideoInPlaylist(video, video.getRepresentPlaylistSeq());
	}

	/**
	 * Plays the given video in the given playlist.
	 *
	 * @param video The video to play
	 * @param playlistSeq A playlist id
	 */
	public final void playVideoInPlaylist(@NonNull IVideoModel video, long playlistSeq) {
		setSource(VideoSource.from(video).setPlaylistSeq(playlistSeq));
	}

	/**
	 * Plays the video with the given id in the given channel.
	 *
	 * @param videoId The video id within the channel.
	 * @param channelSeq The id of the channel the provided videoId is in.
	 */
	public final void playVideoById(@NonNull String videoId, int channelSeq) {
		setSource(VideoSource.from(videoId, channelSeq));
	}

	/**
	 * @returns An `Observable` that emits the playing {@link VLivePlayer.Timeline}.
	 */
	public Observable<VLivePlayer.Timeline> getTimelineStream() {
		return session.timeline;
	}

	/**
	 * @returns An `Observable` that emits the playing {@link VideoModel}.
	 */
	public Observable<VideoModel> getVideoModelStream() {
		return session.video;
	}

	/**
	@returns An Observable that emits onNext whenever a reset event is being received
	*/
	public Observable<Object> getResetEvents() {
		// These three streams share one subject and split it by event type. Subscribers receive
		// only events emitted after they subscribe.
		return eventSubject.filter(PrivateEvent.RESET::equals).cast(Object.class);
	}

	/**
	 @returns An Observable that emits onNext whenever the player was exited.
	 */
	public Observable<Object> getExitEvents() {
		return eventSubject.filter(PrivateEvent.EXIT::equals).cast(Object.class);
	}

	/**
	 @returns An Observable that emits onNext whenever a click event is being received
	 */
	public Observable<Object> getClickEvents() {
		return eventSubject.filter(PrivateEvent.CLICK::equals).cast(Object.class);
	}

	/**
	 * @returns An `Observable` that emits the video ids of the session.
	 */
	public Observable<String> getVideoIdStream() {
		// The stream returned here is session.failoverReason.
		return session.failoverReason;
	}

	/**
	 * Prepares the given playback source with the default player factory.
	 * See {@link #prepareWithFactory(Source, NPlayer.Factory)}.
	 *
	 * @param source The source to be prepared
	 */
	@Override
	public final void setSource(Source source) {
		prepareWithFactory(source, null);
	}

	/**
	 * Prepares the given playback source for playback using the given {@link NPlayer.Factory factory}.
	 *
	 * @param source The source to be prepared.
	 * @param factory The factory creating the player, or {@code null} for {@link VLivePlayer#FACTORY}.
	 */
	@Override
	public final void prepareWithFactory(Source source, final NPlayer.Factory factory) {
		NPlayer.Factory f = factory != null ? factory : VLivePlayer.FACTORY;
		currentSource = source;

		if (getRootFrameView() != null && getSurface() != null) {
			attachSurface();
		}
		// Each call to this method replaces the subscriptions in sourceDisposables. They are also
		// cleared when releaseSource() reports that there was something to release, in reset() or
		// release().
		sourceDisposables.clear();
		sourceDisposables.add(RxBus.forLifecycle(getContext()).filter(e -> e instanceof PrivateEvent)
								.cast(PrivateEvent.class)
								.filter(e -> e == PrivateEvent.RESET_ALL)
								.subscribe(this::onResetAll));
		// Timeline emissions set timelineLoading at once, but clear it only 500 ms later on the
		// main thread. Position updates are therefore held back while a new timeline settles.
		sourceDisposables.add(session.timeline.doOnNext(this::onTimelineLoading)
						.delay(500, TimeUnit.MILLISECONDS)
						.observeOn(RxSchedulers.getMainScheduler())
						.subscribe(this::onTimelineReady));

		if (PlaybackDebug.simulateErrors) {
			final PlaybackError.Reason[] reasons = PlaybackError.Reason.values();
			if (reasonIndex >= reasons.length) {
				reasonIndex = 0;
			}
			// reasonIndex is static, so consecutive prepares in any instance cycle through every
			// Reason in order. It wraps to 0 after the last one.
			PlaybackError.Reason reason = reasons[reasonIndex++];
			// The simulated error fires 1 to 5 seconds later, because nextInt(5) yields 0 to 4 and
			// 1 is added.
			debugDisposables.add(Observable.just(reason)
							.delay(new Random().nextInt(5) + 1, TimeUnit.SECONDS)
							.map(it -> new PlaybackError(it, null))
							.observeOn(RxSchedulers.getMainScheduler())
							.subscribe(this::onDebugError));
		}
		// Only non-negative UTC values are forwarded, so a negative value never reaches
		// getLiveUtcStream() subscribers.
		sourceDisposables.add(session.liveUtc.filter(it -> it >= 0)
					.subscribe(this::onLiveUtc));

		// The surface is attached and the listeners are subscribed before the player is prepared.
		// Any early timeline or UTC emission is therefore observed.
		super.prepareWithFactory(source, f);
	}

	/**
	 * Invokes {@link VLivePlayer#SKIP_TO_NEXT_ACTION} on the player.
	 *
	 * @return Whether the player returned {@code true}
	 */
	public boolean isFrameReady() {
		Debug.traceCaller(tag);

		Object result = invoke(VLivePlayer.SKIP_TO_NEXT_ACTION);
		return Boolean.TRUE.equals(result);
	}

	/**
	 * Returns the value set by {@link #setResetFrameOnPrepare(boolean)}, or the default when unset.
	 */
	@Override
	protected boolean shouldResetFrameOnPrepare() {
		// When no value has been set, the null Boolean falls back to the superclass default.
		return resetFrameOnPrepare != null ? resetFrameOnPrepare : super.shouldResetFrameOnPrepare();
	}

	/**
	 * Enables/disables resetting the frame layout when playback is prepared.
	 *
	 * @param reset Whether the frame should be reset.
	 */
	public void setResetFrameOnPrepare(boolean reset) {
		resetFrameOnPrepare = reset;
	}

	/**
	 * Keeps the screen on while the player is ready and set to play when ready.
	 * <p>
	 * By default, this behavior is off.
	 *
	 * @param keepScreenOn `true` to keep the screen on while playing, `false` otherwise.
	 */
	public void setKeepScreenOnWhilePlaying(boolean keepScreenOn) {
		this.keepScreenOn = keepScreenOn;
	}

	/**
	 * Attaches the surface to the root frame view of the playback view,
	 * if the surface has no parent or a different parent than the current root frame view.
	 */
	public void attachSurface() {
		try {
			if (null != getRootFrameView() && null != getSurface() && getSurface().getParent() != getRootFrameView()) {
				// An existing parent is detached first, since a view can only have one parent.
				if (null != getSurface().getParent() && getSurface().getParent() instanceof ViewGroup) {
					((ViewGroup)getSurface().getParent()).removeView(getSurface());
				}
				getRootFrameView().addView(getSurface());
			}
		} catch (Exception e) {
			LogManager.d(tag, "surface view has already parent : " + e);
		}
	}

	/**
	 * Resets the player and plays the current source again.
	 */
	public void replay() {
		// The source is saved before reset(), because reset() clears currentSource through
		// releaseSource().
		Source source = currentSource;
		reset();
		if (source instanceof VideoSource) {
			((VideoSource)source).setReplay(true);
		}
		setSource(source);
		// Playback is forced to start even if the previous play-when-ready was false.
		setPlayWhenReady(true);
	}

	/**
	 * Returns the buffered position of the currently playing content.
	 *
	 * @return Buffered position in milliseconds
	 */
	@Override
	public long getBufferedPosition() {
		// While seeking, the buffered position is reported as equal to the target position, so the
		// buffer bar doesn't lag behind the seek thumb.
		if (isSeeking()) {
			return getCurrentPosition();
		}
		return super.getBufferedPosition();
	}

	/**
	 * Returns the current position of the currently playing content.
	 *
	 * @return Current position in milliseconds
	 */
	@Override
	public long getCurrentPosition() {
		if (isSeeking()) {
			// -1 is the "no seek" marker. Any position of 0 or more counts as a pending seek.
			return pendingSeekPosition;
		}
		return super.getCurrentPosition();
	}

	/**
	 * Returns whether the player is seeking.
	 *
	 * @return true if seeking, false otherwise
	 */
	public boolean isSeeking() {
		return pendingSeekPosition >= 0;
	}

	/**
	 * Gets the {@link PlaybackSource} that is currently assigned to the player.
	 *
	 * @return {@link PlaybackSource}
	 */
	public PlaybackSource getPlaybackSource() {
		return session.playbackSource.getValue();
	}

	/**
	 * Gets the {@link VLivePlayer.Timeline} of the currently-playing {@link PlaybackSource}.
	 *
	 * @return {@link VLivePlayer.Timeline}
	 */
	public VLivePlayer.Timeline getTimeline() {
		return session.timeline.getValue();
	}

	/**
	 * If surface is already added to the root frame, removes the surface from the root frame.
	 */
	public void detachSurface() {
		if (null != getRootFrameView() && null != getSurface() && getSurface().getParent() == getRootFrameView()) {
			getRootFrameView().removeView(getSurface());
		}
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		removeEventListener(proxyListener);
		addEventListener(proxyListener);
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		removeEventListener(proxyListener);
	}

	@Override
	public void release() {
		// RESET is emitted and source subscriptions are cleared only when there was a source or
		// timeline to release. RELEASE is always emitted.
		if (releaseSource()) {
			sourceDisposables.clear();
			eventSubject.onNext(PrivateEvent.RESET);
		}
		debugDisposables.clear();
		eventSubject.onNext(PrivateEvent.RELEASE);
		positionObserved = false;

		if (positionTimer != null) {
			positionTimer.dispose();
			positionTimer = null;
		}
		super.release();
	}

	@Override
	public void reset() {
		if (releaseSource()) {
			sourceDisposables.clear();
			eventSubject.onNext(PrivateEvent.RESET);
		}
		super.reset();
	}

	@Override
	public void seekTo(long position) {
		// Set before super.seekTo, so any state callback fired during the seek already sees the
		// pending position.
		pendingSeekPosition = position;
		Debug.debug(tag, "seekTo: " + pendingSeekPosition + "....");
		super.seekTo(position);
		// Publish the pending seek position right away.
		publishPosition();
	}

	private boolean releaseSource() {
		// This returns false when there is nothing to release, so repeated reset or release calls
		// don't emit duplicate RESET events.
		if (session.timeline.getValue() == VLivePlayer.Timeline.NONE && currentSource == null) {
			return false;
		}
		pendingSeekPosition = -1;
		session.reset();
		currentSource = null;
		return true;
	}

	private void publishPosition() {
		// Nothing is published while a new timeline is loading. This applies to the immediate
		// publish in seekTo too.
		if (timelineLoading) {
			return;
		}

		Position position = new Position();
		position.currentPosition = getCurrentPosition();
		position.bufferedPosition = getBufferedPosition();
		position.duration = getDuration();

		positionSubject.onNext(position);
	}

	private void updatePositionTimer(boolean isReady) {
		// The timer runs only while someone observes positions and the player is READY. It is
		// created at most once, and disposed otherwise.
		if (positionObserved && isReady) {
			if (positionTimer == null) {
				// Ticks every 500 ms on the main thread, so player getters are called from the UI
				// thread.
				positionTimer = Observable.interval(500, TimeUnit.MILLISECONDS)
						.observeOn(RxSchedulers.getMainScheduler())
						.subscribe(PlaybackView.this::onTimerTick);
			}
		} else if (positionTimer != null) {
			positionTimer.dispose();
			positionTimer = null;
		}
	}

	private void onTimelineLoading(VLivePlayer.Timeline timeline) throws Exception {
		timelineLoading = true;
	}

	private void onTimelineReady(VLivePlayer.Timeline timeline) throws Exception {
		timelineLoading = false;
		updatePositionTimer(getPlaybackState().isReady());
	}

	private void onTimerTick(Long tick) throws Exception {
		publishPosition();
	}

	private void onResetAll(PrivateEvent privateEvent) throws Exception {
		reset();
	}

	private void onDebugError(PlaybackError error) throws Exception {
		// The view is reset before the simulated error is delivered, which mirrors a real failure
		// ending playback.
		reset();
		reportError(error);
	}

	public enum PrivateEvent {
		RESET,
		RELEASE,
		RESET_ALL,
		EXIT,
		CLICK
	}
}
