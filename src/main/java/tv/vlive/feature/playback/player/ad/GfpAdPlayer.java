package tv.vlive.feature.playback.player.ad;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.util.Util;
import com.naver.gfpsdk.GfpVideoAdManager;
import com.naver.gfpsdk.GfpVideoAdOptions;
import com.naver.gfpsdk.VideoAdRenderingSettings;
import com.naver.gfpsdk.provider.AdVideoPlayer;
import com.naver.gfpsdk.provider.AdVideoPlayerController;
import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.NPlayerException;
import com.naver.media.nplayer.TrackInfo;
import com.naver.media.nplayer.decorator.ViewHolderPlayer;
import com.naver.media.nplayer.source.PlaybackParams;
import com.naver.media.nplayer.source.Source;
import com.naver.support.gpop.generated.GpopValue;
import com.naver.support.tuple.IntPair;
import com.naver.support.util.ObservableValue;
import com.naver.vapp.debug.DebugSettings;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.CopyOnWriteArraySet;

import com.naver.vapp.shared.V;
import tv.vlive.application.PlaybackManager;
import tv.vlive.feature.gfp.AdHelper;
import tv.vlive.feature.gfp.GfpAdParam;
import tv.vlive.feature.playback.PlaybackSettings;
import tv.vlive.feature.playback.player.VExoPlayer;
import tv.vlive.feature.playback.player.VLivePlayer;
import tv.vlive.feature.playback.source.AdSource;
import tv.vlive.ui.playback.widget.PlaybackView;
import tv.vlive.util.Logger;

@Deprecated
public class GfpAdPlayer extends ViewHolderPlayer {

	private static final Logger LOG = Logger.create(GfpAdPlayer.class);
	private static final String ACTION_PREFIX =
			GfpAdPlayer.class.getCanonicalName() + ".";
	private static final String STOP_PLAYBACK_ACTION =
			ACTION_PREFIX + "ACTION_STOP_PLAYBACK";
	private static final String USER_INTERACTION_COMMAND = "USER_INTERACTION";
	private static final String VIDEO_SEQ_KEY = "ad.videoseq";
	private static final String VIDEO_TITLE_KEY = "ad.video_title";
	private static final int NO_VALUE = -1;
	private static final int ZERO = 0;
	private static final int ONE = 1;
	private static final int TWO = 2;
	private static final int THREE = 3;


	public enum AdProvider {
		GFD,
		NDP,
		FAN,
		GOOGLE_IMA
	}


	@Retention(RetentionPolicy.SOURCE)
	public @interface AdState {
	}


	private static class AdVideoPlayerAdapter implements AdVideoPlayer, NPlayer.EventListener {
		
		private static final Logger LOG = Logger.forTag("GfpAdPlayer.Adapter");
		private NPlayer player;
		private NPlayer.State playbackState;
		private boolean playWhenReady;
		private String videoPath;
		private final CopyOnWriteArraySet<PlayerCallback> callbacks;
		private AdProvider adProvider;
		private CallbackState callbackState = CallbackState.IDLE;

		AdVideoPlayerAdapter(NPlayer player) {
			this.callbacks = new CopyOnWriteArraySet<>();
			this.player = player;
			this.player.addEventListener(this);
		}

		@Override
		public void addPlayerCallback(PlayerCallback callback) {
			this.callbacks.add(callback);
		}

		public NPlayer.State getPlaybackState2() {
			return this.playbackState;
		}

		void reset() {
			LOG.verbose("reset");
			if (this.player == null) {
				return;
			}
			this.callbackState = CallbackState.IDLE;
			this.player.removeEventListener(this);
			this.player = null;
		}

		@Override
		public void disablePlaybackControls() {
			LOG.verbose("disablePlaybackControls");
		}

		@Override
		public void enablePlaybackControls() {
			LOG.verbose("enablePlaybackControls");
		}

		@Override
		public int getBufferedTime() {
			if (this.player == null) {
				return 0;
			}
			// Buffered time is derived from the duration and the buffered percentage. With a 30000
			// ms duration at 40 percent, this returns 12000. Multiplying before dividing keeps
			// precision.
			return (int) (this.player.getDuration() * this.player.getBufferedPercentage() / 100L);
		}

		@Override
		public long getCurrentPosition() {
			if (this.player == null) {
				return 0L;
			}
			return this.player.getCurrentPosition();
		}

		@Override
		public long getDuration() {
			if (this.player == null) {
				return 0L;
			}
			return this.player.getDuration();
		}

		@Override
		public float getVolume() {
			if (this.player == null) {
				return 1f;
			}
			return this.player.getVolume();
		}

		@Override
		public void pause() {
			LOG.verbose("pause");
			if (this.player == null) {
				return;
			}
			this.player.setPlayWhenReady(false);
		}

		@Override
		public void play() {
			LOG.verbose("play");
			if (this.player == null) {
				return;
			}
			this.player.setPlayWhenReady(true);
		}

		@Override
		public void removePlayerCallback(PlayerCallback callback) {
			this.callbacks.remove(callback);
		}

		@Override
		public void resume() {
			LOG.verbose("resume:");
			if (this.player == null) {
				return;
			}
			this.player.setPlayWhenReady(true);
		}

		@Override
		public void seekTo(long timeMillis) {
			LOG.verbose("seekTo: " + timeMillis);

			if (this.player == null) {
				return;
			}
			this.player.seekTo(timeMillis);
		}

		@Override
		public void setVideoPath(String videoPath) {
			LOG.verbose("setVideoPath: '" + videoPath + "'");
			this.videoPath = videoPath;
			if (this.player == null) {
				return;
			}

			// Before a new path is loaded, callbacks are replayed with the player's current state.
			// A playing or non-idle player therefore settles the adapter's callback state, to
			// paused or completed, before the source changes.
			if (this.player.getPlayWhenReady() || this.player.getPlaybackState() != NPlayer.State.IDLE) {
				onPlayerStateChanged(this.player.getPlayWhenReady(), this.player.getPlaybackState());
			}

			Source source = new Source(this.videoPath);
			Point playerSize = Util.getCurrentDisplayModeSize(V.getContext());
			int size = Math.min(playerSize.x, playerSize.y);
			// On screens whose short side is 1080 or more, the cap becomes 0, which lifts the
			// video height limit. Otherwise the cap is the short side; a 720x1280 display caps at
			// 720.
			size = size >= 1080 ? 0 : size;
			PlaybackParams params = new PlaybackParams.Builder()
					.setBufferForPlaybackMs(5000L)
					.setBufferForPlaybackAfterRebufferMs(5000L)
					.setInitialBitrate(1000000)
					.setMaxVideoHeight(size)
					.setMinDurationForQualityIncreaseMs(5000L)
					.build();
			source.setPlaybackParams(params);
			this.player.setSource(source);
		}

		@Override
		public void stopPlayback() {
			LOG.verbose("stopPlayback");
			if (this.player == null) {
				return;
			}
			// If the command returns null, nothing on the decorated player chain handled the stop
			// action, so the player is stopped directly. When it is handled, this player skips to
			// the next item instead.
			if (null == this.player.invoke(STOP_PLAYBACK_ACTION)) {
				this.player.stop();
			}
		}

		public void setPlayWhenReady2(boolean playWhenReady) {
			this.playWhenReady = playWhenReady;
		}

		void notifyError(NPlayerException error) {
			LOG.verbose("notify: onError");
			for (PlayerCallback callback : callbacks) {
				callback.onError();
			}
		}

		public void setPlaybackState(NPlayer.State playbackState) {
			this.playbackState = playbackState;
		}

		public boolean isPlayWhenReady() {
			return playWhenReady;
		}

		void notifyStateChanged(boolean playWhenReady, NPlayer.State state, boolean forcePlay) {
			// While no ad playback is in progress, only the ENDED state matters. It fires
			// onCompleted once, and any other state returns the adapter to IDLE. This stops a
			// stray ready or buffering event from starting callbacks.
			if (!state.isPlaying() && this.callbackState != CallbackState.PLAYING) {
				if (state == NPlayer.State.ENDED) {
					if (this.callbackState != CallbackState.COMPLETED) {
						this.callbackState = CallbackState.COMPLETED;
						this.disablePlaybackControls();
						LOG.verbose("notify: onCompleted");
						for (PlayerCallback callback : callbacks) {
							callback.onCompleted();
						}
					}
				} else {
					this.callbackState = CallbackState.IDLE;
				}
				return;
			}
			LOG.verbose("notify: " + playWhenReady + "original PlayWhenRead : " + this.playWhenReady + "state " +state + "callbackState : " + this.callbackState + "force : " + forcePlay);

			// With FAN ads, unforced notifications whose playWhenReady matches the last value are
			// dropped. Only real transitions reach the callbacks. Forced calls from lifecycle
			// handling bypass this filter.
			if(!forcePlay && (this.adProvider == AdProvider.FAN)) {
				if (this.playWhenReady == playWhenReady) {
					return;
				}
				this.playWhenReady = playWhenReady;
			}
			if (playWhenReady) {
				if (this.callbackState == CallbackState.IDLE) {
					this.callbackState = CallbackState.PLAYING;
					LOG.verbose("notify: onPlay");
					for (PlayerCallback callback : callbacks) {
						callback.onPlay();
					}
				} else if (this.callbackState == CallbackState.PAUSED || (this.adProvider == AdProvider.FAN && this.callbackState == CallbackState.PLAYING)) {
						this.callbackState = CallbackState.PLAYING;
						LOG.verbose("notify: onResume");
						for (PlayerCallback callback : callbacks) {
							callback.onResume();
						}
				}
			} else {
				if (state == NPlayer.State.ENDED) {
					// COMPLETED is terminal here and onCompleted fires at most once per adapter
					// lifetime. Only reset moves the adapter back to IDLE.
					if (this.callbackState != CallbackState.COMPLETED) {
						this.callbackState = CallbackState.COMPLETED;
						this.disablePlaybackControls();
						LOG.verbose("notify: onCompleted");
						for (PlayerCallback callback : callbacks) {
							callback.onCompleted();
						}
					}
				} else if (this.callbackState == CallbackState.PLAYING) {
					this.callbackState = CallbackState.PAUSED;
					LOG.verbose("notify: onPause");
					for (PlayerCallback callback : callbacks) {
						callback.onPause();
					}
				}
			}
		}

		public void setAdProvider(AdProvider adProvider) {
			this.adProvider = adProvider;
		}

		enum CallbackState {
			IDLE, PLAYING, PAUSED, COMPLETED, ERROR
		}
	}

	private final Context context;
	private final CompositeDisposable disposables;
	private AdVideoPlayerAdapter adPlayerAdapter;
	private String lastCommand = "";
	private final ObservableValue<Boolean> userInteraction = new ObservableValue<>(false);
	private final ObservableValue<Integer> lifecycleState = new ObservableValue<>(0);
	private FrameLayout overlayLayout;
	private long bandwidthBps;
	private TrackInfo trackInfo;
	private GfpVideoAdManager adManager;
	private float alpha;
	private AdHelper.VideoLog videoLog;
	private boolean pendingStart;
	private AdProvider adProvider;
	private AdSource pendingAdSource;
	private boolean ended;
	private AdVideoPlayerController adController;
	private boolean playNextCalled;
	private boolean skipNextPlayWhenReady;

	public GfpAdPlayer(Context context) {
		this(context, new VExoPlayer(context));
	}

	public GfpAdPlayer(Context context, NPlayer player) {
		super(player);
		this.context = context;
		this.disposables = new CompositeDisposable();
		this.alpha = 1f;
	}

	private boolean canPlayAd(){
		return !PlaybackManager.from(context).isInPopupPlayback()
				&& !PlaybackManager.from(context).isSlidingOnPanel()
				&& !PlaybackManager.from(context).isInPictureInPicture()
				&& !PlaybackManager.from(context).isInBackgroundPlayback();
	}

	/**
	 * Uses the downstream track if one has been reported, otherwise the selected track of type 1.
	 * If neither exists, 0x0 is reported.
	 */
	private IntPair getVideoSize() {
		TrackInfo selectedTrack = trackInfo;
		if (selectedTrack == null) {
			selectedTrack = getTrackInfo(1);
			if (selectedTrack == null) {
				return IntPair.of(0, 0);
			}
		}
		return IntPair.of(Math.min(selectedTrack.getVideoHeight(), selectedTrack.getVideoWidth()), selectedTrack.getBitrate());
	}

	private boolean isAdPlaying() {
		if (adPlayerAdapter == null) {
			return false;
		}
		return adPlayerAdapter.callbackState == AdVideoPlayerAdapter.CallbackState.PLAYING ||
				adPlayerAdapter.callbackState == AdVideoPlayerAdapter.CallbackState.PAUSED;
	}

	private void notifyAdTimeline() {
		Bundle extras = new Bundle();
		extras.putString(VLivePlayer.EXTRAS_TIMELINE, VLivePlayer.Timeline.AD.name());
		getEventDispatcher().dispatchEvent(107, extras);
	}

	private void playNext() {
		LOG.verbose("playNext");
		// playNext runs at most once per player instance, because the flag is never cleared, even
		// in onReset. Repeated stop or skip commands cannot skip past more than one item.
		if(this.playNextCalled){
			return;
		}
		this.playNextCalled = true;
		if (this.adManager != null) {
			this.adManager.destroy();
			this.adManager = null;
		}
		getEventDispatcher().dispatchMessage(
				VLivePlayer.ACTION_SKIP_TO_NEXT, null);
	}

	private void reportVideoLog() {
		if(this.videoLog == null){
			return;
		}
		IntPair size = getVideoSize();

		videoLog.report(size.first, size.second, this.bandwidthBps);
	}

	@Override
	public boolean onInfo(int type, Bundle extras) {
		if (extras == null) {
			return super.onInfo(type, extras);
		}
		// Type 13 carries a bandwidth estimate, and type 12 carries a downstream track change.
		// Only tracks of type 1 are stored. Each later change reports the previous log first, once
		// the ad has made some progress.
		if (type == 13) {
			this.bandwidthBps = extras.getLong("bandwidthBps", 0);
		} else if (type == 12) {
			extras.setClassLoader(TrackInfo.class.getClassLoader());
			TrackInfo info = extras.getParcelable("trackInfo");
			if (info != null) {
				if (info.getType() != 1) {
					return super.onInfo(type, extras);
				}
				LOG.info("onDownstreamChanged: " + info);
				// The first track sets the baseline without a report. Only a switch away from a
				// known track flushes the log.
				boolean changed = this.trackInfo != null;
				this.trackInfo = info;
				if (changed && this.videoLog != null && this.videoLog.getImpressionTime() > 0.0) {
                    reportVideoLog();
				}
			}
		}
		return super.onInfo(type, extras);
	}

	@Override
	public void loadSource(Source source) {
		LOG.info("onPrepare:" + (source != null ? source.getClass().getSimpleName() : "null"));
		if (source instanceof AdSource) {
			if (!PlaybackManager.from(this.context).isInBackgroundPlayback()) {
				notifyViewHolderChanged();
			}
			notifyAdTimeline();
			prepareAdSource((AdSource) source);
		} else {
			super.loadSource(source);
		}
	}

	@Override
	public void onReset() {
		LOG.info("onReset");

		// Teardown order: the ad manager goes first, then the overlay, which hands the surface
		// back to PlaybackView. Next the log is flushed, then subscriptions are disposed, then the
		// adapter gets a forced ENDED so listeners see completion before it detaches.
		if (this.adManager != null) {
			this.adManager.destroy();
			this.adManager = null;
		}

		if (this.overlayLayout != null) {
			ViewParent parent = this.overlayLayout.getParent();
			if (parent instanceof ViewGroup) {
				ViewGroup viewGroup = (ViewGroup) parent;
				viewGroup.removeView(this.overlayLayout);
			}
			if (parent instanceof PlaybackView) {
				PlaybackView pv = (PlaybackView) parent;
				pv.attachSurface();
			}
			this.overlayLayout = null;
		}

		if (this.videoLog != null) {
			reportVideoLog();
			this.videoLog = null;
		}

		this.disposables.clear();

		if (this.adPlayerAdapter != null) {
			this.adPlayerAdapter.notifyStateChanged(false, NPlayer.State.ENDED, true);
			this.adPlayerAdapter.reset();
			this.adPlayerAdapter = null;
		}

		this.trackInfo = null;
		this.bandwidthBps = 0L;
		this.alpha = 1f;
		this.pendingAdSource = null;
		this.adController = null;
	}

	@Override
	public void setPlayWhenReady(boolean playWhenReady) {
		super.setPlayWhenReady(playWhenReady);
		LOG.verbose("setPlayWhenReady: "+ playWhenReady+"state : "+getPlaybackState());

		// This consumes the single pause that follows the IDLE-to-READY substitution in b(boolean,
		// State). A play request leaves the flag set.
		if(this.skipNextPlayWhenReady){
			if(!playWhenReady){
				this.skipNextPlayWhenReady = false;
				return;
			}
		}

		if (this.adPlayerAdapter != null ) {
			if (playWhenReady) {
				// An ad start deferred until playback is requested is performed here, once.
				if(pendingStart) {
					this.pendingStart = false;
					this.adController.start();
				}

				// Resumes an ad paused after the lifecycle state passed ONE, or starts an IDLE
				// one. Either way, it only does so when the app is not in popup, sliding, PiP or
				// background mode.
				if ((adPlayerAdapter != null && this.lifecycleState.getValue().intValue() > ONE
						&& adPlayerAdapter.callbackState == AdVideoPlayerAdapter.CallbackState.PAUSED)
						|| adPlayerAdapter.callbackState == AdVideoPlayerAdapter.CallbackState.IDLE) {
					if(!canPlayAd()){
						return;
					}
					LOG.verbose("canAdPlayState: " + canPlayAd());
					this.adPlayerAdapter.notifyStateChanged(true, getPlaybackState(), false);
				}
			} else {
				if (this.adPlayerAdapter != null && this.lifecycleState.getValue().intValue() > ONE &&
						this.adPlayerAdapter.callbackState == AdVideoPlayerAdapter.CallbackState.PLAYING) {
					// While FAN can play, a pause request is left unforwarded to the ad callbacks.
					if(this.adProvider == AdProvider.FAN){
						if(canPlayAd()) return ;

					}
					this.adPlayerAdapter.notifyStateChanged(false, getPlaybackState(), false);
				}
			}
		}
	}

	@Override
	public void onStateChanged(boolean playWhenReady, NPlayer.State state) {
		LOG.verbose("onStateChanged: "+ playWhenReady+"state : "+state);
		// An ad in progress must not see the underlying player go idle, for example while sources
		// switch. It is shown READY instead.
		if (isAdPlaying() && state == NPlayer.State.IDLE) {
			// While an ad is active, an idle player is reported as ready and the following pause is ignored
			this.skipNextPlayWhenReady = true;
			updateState(true, NPlayer.State.READY);
		} else {
			if (state == NPlayer.State.ENDED) {
				ended = true;
			}
			if (this.adPlayerAdapter != null) {
				this.adPlayerAdapter.notifyStateChanged(playWhenReady, state,false);
			}
		}
	}

	private void setOverlayAlpha(float alpha) {
		// Alpha is clamped to [0, 1]. It is remembered so that an overlay created later starts
		// with the same value.
		this.alpha = Math.min(1f, Math.max(0f, alpha));
		if (this.overlayLayout != null) {
			this.overlayLayout.setAlpha(this.alpha);
		}
	}

	@Override
	public Object invoke(String command, Object... args) {
		LOG.info("sendCommand : "+ lastCommand);
		if (USER_INTERACTION_COMMAND.equals(command)) {
			this.lastCommand = command;
			// args[0] must be a Boolean. A missing or differently typed argument throws.
			this.userInteraction.setValue((Boolean) args[ZERO]);
		}

		if(VLivePlayer.ACTION_SKIP_TO_NEXT.equals(command)){
			this.lastCommand = command;
			// Skipping forces an ENDED state unless playback has already ended, so that listeners
			// treat the ad as finished.
			if(this.getPlaybackState() != NPlayer.State.ENDED){
				updateState(true, NPlayer.State.ENDED);
			}
			return true;
		}

		if (VLivePlayer.ACTION_OVERLAY_ALPHA.equals(command)) {
			if (args.length > 0 && args[ZERO] instanceof Number) {
				setOverlayAlpha(((Number) args[ZERO]).floatValue());
			}
			return true;
		}
		if (STOP_PLAYBACK_ACTION.equals(command)) {
			this.lastCommand = command;
			playNext();
			return true;
		}
		if ("com.naver.media.nplayer.ACTION_LIFECYCLE_ON_RESUME".equals(command)) {
			this.lastCommand = command;
			notifyViewHolderChanged();

			if(canPlayAd()){
				setPlayWhenReady(true);
			}

			if(!pendingStart) {
				if(canPlayAd()) {
					if (this.adProvider == AdProvider.FAN && this.adPlayerAdapter != null) {
						this.adPlayerAdapter.notifyStateChanged(true, NPlayer.State.READY, true);
					}
				}
			}
			return true;
		}
		if ("com.naver.media.nplayer.ACTION_LIFECYCLE_ON_STOP".equals(command)) {
			this.lastCommand = command;
			// A stop only pauses once the lifecycle state has passed ONE. For earlier states, the
			// lifecycleState subscriber in prepareAdSource repeats this pause when the state
			// reaches TWO.
			if (this.lifecycleState.getValue().intValue() > ONE) {
				GfpAdPlayer.this.setPlayWhenReady(false);
				if(this.adProvider ==  AdProvider.FAN) {
					if (adPlayerAdapter != null) {
						this.adPlayerAdapter.notifyStateChanged(false, NPlayer.State.READY, true);
					}
				}
			}
			return true;
		}
		return super.invoke(command, args);
	}

	@Override
	public boolean onError2(NPlayerException error) {
		if (this.adPlayerAdapter != null) {
			this.adPlayerAdapter.notifyError(error);
		}
		return super.onError2(error);
	}

	@Override
	public View createOverlayView(@NonNull Context context) {
		// Once the ad has ended, no overlay is offered again for this instance, because the ended
		// flag is never reset.
		if (this.ended) {
			LOG.info("getOverlayView: ended");
			return null;
		}
		if (this.overlayLayout != null) {
			LOG.info("getOverlayView: reused");
			return this.overlayLayout;
		}
		this.overlayLayout = new FrameLayout(context);
		this.overlayLayout.setAlpha(this.alpha);
		LOG.info("getOverlayView: created");
		// An ad prepared before the overlay existed is now prepared on the main thread, after this
		// view has been returned and can be attached.
		AdSource source = this.pendingAdSource;
		if (source != null) {
			this.pendingAdSource = null;
			this.disposables.add(Observable.just(source)
					.observeOn(RxSchedulers.mainThread())
					.subscribe(adSource -> prepareAdSource(adSource)));
		}
		return this.overlayLayout;
	}

	@Override
	public View createView(@NonNull Context context, @Nullable View parentView) {
		return null;
	}

	private void prepareAdSource(AdSource source) {
		LOG.verbose("prepareAdSource: "+source);

		this.videoLog = new AdHelper.VideoLog();

		// The ad manager needs the overlay container, so preparation waits until the overlay view
		// is requested.
		if (this.overlayLayout == null) {
			this.pendingAdSource = source;
			return;
		}

		// The overlay's PlaybackView parent releases its surface while the ad renders. onReset
		// reattaches it.
		if(this.overlayLayout.getParent() instanceof PlaybackView){
			PlaybackView pv = (PlaybackView) this.overlayLayout.getParent();
			pv.detachSurface();
		}
		this.disposables.add(this.lifecycleState.subscribe(state -> {
			if (state.intValue() == TWO && "com.naver.media.nplayer.ACTION_LIFECYCLE_ON_STOP".equals(lastCommand)) {
				lastCommand = "";
				GfpAdPlayer.this.setPlayWhenReady(false);
				if(adProvider == AdProvider.FAN) {
					this.adPlayerAdapter.notifyStateChanged(false, NPlayer.State.READY, true);
				}
			}
		}));

		disposables.add(this.userInteraction.subscribe(userInteraction-> {
			int state = this.lifecycleState.getValue();
			// User interaction toggles playback only after the lifecycle state reaches ONE.
			// Resuming also needs canPlayAd, while pausing needs state TWO or above.
			if (state >= ONE && getPlayWhenReady() != userInteraction) {
				if (userInteraction && canPlayAd()) {
					if (pendingStart) {
						this.adController.start();
						this.pendingStart = false;
					} else {
						GfpAdPlayer.this.setPlayWhenReady(userInteraction);
					}
				} else if (state >= TWO) {
					GfpAdPlayer.this.setPlayWhenReady(userInteraction);
				}
			}
		}));

		this.adPlayerAdapter = new AdVideoPlayerAdapter(this);

		adManager = new GfpVideoAdManager(context, AdHelper.createVideoAdParam(
				AdSource.getChannelId(source),
				AdSource.getCpId(source),
				AdSource.getVideoSeq(source, ZERO),
				AdSource.isLive(source),
				AdSource.getVideoTitle(source),
				AdSource.getChannelName(source), source.isPreAd(),
				GfpAdParam.toMap(AdSource.getGfpAdParam(source))), this.adPlayerAdapter, overlayLayout);
		GfpVideoAdOptions renderingSettings = adManager.getVideoAdOptions();
		// The load timeout comes from remote configuration, and defaults to 15000 ms.
		renderingSettings.setVideoLoadTime(GpopValue.optional_player_common_ad_buffering_timeout.getInt(context, 15000));
		renderingSettings.setSupportedStreamingHLS(true);

		if(DebugSettings.getGfpAd().equals("PD-ONLY")){
			renderingSettings.setSupportedStreamingHLS(false);
		}

		// The playback bitrate is in bits per second, and the ad SDK expects kbps. For example,
		// 2000000 becomes 2000.
		renderingSettings.setBitrateKbps(PlaybackSettings.getBitrate(context) / 1000);
		// The lifecycle state is reset before loading, so subscribers begin each ad from 0.
		this.lifecycleState.setValue(0);
		adManager.setVideoAdOptions(renderingSettings);
		adManager.loadAd();
	}

	@Override
	public boolean hasViewHolder() {
		return false;
	}
}
