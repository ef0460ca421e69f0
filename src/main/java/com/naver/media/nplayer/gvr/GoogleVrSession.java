package com.naver.media.nplayer.gvr;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.google.vr.sdk.widgets.video.CustomVrVideoView;
import com.google.vr.sdk.widgets.video.VrVideoEventListener;
import com.google.vr.sdk.widgets.video.VrVideoView;
import com.naver.media.nplayer.BasePlayer;
import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.PlayerException;
import com.naver.media.nplayer.PlayerLog;
import com.naver.media.nplayer.PlayerSession;
import com.naver.media.nplayer.TrackInfo;
import com.naver.media.nplayer.source.Source;
import com.naver.media.nplayer.source.StreamType;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Same behaviour as GoogleVrPlayer, kept in the PlayerSession form; its pause and resume command
 * names are also used by GoogleVrPlayer.
 */
@Deprecated
public class GoogleVrSession extends PlayerSession {
	private static final String TAG = GoogleVrSession.class.getSimpleName();

	public static final String ACTION_ON_PAUSE = "action.gvr.on_pause";
	public static final String ACTION_ON_RESUME = "action.gvr.on_resume";

	public static final PlayerSession.Factory FACTORY = new GoogleVrSessionFactory();

	private VrVideoView mVrVideoView;
	private VrSessionPlayer mPlayer;

	public GoogleVrSession(Context context) {
		super(context);
		mPlayer = new VrSessionPlayer();
		setBasePlayer(mPlayer);
	}

	@Override
	public View createOrReuseSurfaceView(View surfaceView) {
		// Any view other than the cached VR view is replaced; the VR view is created once and
		// reused afterwards.
		if (surfaceView == null || surfaceView != mVrVideoView) {
			if (mVrVideoView == null) {
				mVrVideoView = new CustomVrVideoView(getContext());
				mPlayer.attachVideoView(mVrVideoView);
			}
			surfaceView = mVrVideoView;
		}

		return surfaceView;
	}

	@Override
	public void reset() {
		PlayerLog.debug(TAG, "reset()");

		super.reset();
	}

	@Override
	public void release() {
		PlayerLog.debug(TAG, "release()");

		// Base release runs first, then the view is detached so no callbacks reach the released
		// player.
		super.release();

		if (mVrVideoView != null) {
			mPlayer.detachVideoView();
			// Rendering is paused before shutdown; clearing the field makes the next surface
			// request build a new view.
			mVrVideoView.pauseRendering();
			mVrVideoView.shutdown();
			mVrVideoView = null;
		}
	}

	/**
	 * Pause and resume are handled here and never forwarded; other commands go to the base class.
	 */
	@Override
	public Object sendPrivateCommand(String command, Bundle arguments) {
		if (ACTION_ON_PAUSE.equals(command)) {
			if (mVrVideoView != null) {
				mVrVideoView.pauseRendering();
			}
			return null;
		} else if (ACTION_ON_RESUME.equals(command)) {
			if (mVrVideoView != null) {
				mVrVideoView.resumeRendering();
			}
			return null;
		}

		return super.sendPrivateCommand(command, arguments);
	}

	private static class VrSessionPlayer extends BasePlayer {
		private final VrVideoEventListener eventListener = new VrVideoEventListener() {
			@Override
			public void onLoadSuccess() {
				setPlaybackState(NPlayer.State.READY);
			}

			@Override
			public void onLoadError(String errorMessage) {
				getListener().onError(new PlayerException(PlayerException.Reason.UNKNOWN, new Exception(errorMessage)));
			}

			@Override
			public void onCompletion() {
				// ENDED is set before play is cleared, so listeners see the end state first.
				setPlaybackState(NPlayer.State.ENDED);
				setPlayWhenReady(false);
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

		VrSessionPlayer() {
			super(null);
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
				// Asset URIs load from the app's assets with the prefix stripped as over-under
				// stereo; other URIs load as mono.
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
	}

	public static class GoogleVrSessionFactory implements PlayerSession.Factory {
		@Override
		public int score(Source source) {
			// Devices below KitKat always score 0, so no session is created there.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
				return 0;
			}

			// Flagged sources score 85, above GoogleVrPlayer's 75 for the same source.
			return source.hasFlag(1) ? 85 : 0;
		}

		@Override
		public NPlayer create(Context context, Source itemSource) {
			return createSession(context, itemSource);
		}

		public PlayerSession createSession(Context context, Source itemSource) {
			int score = score(itemSource);
			// Any score under 75 yields null; since score only returns 0 or 85, that means only an
			// 85 creates a session.
			if (score < 75) {
				return null;
			}

			return new GoogleVrSession(context);
		}
	}
}
