package com.naver.media.nplayer.gvr;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.view.View;

import com.google.vr.sdk.widgets.video.CustomVrVideoView;
import com.google.vr.sdk.widgets.video.VrVideoEventListener;
import com.google.vr.sdk.widgets.video.VrVideoView;
import com.naver.media.nplayer.BasePlayer;
import com.naver.media.nplayer.ForwardingPlayer;
import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.PlayerException;
import com.naver.media.nplayer.PlayerLog;
import com.naver.media.nplayer.SurfaceViewProvider;
import com.naver.media.nplayer.TrackInfo;
import com.naver.media.nplayer.source.Source;
import com.naver.media.nplayer.source.StreamType;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public class GoogleVrPlayer extends ForwardingPlayer implements SurfaceViewProvider {
	private static final String TAG = GoogleVrPlayer.class.getSimpleName();

	@Keep
	public static final NPlayer.Factory FACTORY = new GoogleVrFactory();

	private VrVideoView videoView;

	private VrBasePlayer basePlayer;

	public GoogleVrPlayer(Context context, NPlayer.Factory playerFactory) {
		super(null);
		basePlayer = new VrBasePlayer(playerFactory);
		setBasePlayer(basePlayer);
	}

	@Override
	public View createOrReuseSurfaceView(Context context, View surfaceView) {
		// Any view other than the cached VR view is replaced; the VR view is created once and
		// reused afterwards.
		if (surfaceView == null || surfaceView != videoView) {
			if (videoView == null) {
				videoView = new CustomVrVideoView(context);
				// Attaching registers the player's event listener on the new view.
				basePlayer.attachVideoView(videoView);
			}
			surfaceView = videoView;
		}

		return surfaceView;
	}

	@Override
	public void reset() {
		PlayerLog.debug(TAG);

		super.reset();
	}

	@Override
	public void release() {
		PlayerLog.debug(TAG);

		// Base release runs first, then the view is detached so no further load or completion
		// callbacks reach the released player.
		super.release();

		if (videoView != null) {
			basePlayer.detachVideoView();
			// Rendering is paused before shutdown; the field is cleared so a later surface request
			// builds a new view.
			videoView.pauseRendering();
			videoView.shutdown();
			videoView = null;
		}
	}

	/**
	 * Pause and resume commands are handled here and never forwarded; other commands go to the
	 * base player.
	 */
	@Override
	public Object sendPrivateCommand(String command, Bundle arguments) {
		if (GoogleVrSession.ACTION_ON_PAUSE.equals(command)) {
			if (videoView != null) {
				videoView.pauseRendering();
			}
			return null;
		} else if (GoogleVrSession.ACTION_ON_RESUME.equals(command)) {
			if (videoView != null) {
				videoView.resumeRendering();
			}
			return null;
		}

		return super.sendPrivateCommand(command, arguments);
	}

	@Keep
	public static class GoogleVrFactory implements NPlayer.Factory {
		@Override
		public int score(Source source) {
			// Devices below KitKat always score 0, so create returns null there.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
				return 0;
			}

			// Scores below the session factory's 85 for the same flagged source.
			return source.hasFlag(1) ? 75 : 0;
		}

		@Override
		public NPlayer create(Context context, Source itemSource) {
			if (score(itemSource) == 0) {
				return null;
			}

			return new GoogleVrPlayer(context, this);
		}
	}

	private static class VrBasePlayer extends BasePlayer {
		private final VrVideoEventListener eventListener = new VrVideoEventListener() {
			@Override
			public void onLoadSuccess() {
				// Loading has finished, which leaves IDLE and so ends the preparing phase.
				setPlaybackState(NPlayer.State.READY);
			}

			@Override
			public void onLoadError(String errorMessage) {
				getListener().onError(new PlayerException(PlayerException.Reason.UNKNOWN, new Exception(errorMessage)));
			}

			@Override
			public void onCompletion() {
				// Play is cleared before ENDED is set; the session player does these in the
				// opposite order.
				setPlayWhenReady(false);
				setPlaybackState(NPlayer.State.ENDED);
			}

			@Override
			public void onDisplayModeChanged(int newDisplayMode) {
				super.onDisplayModeChanged(newDisplayMode);
			}
		};

		private VrVideoView videoView;

		private float volume = 1;

		/**
		 * isPreparing also requires the state to be IDLE, so this flag alone is not enough.
		 */
		private boolean preparing;    // true from prepare() until the state leaves IDLE

		VrBasePlayer(NPlayer.Factory playerFactory) {
			super(null);

			setFactory(playerFactory);
		}

		void attachVideoView(VrVideoView videoView) {
			this.videoView = videoView;
			this.videoView.setEventListener(eventListener);
		}

		void detachVideoView() {
			if (videoView != null) {
				videoView.setEventListener(null);
				videoView = null;
			}
		}

		@Override
		public void prepare(Source itemSource) {
			// prepare needs an attached view; calling it before attachVideoView fails on the null
			// view.
			PlayerLog.debug(TAG, "prepare: source=" + itemSource);

			VrVideoView.Options options = new VrVideoView.Options();
			final String FILE_PATH_PREFIX = "file:///android_asset/";
			final String uriString = itemSource.getUri().toString();
			// IDLE is set before preparing is raised, so the state callback does not clear the
			// flag straight away.
			setPlaybackState(NPlayer.State.IDLE);
			preparing = true;
			options.inputFormat = VrVideoView.Options.FORMAT_DEFAULT;
			options.inputType = VrVideoView.Options.TYPE_MONO;
			try {
				if (itemSource.getStreamType() == StreamType.HLS) {
					options.inputFormat = VrVideoView.Options.FORMAT_HLS;
				}
				// Asset URIs load from the app's assets with the prefix stripped and are treated
				// as over-under stereo; everything else loads as mono.
				if (uriString.startsWith(FILE_PATH_PREFIX)) {
					String assetName = uriString.substring(FILE_PATH_PREFIX.length());
					options.inputType = VrVideoView.Options.TYPE_STEREO_OVER_UNDER;
					videoView.loadVideoFromAsset(assetName, options);
				} else {
					videoView.loadVideo(itemSource.getUri(), options);
				}
			} catch (IOException e) {
				getListener().onError(new PlayerException(PlayerException.Reason.UNKNOWN, e));
			}
		}

		@Override
		public boolean isPreparing() {
			return getPlaybackState() == NPlayer.State.IDLE && preparing;
		}

		@Override
		public void seekTo(long position) {
			if (videoView != null) {
				videoView.seekTo(position);
			}
		}

		@Override
		protected void onPlaybackStateChanged(boolean playWhenReady, NPlayer.State playbackState) {
			if (playbackState != NPlayer.State.IDLE) {
				preparing = false;
			}
		}

		@Override
		protected void onPlayWhenReadyChanged(boolean playWhenReady) {
			if (videoView != null) {
				if (playWhenReady) {
					videoView.playVideo();
				} else {
					videoView.pauseVideo();
				}
			}
		}

		@Override
		public void stop() {
			setPlayWhenReady(false);
			// Stop rewinds to the start rather than unloading the video.
			seekTo(0);
		}

		@Override
		public void reset() {
			volume = 1;
			preparing = false;

			stop();
			// The playback state is set to IDLE after stop so the player returns to its initial
			// state.
			setPlaybackState(NPlayer.State.IDLE);
		}

		@Override
		public void release() {
			reset();
		}

		@Override
		public void setSurface(Object surface) {
		}

		/**
		 * The value is stored even without a view but is only pushed to the view here; a view
		 * attached later does not receive it.
		 */
		@Override
		public void setVolume(float volume) {
			this.volume = volume;
			if (videoView != null) {
				videoView.setVolume(volume);
			}
		}

		@Override
		public float getVolume() {
			return volume;
		}

		@Override
		public List<TrackInfo> getTracks(int trackType) {
			return Collections.emptyList();
		}

		@Override
		public void selectTrack(int trackType, String trackId) {
		}

		@Override
		public TrackInfo getSelectedTrack(int trackType) {
			return super.getSelectedTrack(trackType);
		}

		@Override
		public Object sendPrivateCommand(String command, Bundle arguments) {
			return null;
		}

		@Override
		public long getDuration() {
			return videoView != null ? videoView.getDuration() : 0;
		}

		@Override
		public long getCurrentPosition() {
			if (videoView != null) {
				return videoView.getCurrentPosition();
			}

			return 0;
		}

		@Override
		public long getBufferedPosition() {
			// No buffering information is available, so the whole stream is reported as buffered.
			return 0L;
		}

		@Override
		public int getBufferedPercentage() {
			return 100;
		}
	}
}
