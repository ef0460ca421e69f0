package com.naver.vapp.base.playback.nplayer;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.naver.media.nplayer.Debug;
import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.NPlayerException;
import com.naver.media.nplayer.TrackInfo;
import com.naver.media.nplayer.background.BackgroundPlayer;
import com.naver.media.nplayer.cast.CastManager;
import com.naver.media.nplayer.decorator.AudioFocusPlayer;
import com.naver.media.nplayer.decorator.ObservablePlayer;
import com.naver.media.nplayer.decorator.SurfaceViewPlayer;
import com.naver.media.nplayer.decorator.TextureViewPlayer;
import com.naver.media.nplayer.source.Source;
import com.naver.vapp.base.playback.PlaybackManager;
import com.naver.vapp.base.playback.source.PlaybackSource;
import com.naver.vapp.model.RealLightStick;
import com.naver.vapp.model.common.VideoModel;
import com.naver.vapp.model.store.Product;
import com.naver.vapp.model.store.main.Stick;
import com.naver.vapp.shared.V;
import com.naver.vapp.model.v.common.NoticeLegacy;
import com.naver.vapp.shared.api.moshi.MoshiUtil;
import com.naver.vapp.shared.playback.zentemex.PlaybackDebug;
import com.naver.vapp.shared.rx.ObservableValue;
import com.naver.vapp.shared.rx.RxSchedulers;
import com.naver.vapp.shared.util.ListUtils;
import com.naver.vapp.shared.util.ModelComparators;
import com.naver.vapp.shared.util.ObjectUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Wraps a BasePlayer, optionally behind audio-focus and view decorators, and keeps a Session that
 * turns the wrapped player's info events into observable timeline, metadata, source and live UTC
 * values.
 */
public class VLivePlayer extends ObservablePlayer {
	private static final String CLASS_NAME = "com.naver.vapp.base.playback.nplayer.VLivePlayer";
	private static final String TAG = VLivePlayer.class.getSimpleName();

	//
	// NPlayer events for V app
	//
	private static final int EVENT_BASE = 100;
	public static final int EVENT_FIRST = EVENT_BASE + 1;
	public static final int EVENT_COMING_SOON = EVENT_BASE + 2;
	public static final int EVENT_LIVE_END = EVENT_BASE + 3;
	public static final int EVENT_SOURCE_CHANGED = EVENT_BASE + 4;
	public static final int EVENT_METADATA_CHANGED = EVENT_BASE + 5;
	public static final int EVENT_FAILOVER = EVENT_BASE + 6;
	public static final int EVENT_TIMELINE_CHANGED = EVENT_BASE + 7;
	public static final int EVENT_TIMED_OUT = EVENT_BASE + 8;
	public static final int EVENT_LIVE_UTC = EVENT_BASE + 9;

	/**
	 * Action and extra keys carry the class name as a prefix so they stay unique; only the last
	 * three put a dot before the suffix.
	 */
	public static final String SKIP_TO_NEXT_ACTION = CLASS_NAME + "ACTION_SKIP_TO_NEXT";
	public static final String AD_CLICK_TRACKING_ACTION = CLASS_NAME + "ACTION_AD_CLICK_TRACKING";
	public static final String CHANGE_TIMELINE_ACTION = CLASS_NAME + "ACTION_CHANGE_TIMELINE";
	public static final String OVERLAY_ALPHA_ACTION = CLASS_NAME + "ACTION_OVERLAY_ALPHA";
	public static final String LOAD_COMPLETED_ACTION = CLASS_NAME + "ACTION_LOAD_COMPLETED";
	public static final String FAILOVER_REASON_EXTRA = CLASS_NAME + "EXTRAS_FAILOVER_REASON";
	public static final String METADATA_EXTRA = CLASS_NAME + "EXTRAS_METADATA";
	public static final String SOURCE_EXTRA = CLASS_NAME + "EXTRAS_SOURCE";
	public static final String TIMELINE_EXTRA = CLASS_NAME + "EXTRAS_TIMELINE";
	public static final String BYTES_LOADED_EXTRA = CLASS_NAME + "EXTRAS_BYTES_LOADED";
	public static final String LOAD_DURATION_MS_EXTRA = CLASS_NAME + "EXTRAS_LOAD_DURATION_MS";
	public static final String LIVE_UTC_EXTRA = CLASS_NAME + "EXTRAS_LIVE_UTC";
	public static final String RESTORE_ACTION = CLASS_NAME + ".ACTION_RESTORE";
	public static final String TAKE_SNAPSHOT_ACTION = CLASS_NAME + ".ACTION_TAKE_SNAPSHOT";
	public static final String CHECK_TIMEOUT_ACTION = CLASS_NAME + ".ACTION_CHECK_TIMEOUT";

	public enum PrivateEvent {
		RESET, RELEASE
	}

	/**
	 * The playback phases the session reports, where NONE is the state before anything is known
	 * and the state after reset.
	 */
	public enum Timeline {
		NONE,
		LOADING,
		COMING_SOON,
		AD,
		PREVIEW,
		REHEARSAL,
		LIVE,
		VOD,
		;

		public boolean isControllable() {
			return this == PREVIEW || this == REHEARSAL || this == LIVE || this == VOD;
		}

		public boolean isSeekable() {
			// only VOD is seekable
			return this == VOD;
		}
	}

	private final PublishSubject<PrivateEvent> eventSubject = PublishSubject.create();

	private final Context appContext;
	private final Session session;

	public static final NPlayer.Factory FACTORY = new NPlayer.Factory() {
		@Override
		public NPlayer create(@NonNull Context context, @NonNull Source source) {
			// Factory-built players always ask for audio focus and a texture view, and use the
			// source title extra, or "" when it is missing, as the log prefix.
			return new VLivePlayer(context, source.getStringExtra("source.metadata.title", ""), true, true);
		}

		@Override
		public int score(@NonNull Source source) {
			// Returns score 75 only for PlaybackSource, and 0 for every other source, so this
			// factory is picked only for app sources.
			if (source instanceof PlaybackSource) {
				return 75;
			}

			return 0;
		}
	};

	private final CompositeDisposable timeoutDisposables = new CompositeDisposable();
	private final CompositeDisposable resetDisposables = new CompositeDisposable();
	private final CompositeDisposable sessionDisposables = new CompositeDisposable();

	private Source currentSource;
	private boolean timedOut;

	public VLivePlayer(Context context, String title) {
		this(context, title, false, false);
	}

	public VLivePlayer(Context context, String title, boolean setAudioFocus) {
		this(context, title, setAudioFocus, false);
	}

	public VLivePlayer(Context context, String title, boolean setAudioFocus, boolean useTextureView) {
		// The delegate has to be built first, because it needs the context and the flags, so null
		// is passed here and setPlayer attaches it below.
		super(null);
		this.appContext = context;
		this.session = new Session(TAG);

		// The log prefix is static and shared by every BasePlayer, so the player built last sets
		// it for all of them.
		BasePlayer.setLogPrefix(title);

		NPlayer base = new BasePlayer(context);
		if (setAudioFocus) {
			base = new AudioFocusPlayer(context, base, 2);
		}

		NPlayer player;
		if (useTextureView) {
			// Even when a texture view is asked for, a SurfaceViewPlayer is used if the
			// PlaybackManager does not allow texture views.
			if (PlaybackManager.from(context).canUseTextureView()) {
				player = new TextureViewPlayer(base);
			} else {
				player = new SurfaceViewPlayer(base);
			}
		} else {
			player = base;
		}

		setPlayer(player);
		subscribeSessionTimeline();
	}

	public VLivePlayer(Context context, NPlayer nPlayer) {
		super(nPlayer);
		this.appContext = context;
		this.session = new Session(TAG);
		subscribeSessionTimeline();
	}

	@Override
	public boolean onError2(NPlayerException error) {
		// Returning false lets the error go on to other listeners.
		return false;
	}

	@Override
	public boolean onCustomEvent(String action, Bundle args) {
		if (CastManager.CAST_START_ACTION.equals(action)) {
			PlaybackManager.from(appContext).setMediaCasting(true);
		} else if (CastManager.CAST_END_ACTION.equals(action)) {
			PlaybackManager.from(appContext).setMediaCasting(false);
		}

		return super.onCustomEvent(action, args);
	}

	@Override
	public boolean onInfo(int what, Bundle extras) {
		session.handleInfo(what, extras);

		// Returning false lets the event go on to other listeners after the session has taken it
		// in.
		return false;
	}

	@Override
	public void onReleased() {
		clearSession();

		// Only release drops the timeline subscription; reset keeps it, so the same player
		// instance still reports timeline changes after a reset.
		sessionDisposables.clear();

		eventSubject.onNext(PrivateEvent.RELEASE);
	}

	@Override
	public void onReset() {
		clearSession();

		timeoutDisposables.clear();
		resetDisposables.clear();

		setPlayWhenReady(false);

		eventSubject.onNext(PrivateEvent.RESET);
	}

	private void clearSession() {
		session.reset();
		currentSource = null;
	}

	@Override
	public void onStateChanged(final boolean playWhenReady, final NPlayer.State state) {
		// Each state change clears the timed-out flag and restarts the timer, so only the latest
		// state can trigger a timeout.
		timedOut = false;

		final long cacheTimeout = V.Config.cacheTimeoutMillis;

		timeoutDisposables.clear();
		timeoutDisposables.add(Observable
				.timer(cacheTimeout, TimeUnit.MILLISECONDS)
				.observeOn(RxSchedulers.getMainScheduler())
				.subscribe(tick -> onTimeout(playWhenReady, state, tick)));
	}

	private void subscribeSessionTimeline() {
		if (PlaybackDebug.enabled) {
			sessionDisposables.add(session.timeline
					.subscribe(timeline -> Debug.verbose(TAG, "timeline: " + timeline)));
		}

		sessionDisposables.add(session.timeline
				.subscribe(this::onTimelineChanged));
	}

	/**
	 * Re-sends every session timeline value as EVENT_TIMELINE_CHANGED, with the enum name in
	 * TIMELINE_EXTRA.
	 */
	private void onTimelineChanged(Timeline t) throws Exception {
		if (PlaybackDebug.enabled) {
			Debug.verbose(TAG, "timeline: " + t);
		}

		Bundle args = new Bundle();
		args.putString(VLivePlayer.TIMELINE_EXTRA, t.name());

		getEventDispatcher().dispatchEvent(VLivePlayer.EVENT_TIMELINE_CHANGED, args);
	}

	private boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);

		if (cm != null) {
			NetworkInfo active = cm.getActiveNetworkInfo();

			return ((active != null) && active.isConnectedOrConnecting());
		}

		// When no ConnectivityManager is available, the network is treated as available.
		return true;
	}

	private void onTimeout(boolean playWhenReady, NPlayer.State state, Long tick) throws Exception {
		// The timeout is reported only when the player was not playing with playWhenReady set for
		// the whole cache timeout window.
		if (playWhenReady && state.isPlaying()) {
			// do nothing because it's playing
		} else {
			timedOut = true;

			Debug.info(TAG, "INFO_TIMED_OUT");
			getEventDispatcher().dispatchEventId(EVENT_TIMED_OUT);
		}
	}

	// customizations

	@Override
	public void setSource(Source source) {
		currentSource = source;
		super.setSource(source);
	}


	public Observable<Object> releaseEvents() {
		return eventSubject.filter(PrivateEvent.RELEASE::equals).cast(Object.class);
	}

	public Observable<Object> resetEvents() {
		return eventSubject.filter(PrivateEvent.RESET::equals).cast(Object.class);
	}

	@Override
	public List<TrackInfo> getTrackInfos(int trackType) {
		List<TrackInfo> tracks = super.getTrackInfos(trackType);

		// For track type 2, only text/vtt tracks are kept.
		if (trackType == 2) {
			tracks = TrackInfo.filterTracks(tracks, trackInfo -> "text/vtt".equalsIgnoreCase(trackInfo.getMimeType()));
		}

		return tracks;
	}

	@Override
	public Object invoke(String action, Object... args) {
		if (RESTORE_ACTION.equals(action)) {
			restoreFromSnapshot();
			return null;
		}
		if (TAKE_SNAPSHOT_ACTION.equals(action)) {
			Bundle bundle = new Bundle();
			savePlayerState(bundle);
			return bundle;
		}
		if (CHECK_TIMEOUT_ACTION.equals(action)) {
			return timedOut;
		}
		// A background save returns the same session Bundle as TAKE_SNAPSHOT_ACTION.
		if (BackgroundPlayer.ACTION_SAVE_PLAYER_STATE.equals(action)) {
			Bundle bundle = new Bundle();
			savePlayerState(bundle);
			return bundle;
		}
		return super.invoke(action, args);
	}

	// utils

	// restores this player's state from the snapshot taken by the wrapped player
	private void restoreFromSnapshot() {
		// The snapshot comes from the wrapped player, not from this one; if it is not a Bundle,
		// nothing is restored.
		Object snapshot = super.invoke(TAKE_SNAPSHOT_ACTION);
		if (snapshot instanceof Bundle) {
			restorePlayerState((Bundle) snapshot);
		}
	}

	public void restorePlayerState(Bundle in) {
		Debug.info(TAG, "onRestorePlayerState: " + in);
		session.restoreState(in);
	}

	public void savePlayerState(Bundle out) {
		Debug.verbose(TAG, "onSavePlayerState: " + out);
		session.saveState(out);
	}

	public static boolean hasTimedOut(NPlayer player) {
		// Returns false for any player that does not answer CHECK_TIMEOUT_ACTION with
		// Boolean.TRUE.
		return Boolean.TRUE.equals(player.invoke(CHECK_TIMEOUT_ACTION));
	}

	public static final class Session {
		public final ObservableValue<Timeline> timeline = ObservableValue.create(Timeline.NONE);
		public final ObservableValue<VideoModel> video = ObservableValue.createEmpty();
		public final ObservableValue<Metadata> metadata = ObservableValue.createEmpty();
		public final ObservableValue<String> failoverReason = ObservableValue.createEmpty();
		public final ObservableValue<PlaybackSource> playbackSource = ObservableValue.createEmpty();
		public final ObservableValue<Long> liveUtc = ObservableValue.create(-1L);

		private final String owner; // owner name for debug
		private final String tag;

		public Session(String owner) {
			this.owner = owner;

			this.tag = Debug.truncateTag(owner + ".Session");
		}

		public boolean handleAction(String action, Bundle args) {
			if (CHANGE_TIMELINE_ACTION.equals(action)) {
				// Here args is read without a null check, unlike in the failover branch below, and
				// valueOf throws if the name does not match a Timeline constant.
				String timeline = args.getString(TIMELINE_EXTRA, null);
				if (timeline != null) {
					this.timeline.setValue(Timeline.valueOf(timeline));
				}
			}
			if ("com.naver.media.nplayer.ACTION_FAILOVER".equals(action)) {
				if (args != null) {
					try {
						NPlayerException e = NPlayerException.fromBundle(args);
						// The message is stored only when the Bundle can be parsed as an
						// NPlayerException; if parsing throws, failoverReason stays as it was.
						this.failoverReason.getAndSet(e.getMessage());
					} catch (Exception e) {
						// nothing to do
					}
				}
			}

			return false;
		}

		public boolean handleInfo(int what, Bundle extras) {
			switch (what) {
				case VLivePlayer.EVENT_COMING_SOON: {
					Debug.verbose(tag, "INFO_COMING_SOON");

					this.timeline.setValue(Timeline.COMING_SOON);

					return true;
				}

				case VLivePlayer.EVENT_LIVE_END: {
					Debug.verbose(tag, "INFO_LIVE_END");

					// The end of a live broadcast still sets the timeline to LIVE, not to a
					// separate ended state.
					this.timeline.setValue(Timeline.LIVE);

					return true;
				}

				case VLivePlayer.EVENT_SOURCE_CHANGED: {
					Debug.verbose(tag, "INFO_SOURCE_CHANGED");

					if (extras != null) {
						Bundle sourceBundle = extras.getBundle(VLivePlayer.SOURCE_EXTRA);

						if (sourceBundle != null) {
							Source source = Source.fromBundle(sourceBundle);
							if (source != null) {
								updatePlaybackSource(source);
							}
						}
					}

					return true;
				}

				case VLivePlayer.EVENT_METADATA_CHANGED: {
					Debug.verbose(tag, "INFO_METADATA_CHANGED: " + extras);

					if (extras != null) {
						String json = extras.getString(METADATA_EXTRA, null);
						if (json != null) {
							Metadata remote = MoshiUtil.fromJson(json, Metadata.class);

							// A metadata update is merged into the current value. A null merge
							// result means nothing changed, so the stored value and its observers
							// are not touched.
							Metadata value = Metadata.merge(this.metadata.getValue(), remote);
							if (value != null) {
								this.metadata.getAndSet(value);
							}
						}
					}

					return true;
				}

				case VLivePlayer.EVENT_FAILOVER: {
					Debug.verbose(tag, "INFO_FAILOVER");

					if (extras != null) {
						String failoverReason = extras.getString(FAILOVER_REASON_EXTRA, null);
						if (failoverReason != null) {
							this.failoverReason.getAndSet(failoverReason);
						}
					}

					return true;
				}

				case VLivePlayer.EVENT_TIMELINE_CHANGED: {
					Debug.verbose(tag, "INFO_TIMELINE_CHANGED");

					if (extras != null) {
						String timeline = extras.getString(TIMELINE_EXTRA, null);
						if (timeline != null) {
							this.timeline.setValue(Timeline.valueOf(timeline));
						}
					}

					return true;
				}

				case VLivePlayer.EVENT_LIVE_UTC: {
					Debug.verbose(tag, "INFO_LIVE_UTC");

					if (extras != null) {
						// When LIVE_UTC_EXTRA is missing, the value is set to -1, which is the
						// same as the "unknown" value used after reset.
						long liveUtc = extras.getLong(VLivePlayer.LIVE_UTC_EXTRA, -1L);
						this.liveUtc.setValue(liveUtc);
					}

					return true;
				}
			}

			return false;
		}

		public void reset() {
			Debug.verbose(tag, "Session.reset()");

			// Timeline and liveUtc go back to their initial values; the other fields are emptied.
			this.timeline.setValue(Timeline.NONE);
			this.video.takeValue();
			this.metadata.takeValue();
			this.failoverReason.takeValue();
			this.playbackSource.takeValue();
			this.liveUtc.setValue(-1L);
		}

		public Bundle createState() {
			Bundle bundle = new Bundle();
			saveState(bundle);
			return bundle;
		}

		public void saveState(Bundle out) {
			// Both the timeline name and liveUtc are always written; the other keys are written
			// only when they have a value.
			out.putString("timeline", this.timeline.getValue().name());

			VideoModel video = this.video.getValue();
			if (video != null) {
				out.putString("video", MoshiUtil.toJson(video));
			}

			Metadata metadata = this.metadata.getValue();
			if (metadata != null) {
				out.putString("metadata", MoshiUtil.toJson(metadata));
			}

			String failoverReason = this.failoverReason.getValue();
			if (failoverReason != null) {
				out.putString("failoverReason", failoverReason);
			}

			Source source = this.playbackSource.getValue();
			if (source != null) {
				out.putBundle("playbackSource", source.toBundle());
			}
			out.putLong("liveUtc", this.liveUtc.getValue());
		}

		public void restoreState(Bundle in) {
			String timeline = in.getString("timeline", null);
			if (timeline != null) {
				this.timeline.getAndSet(Timeline.valueOf(timeline));
			}

			String json = in.getString("video", null);
			if (json != null) {
				this.video.getAndSet(MoshiUtil.fromJson(json, VideoModel.class));
			}

			json = in.getString("metadata", null);
			if (json != null) {
				this.metadata.getAndSet(MoshiUtil.fromJson(json, Metadata.class));
			}

			String failoverReason = in.getString("failoverReason", null);
			if (failoverReason != null) {
				this.failoverReason.getAndSet(failoverReason);
			}

			Bundle playbackSourceBundle = in.getBundle("playbackSource");
			if (playbackSourceBundle != null) {
				// The cast throws ClassCastException if the Bundle describes a Source that is not
				// a PlaybackSource.
				PlaybackSource playbackSource = (PlaybackSource) Source.fromBundle(playbackSourceBundle);
				this.playbackSource.getAndSet(playbackSource);
			}

			// A missing key gives -1, the "unknown" value.
			long liveUtc = in.getLong("liveUtc", -1);
			this.liveUtc.getAndSet(liveUtc);
		}

		private void updatePlaybackSource(Source source) {
			if (source instanceof PlaybackSource) {
				PlaybackSource playbackSource = (PlaybackSource) source;
				this.playbackSource.setValue(playbackSource);
			}
		}
	}

	public static class Metadata {
		public Long playCount;
		public Long commentCount;
		public Long likeCount;
		public Long adSkipOffset;
		public String adLink;

		public Product product;
		public List<Stick> sticks;
		public RealLightStick lightStick;

		public NoticeLegacy notice;

		/**
		 * Updates from o2 are written into o1 in place. Returns o1 or o2 when the other one is
		 * null, and returns null when o2 adds no change.
		 */
		public static Metadata merge(Metadata o1, Metadata o2) {
			if (o2 == null) {
				return o1;
			} else if (o1 == null) {
				return o2;
			} else if (!o1.mergeFrom(o2)) {
				return null;
			} else {
				return o1;
			}
		}

		@Override
		public String toString() {
			return "Metadata{" +
					"playCount=" + playCount +
					", commentCount=" + commentCount +
					", likeCount=" + likeCount +
					", adSkipOffset=" + adSkipOffset +
					", adLink='" + adLink + '\'' +
					", product='" + product + '\'' +
					", notice='" + notice + '\'' +
					'}';
		}

		public boolean mergeFrom(Metadata o) {
			boolean changed = false;
			// getFields returns only public fields, including inherited ones, so a new private
			// field would never be merged.
			Field[] fields = getClass().getFields();
			for (Field field : fields) {
				try {
					// Only fields whose type can be assigned from List are skipped here; sticks is
					// the one List field and is handled below.
					if (field.getType().isAssignableFrom(List.class)) {
						// Ignore list fields, they are handled below
					} else {
						Object value = field.get(o);
						// Null fields in the update never clear an existing value, so a partial
						// update keeps the earlier values.
						if (value != null && !ObjectUtils.objectsEqual(field.get(this), value)) {
							field.set(this, value);
							changed = true;
						}
					}
				} catch (IllegalAccessException e) {
					// ignore
				}
			}

			// The sticks list is replaced as a whole and compared with the STICK comparator; it is
			// copied, so the update's own list is never kept.
			if (o.sticks != null && !ListUtils.equalsLists(this.sticks, o.sticks, ModelComparators.STICK)) {
				if (this.sticks == null) {
					this.sticks = new ArrayList<>(o.sticks);
				} else {
					this.sticks.clear();
					this.sticks.addAll(o.sticks);
				}
				changed = true;
			}

			return changed;
		}
	}
}
