package tv.vlive.feature.playback.player;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.naver.media.nplayer.Debug;
import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.TrackInfo;
import com.naver.media.nplayer.cast.CastManager;
import com.naver.media.nplayer.source.ClippingPeriod;
import com.naver.media.nplayer.source.Protocol;
import com.naver.media.nplayer.source.Source;
import com.naver.media.nplayer.source.SourceList;
import com.naver.vapp.downloader.model.DownloadItemModel;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v.common.VideoModelKt;
import com.naver.vapp.ui.end.model.EndVodPlayInfoModel;
import com.naver.vapp.utils.NetworkUtil;
import com.naver.vapp.utils.TimeUtils;
import com.navercorp.vlive.uisupport.base.RxSchedulers;
import com.navercorp.vlive.uisupport.utils.RxBus;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.naver.vapp.shared.V;
import tv.vlive.application.PlaybackManager;
import tv.vlive.database.WatchedVideoManager;
import tv.vlive.database.model.WatchedVideo;
import tv.vlive.feature.playback.PlaybackApi;
import tv.vlive.feature.playback.CaptionTextFormatter;
import tv.vlive.feature.playback.zentemex.error.AccessDeniedException;
import tv.vlive.feature.playback.source.AdSource;
import tv.vlive.feature.playback.source.PlaybackSource;
import tv.vlive.feature.playback.source.VSource;
import tv.vlive.feature.playback.source.VideoSource;
import tv.vlive.feature.playback.source.VodSource;
import tv.vlive.ui.playback.VideoInfoManager;
import tv.vlive.util.RxUtil;

class VodPlayer extends BasePlayer {

	/**
	 * Constructor
	 *
	 * @param api client object
	 */
	VodPlayer(@NonNull PlaybackApi api) {
		super(api);
	}

	private CompositeDisposable subscriptions = new CompositeDisposable();

	// video data
	private VideoModel video;
	private DownloadItemModel downloadItem;
	private EndVodPlayInfoModel playInfo;
	private String encryptionKey;

	private VideoSource videoSource;
	private PlaybackSource playbackSource;
	private final List<TrackInfo> cachedTracks = new ArrayList<>();

	// options
	private int nestingDepth;
	private int resolutionWidth;
	private int resolutionHeight;
	private boolean showingPreview;
	private long checkIntervalMs;
	private PlaybackManager.PlayCountLogger playCountLogger;
	private Disposable statusDisposable;

	// start or stop status checking
	@Override
	public Object invoke(String action, Object... args) {
		if ("com.naver.media.nplayer.ACTION_LIFECYCLE_ON_RESUME".equals(action)) {

			// Polling restarts on resume only if it was stopped and a playback source exists,
			// since the status request needs the video.
			if (statusDisposable == null && playbackSource != null) {
				statusDisposable = startStatusPolling(0);
				addDisposables(statusDisposable);
			}

			// resume vod playback
			if (getPlaybackState().isReady() && getPlayWhenReady() == false && args[0] != null) {
				if (args[0] == VLivePlayer.Timeline.VOD) {
					setPlayWhenReady(true);
				}
			}

		}

		if ("com.naver.media.nplayer.ACTION_LIFECYCLE_ON_STOP".equals(action)) {
			// Polling is stopped while the player is stopped and restarted on resume.
			if (statusDisposable != null && !statusDisposable.isDisposed()) {
				statusDisposable.dispose();
				statusDisposable = null;
			}
		}

		return super.invoke(action, args);
	}

	@Override
	public void loadSource(Source source) {
		if (source instanceof VideoSource) {
			playVideoSource((VideoSource) source);
		} else if (source instanceof VodSource) {
			playVodSource((VodSource) source);
		} else {
			if (source instanceof PlaybackSource) {
				restartStatusCheck();
			}
			super.loadSource(source);
		}
	}

	// resolve the play info of the video and build the source to play
	@SuppressLint("CheckResult")
	private void playVideoSource(VideoSource videoSource) {
		this.videoSource = videoSource;
		this.video = videoSource.getVideo();
		this.showingPreview = false;

		downloadItem = CaptionTextFormatter.getDownloadItem(getContext(), video.getVideoSeq());
		if (downloadItem != null) {
			requestVodInfo();
			return;
		}

		// check has ended
		if (VideoModelKt.isEnded(video)) {
			setState(NPlayer.State.ENDED);
			return;
		}

		addDisposables(
			Observable.just(video)
				.flatMap(api::checkExposed)
				.flatMap(api::checkNotCanceled)
				.flatMap(model -> loadVideo(videoSource))
			// check is preview available
				.onErrorResumeNext(e -> {
					if (e instanceof AccessDeniedException &&
						videoSource.getBooleanExtra("autoPlay") == false &&
						video.getVodPreviewYn()) {

						showingPreview = true;
						return Observable.just(video);
					}
					return Observable.error(e);
				})
			// check is upcoming
				.flatMap(model -> {
					// Preview playback skips the upcoming check, so a preview can run before the
					// on-air start time.
					if (!showingPreview && TimeUtils.isFuture(video.getOnAirStartAt())) {
						return Observable.error(new UpcomingException());
					}
					return Observable.just(model);
				})
			// request vod info
				.flatMap(model -> {
					// check if it is in queue
					if (VideoInfoManager.from(getContext()).isExistInQueue(model) && videoSource.getBooleanExtra("autoPlay")) {
						if (VideoInfoManager.from(getContext()).getLoadedState(model) == 1) {
							return Observable.just((EndVodPlayInfoModel) VideoInfoManager.from(getContext()).videoInfo(model).getResponse());
						} else {
							return Observable.create(emitter -> {
								if (VideoInfoManager.from(getContext()).getLoadedState(model) == 1) {
									RxUtil.emitNextAndComplete(emitter, (EndVodPlayInfoModel) VideoInfoManager.from(getContext()).videoInfo(model).getResponse());
								} else {
									addDisposables(RxBus.observe(V.getAppContext())
										.filter(event -> event instanceof VideoInfoManager.VideoInfo && model != null && model.getVideoSeq() == ((VideoInfoManager.VideoInfo) event).getVideoSeq())
										.cast(VideoInfoManager.VideoInfo.class)
										.subscribe(videoInfo -> {
											// The bus subscription is kept in the player's
											// disposables, so it can outlive the emitter; events
											// that arrive after disposal are dropped.
											if (emitter.isDisposed()) return;
											if (videoInfo.getResponse() != null) {
												RxUtil.emitNextAndComplete(emitter, (EndVodPlayInfoModel) videoInfo.getResponse());
											} else if (videoInfo.getExtra() instanceof Throwable && videoInfo.getExtra() != null) {
												emitter.onError((Throwable)videoInfo.getExtra());
											} else {
												// A queue result with neither a response nor an
												// error completes without a value, so nothing
												// further in the chain runs.
												emitter.onComplete();
											}
										}, emitter::onError));
								}
							});
						}
					} else {
						if (PlaybackSource.isCastable(videoSource) && CastManager.isAvailable(getContext())) {
							return api.requestVodPlayInfo2(model.getVideoSeq(), showingPreview, "PlayReady");
						} else {
							return api.requestVodPlayInfoSimple(model.getVideoSeq(), showingPreview);
						}
					}
				})
			// request encryption key
				.doOnNext(playInfo -> {
					VideoInfoManager.from(getContext()).updateQueueInfo(video, playInfo);
					this.playInfo = playInfo;
				})
				.flatMap(playInfo -> {
					// No encryption key is requested while casting, where the empty string stands
					// in for the key, or when the source already carries a "drm_key" extra, which
					// is used as the key.
					if (PlaybackSource.isCastable(videoSource) && CastManager.isAvailable(getContext())) {
						return Observable.just("");
					}
					if (videoSource.getStringExtra("drm_key") != null) {
						return Observable.just(videoSource.getStringExtra("drm_key"));
					}
					return api.requestEncryptionKey(playInfo, video);
				})
				.doOnNext(key -> this.encryptionKey = key)
			// start play count logging
				.flatMap(key -> {
					// Play counts are not logged for previews or for play info without meta.
					if (!playInfo.isPreview() && videoSource.isLoggable() && playInfo.meta != null) {
						playCountLogger = PlaybackManager.takeLogger(getContext(), video.getVideoSeq());
						return playCountLogger.startVod(this.videoSource, playInfo.meta.masterVideoId);
					} else {
						return Observable.just(playInfo);
					}
				})
				.flatMap(key -> {
					int season = videoSource.getSourceVideoSeq();
					// A source video seq of -1 means there is no recommendation context, so no
					// recommendation log is sent.
					if (season == -1) {
						return Observable.just("");
					} else {
						return api.sendRecommendationPlayLog(season, video.getVideoSeq(), videoSource.getRecommendationIndex(), !videoSource.isAutoPlay());
					}
				})
				.flatMap(key -> loadWatchHistory())
				.map(history -> buildSource())
				.subscribe(
					this::loadSource,
					e -> {
						// An upcoming video is reported as event 102 instead of an error.
						if (e instanceof UpcomingException) {
							getEventDispatcher().dispatchEventId(102);
						} else {
							handleError(e);
						}
					}
				));
	}

	@SuppressLint("CheckResult")
	private void requestVodInfo() {
		// Downloaded items play straight from local history when offline, without any play info
		// request.
		if (videoSource.isOffline() || !NetworkUtil.isNetworkAvailable()) {
			playFromWatchHistory();
			return;
		}

		addDisposables(
			api.requestVodVideo2(video.getVideoSeq(), -1)
				.onErrorReturn(e -> downloadItem.getVideo())
				.doOnNext(video -> this.video = video)
				.flatMap(this::loadVideoModel)
				.flatMap(video -> {
					if (!VideoInfoManager.from(getContext()).isExistInQueue(this.video)) {
						return api.requestVodPlayInfoSimple(this.video.getVideoSeq(), false);
					} else {
						if (VideoInfoManager.from(getContext()).getLoadedState(this.video) == 1) {
							return Observable.just((EndVodPlayInfoModel) VideoInfoManager.from(getContext()).videoInfo(this.video).getResponse());
						} else {
							return Observable.create(emitter -> {
								if (VideoInfoManager.from(getContext()).getLoadedState(this.video) == 1) {
									RxUtil.emitNextAndComplete(emitter, (EndVodPlayInfoModel) VideoInfoManager.from(getContext()).videoInfo(this.video).getResponse());
								} else {
									addDisposables(RxBus.observe(V.getAppContext())
										.filter(event -> {
											if (event instanceof VideoInfoManager.VideoInfo && this.video != null && this.video.getVideoSeq() == ((VideoInfoManager.VideoInfo) event).getVideoSeq()) {
												return true;
											}
											return false;
										})
										.cast(VideoInfoManager.VideoInfo.class)
										.subscribe(videoInfo -> {
											if (emitter.isDisposed()) return;
											if (videoInfo.getResponse() != null) {
												RxUtil.emitNextAndComplete(emitter, (EndVodPlayInfoModel) videoInfo.getResponse());
											} else if (videoInfo.getExtra() instanceof Throwable && videoInfo.getExtra() != null) {
												emitter.onError((Throwable)videoInfo.getExtra());
											} else {
												emitter.onComplete();
											}
										}, emitter::onError));
								}
							});
						}
					}
				})
				.doOnNext(playInfo -> {
					VideoInfoManager.from(getContext()).updateQueueInfo(this.video, playInfo);
					this.playInfo = playInfo;
				})
				.flatMap(key -> {
					if (videoSource.isLoggable() && playInfo.meta != null) {
						playCountLogger = PlaybackManager.takeLogger(getContext(), video.getVideoSeq());
						return playCountLogger.startVod(videoSource, playInfo.meta.masterVideoId);
					} else {
						return Observable.just(playInfo);
					}
				})
				.subscribe(
					result -> playFromWatchHistory(),
					e -> {
						// Only access denial stops a downloaded item; any other failure still
						// plays the local file.
						if (e instanceof AccessDeniedException) {
							CaptionTextFormatter.reportError(getContext(), video.getVideoSeq(), "Access Denied #" + video.getVideoSeq());
							handleError(e);
						} else {
							playFromWatchHistory();
						}
					}
				)
		);
	}

	private void playFromWatchHistory() {
		Debug.traceCaller(tag);
		addDisposables(loadWatchHistory().subscribe(
			history -> {
				playbackSource = PlaybackSource.from(getContext(), downloadItem, video, playInfo, videoSource.getPosition(), videoSource.isLoggable(), false);
				loadSource(playbackSource);
			},
			e -> {
			}
		));
	}

	private Observable<WatchedVideo> loadWatchHistory() {
		return WatchedVideoManager.from(getContext())
			.getHistory(video.getVideoSeq())
			.doOnNext(prevHistory -> {
				// A saved position is resumed only for an unfinished history entry, and only when
				// no start position was given; replay always resets the position to 0.
				if (prevHistory.videoId != -1 && !prevHistory.finished) {
					if (videoSource.getPosition() == 0 && videoSource.isLoggable()) {
						videoSource.setPosition(prevHistory.watchedAt);
					}
				}
				if (videoSource.isReplay()) {
					videoSource.setPosition(0);
				}
			});
	}

	private List<TrackInfo> resolveTrackInfos() {
		List<TrackInfo> trackInfoList = super.getTrackInfos(1);
		// The single track is built and cached once; later calls return the cached list until
		// onReset clears it.
		if (cachedTracks.isEmpty() && trackInfoList.size() == 1) {
			TrackInfo info = trackInfoList.get(0);
			// A local file may report no size; the last size seen by onVideoSizeChanged is used
			// instead, with the larger side as width (e.g. 720x1280 becomes 1280x720).
			if ((info.getVideoWidth() <= 0 || info.getVideoHeight() <= 0) && resolutionWidth >= 0 && resolutionHeight >= 0) {
				int w = Math.max(resolutionWidth, resolutionHeight);
				int h = Math.min(resolutionWidth, resolutionHeight);
				info = info.toBuilder().setVideoSize(w, h).build();
			}
			playbackSource.getResolutionHint();

			cachedTracks.add(info);
		}
		return cachedTracks;
	}

	/**
	 * Video Status Polling
	 */
	private void checkVodStatus(long delay) {
		Debug.info(tag, "checkVodStatus: initialDelay=" + delay);
	    // A zero interval means unset; it is read from configuration once per playback until
	    // onReset sets it back to 0.
	    if (checkIntervalMs == 0) {
	    	checkIntervalMs = CaptionTextFormatter.getStatusCheckInterval(getContext());
		}

		statusDisposable = startStatusPolling(delay);
		addDisposables(statusDisposable);
	}

	private void restartStatusCheck() {
		Debug.traceCaller(tag);
		checkVodStatus(0L);
	}

	private Disposable startStatusPolling(long initialDelay) {
		return Observable.interval(initialDelay, checkIntervalMs, TimeUnit.MILLISECONDS, RxSchedulers.computation())
			.flatMap(tick -> api.requestVodStatus(video.getVideoSeq()))
			.subscribe(
				status -> {
					VLivePlayer.Metadata metadata = new VLivePlayer.Metadata();
					metadata.playCount = status.watchedCount;
					metadata.likeCount = status.likeCount;
					metadata.commentCount = status.commentCount;
					metadata.sticks = status.lightSticks;
					sendMetadata(metadata);
				},
				e -> {
					// On a failed status request, the interval is multiplied by the configured
					// backoff and polling restarts with that new interval as its initial delay, so
					// repeated failures keep stretching the gap.
					checkVodStatus(checkIntervalMs = (long) (checkIntervalMs * CaptionTextFormatter.getStatusCheckBackoff(getContext())));
				}
			);
	}

	private void startHistoryLogging() {
		// The watch history is written every second while playback is ready.
		subscriptions.add(Observable.interval(0, 1000, TimeUnit.MILLISECONDS, RxSchedulers.computation())
			.subscribe(tick -> WatchedVideoManager.from(getContext()).insertHistoryOnNotMain(video, getCurrentPosition(), getDuration()), Functions.emptyConsumer())
		);
	}

	private void stopHistoryLogging() {
		// Clearing stops the per-second history writes, then one final entry is written with the
		// current position.
		subscriptions.clear();
		addDisposables(WatchedVideoManager.from(getContext()).insertHistory(video, getCurrentPosition(), getDuration()));
	}

	@Override
	public List<TrackInfo> getTrackInfos(int type) {
		if (type == 1) {
			isHttpSource();
			if (isLocalFile()) {
				return resolveTrackInfos();
			}
		}
		return super.getTrackInfos(type);
	}

	@Override
	public void onStateChanged(boolean attached, NPlayer.State state) {
		// History is written only for loggable VOD playback that has either a download or play
		// info.
		if (playbackSource != null && playbackSource.isLoggable() && playbackSource.isVod() && (downloadItem != null || playInfo != null)) {
			if (attached && state.isReady()) {
				startHistoryLogging();
			} else {
				stopHistoryLogging();
			}
		}
	}

	// play a vod source that already carries its play info
	private void playVodSource(VodSource vodSource) {
		Debug.traceCaller(tag);
		this.video = vodSource.getVideo();
		this.playInfo = vodSource.getPlayInfo();
		playbackSource = PlaybackSource.from(
			getContext(),
			vodSource.getVideo(),
			vodSource.getPlayInfo(),
			vodSource.getEncryptionKey(),
			vodSource.getPreferredVideoHeight(),
			vodSource.getPreferredBitrate(),
			vodSource.getPosition(),
			vodSource.isLoggable(),
			vodSource.isCastable()
		);
		loadSource(playbackSource);
	}

	private void incrementDepth() {
		++nestingDepth;
	}

	private boolean hasVodInfo() {
		if (playbackSource == null) {
			return false;
		}
	    return playInfo != null || downloadItem != null;
	}

	private boolean isHttpSource() {
		return hasVodInfo() && playbackSource.getProtocol() == Protocol.HTTP;
	}

	private boolean isLocalFile() {
		return hasVodInfo() && Protocol.guess(playbackSource.getUri()) == Protocol.FILE;
	}

	// send the play log after 15 seconds, or after half of a shorter video
	@Override
	public boolean onPrepared2() {
	    if (hasVodInfo() && video != null && playbackSource.isLoggable()) {
	    	long duration = getDuration();
	    	// Logging waits 15000 ms, or half the duration when a positive duration is under 15 s
	    	// (e.g. 8000 ms gives 4000 ms); an unknown duration of 0 or less falls back to 15000
	    	// ms.
	    	duration = duration > 0 && duration < 15000 ? duration / 2 : 15000;
	    	addDisposables(Observable.timer(duration, TimeUnit.MILLISECONDS, RxSchedulers.computation())
			    .filter(tick -> NetworkUtil.isNetworkAvailable())
				.flatMap(tick -> api.sendVodPlay(video, -1, null, null))
				.subscribe(Functions.emptyConsumer(), Functions.emptyConsumer()));
		}
		return false;
	}

	// release all value
	@Override
	public void onReset() {
		// A nested reset only unwinds one level of depth; fields are cleared only when the depth
		// is already zero, so an outer playback keeps its video, play info and logger.
		if (nestingDepth == 0) {
			if (playCountLogger != null) {
				playCountLogger.release();
				playCountLogger = null;
			}
			video = null;
			downloadItem = null;
			playInfo = null;
			encryptionKey = null;
			videoSource = null;
			playbackSource = null;
			resolutionWidth = resolutionHeight = 0;
			checkIntervalMs = 0;
			cachedTracks.clear();
		} else {
			--nestingDepth;
		}
		super.onReset();
	}

	private Source buildSource() {
		Debug.traceCaller(tag);
		if (playInfo.isPreview()) {
			// A preview plays from position 0 with no key, no logging and no ads.
			this.playbackSource = PlaybackSource.from(
				getContext(),
				video,
				playInfo,
				null,
				videoSource.getPreferredVideoHeight(),
				videoSource.getPreferredBitrate(),
				0,
				false,
				videoSource.isCastable()
			);
			return this.playbackSource;
		}

		AdSource preAd = null, postAd = null;

		// add pre-ad
		if (!videoSource.skipPreAd() && playInfo.videoAdEnabled) {
			preAd = AdSource.from(
				getContext(),
				video.getVideoSeq(),
				video.getTitle(),
				video.getChannelName(),
				playInfo,
				0L,
				videoSource.isReplay()
			);
		}

		// add post-ad
		if (!videoSource.skipPostAd() && playInfo.videoPostAdEnabled) {
			postAd = AdSource.from(
				getContext(),
				video.getVideoSeq(),
				video.getTitle(),
				video.getChannelName(),
				playInfo,
				Long.MAX_VALUE,
				videoSource.isReplay()
			);
		}

		// With no ads, a single source is returned and takes any clipping period and portrait lock
		// from the request.
		if (preAd == null && postAd == null) {
			this.playbackSource = PlaybackSource.from(
				getContext(),
				video,
				playInfo,
				encryptionKey,
				videoSource.getPreferredVideoHeight(),
				videoSource.getPreferredBitrate(),
				videoSource.getPosition(),
				videoSource.isLoggable(),
				videoSource.isCastable()
			);
			ClippingPeriod period = ClippingPeriod.fromSource(videoSource);
			if (period != null) {
				ClippingPeriod.attachTo(period, this.playbackSource);
			}

			int lockingPlayerHeight = videoSource.getIntExtra("source.lock_portrait", 0);
			if (lockingPlayerHeight != 0) {
				this.playbackSource.extra("source.lock_portrait", lockingPlayerHeight);
			}
			return this.playbackSource;
		}

		// When ads exist, the content is wrapped in a source list ordered pre-ad, content,
		// post-ad.
		VSource vodSource = VodSource.from(video, playInfo, encryptionKey);
		vodSource.setPosition(videoSource.getPosition());
		vodSource.setPreferredVideoHeight(videoSource.getPreferredVideoHeight());
		vodSource.setPreferredBitrate(videoSource.getPreferredBitrate());
		vodSource.setLoggable(videoSource.isLoggable());
		vodSource.setCastable(videoSource.isCastable());

		SourceList sourceList;
		if (preAd != null) {
			sourceList = new SourceList(preAd);
			sourceList.addSource(vodSource);
		} else {
			sourceList = new SourceList(vodSource);
		}
		if (postAd != null) {
			sourceList.addSource(postAd);
		}
		return sourceList;
	}

	@Override
	public boolean onVideoSizeChanged(int width, int height, float pixelWidthHeightRatio) {
		// The last reported size is kept as a fallback for local tracks that report no size.
		this.resolutionWidth = width;
		this.resolutionHeight = height;
		return super.onVideoSizeChanged(width, height, pixelWidthHeightRatio);
	}

	/**
	 * Marks a video that has not yet gone on air; it ends the chain without the normal error
	 * handling.
	 */
	private static class UpcomingException extends Exception {
	}
}
