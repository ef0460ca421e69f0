package com.naver.vapp.base.playback.nplayer;

import android.content.Context;

import com.naver.vapp.base.playback.source.PlaybackSource;
import com.naver.vapp.base.playback.utils.PlaybackUtils;
import com.naver.vapp.model.play.PlayInfoModel;
import com.naver.vapp.model.vfan.post.Video;
import com.naver.vapp.model.vfan.post.VideoStreamingUrl;
import com.naver.vapp.shared.api.managers.ApiManager;
import com.naver.vapp.shared.api.service.RxFanship;
import com.naver.vapp.shared.rx.RxSchedulers;
import com.naver.vapp.shared.util.StringUtility;
import com.naver.vapp.shared.vfan.Logger;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * Source manager for Fanship videos: fetches a streaming URL by video id, builds the resolution
 * map from it and hands out a cached PlaybackSource.
 */
public class SosPlaySourceManager extends PlaySourceManager {

	private static final Logger logger = Logger.forTag("SosPlaySourceManager");
	private final RxFanship fanshipApi;
	private final Context context;
	private Disposable disposable;

	public SosPlaySourceManager(Video video, Context context) {
		super(video);
		this.context = context;
		this.fanshipApi = ApiManager.from(this.context).getFanshipApi();
	}

	private PlaybackSource createStreamingSource(final VideoStreamingUrl endVodPlayInfo) {
		buildResolutionMap(endVodPlayInfo);
		PlayInfoModel preferredPlayInfo = getPreferredPlayInfo();
		if (preferredPlayInfo == null || preferredPlayInfo.getPlayUrl() == null) {
			logger.errorFormatted("Fail to get source, EndVodPlayInfoModel : %s, PlayInfoModel : %s", endVodPlayInfo, preferredPlayInfo);
			return null;
		}
		return createSource(preferredPlayInfo);
	}

	/**
	 * Runs on the main scheduler; a null or invalid model is reported as NOT_ENCODED, while a
	 * model that yields no playable URL is reported as OTHER.
	 */
	private void onSourceResponse(final GetPlaySourceCallback callback, final boolean autoStartWhenReady, final VideoStreamingUrl model) throws Exception {
		if (model == null || !model.isValid()) {
			callback.onFailed(FailReason.NOT_ENCODED);
			return;
		}
		final PlaybackSource source = createStreamingSource(model);
		if (source == null) {
			callback.onFailed(FailReason.OTHER);
			return;
		}
		// Caches the source so that later requestSource calls answer at once without another
		// request.
		setCurrentSource(source);
		callback.onSourceReady(source, autoStartWhenReady);
	}

	private void onSourceError(final GetPlaySourceCallback callback, final Throwable error) throws Exception {
		if (isNetworkDisconnected()) {
			callback.onFailed(FailReason.NETWORK_DISCONNECTED);
			return;
		}
		callback.onFailed(FailReason.OTHER);
	}
	/**
	 * Always false, so onSourceError always reports OTHER.
	 */
	private boolean isNetworkDisconnected() {
		return false;
	}

	private void buildResolutionMap(VideoStreamingUrl vodStreamingUrl) {
		// The map is rebuilt from scratch each time, so resolutions from an earlier response never
		// linger.
		resolutionInfos.clear();
		if(StringUtility.isNotEmpty(vodStreamingUrl.getDownloadUrlForLowQuality())) {
			resolutionInfos.put(VideoResolution.R360P,
					new VfanPlayInfoModel(vodStreamingUrl.getDownloadUrlForLowQuality(), 360, -1, "360P"));
		}
		if(StringUtility.isNotEmpty(vodStreamingUrl.getDownloadUrlForHighQuality())) {
			resolutionInfos.put(VideoResolution.R480P,
					new VfanPlayInfoModel(vodStreamingUrl.getDownloadUrlForHighQuality(), 480, -1, "480P"));
		}
		// AUTO is chosen from the 360P/480P entries just added; if neither URL was present, the
		// list passed in is empty.
		PlayInfoModel autoQualityForNetwork = VideoQualityPolicyHelper.getQualityForNetwork(new ArrayList<>(resolutionInfos.values()));
		resolutionInfos.put(VideoResolution.AUTO, autoQualityForNetwork);
	}

	@Override
	public PlaybackSource createSource(PlayInfoModel playInfo) {
		return new PlaybackSource(playInfo.getPlayUrl()).userAgent(PlaybackUtils.INSTANCE.getAppPolicy(context));
	}

	@Override
	public void requestSource(final GetPlaySourceCallback callback, boolean autoStartWhenReady) {
		// A cached source short-circuits the network request and reuses the same source.
		if (getCurrentSource() != null) {
			callback.onSourceReady(getCurrentSource(), autoStartWhenReady);
			return;
		}
		final String videoId = getVideo().getVideoId();
		// With a null video id nothing is requested and the callback is never invoked.
		if (videoId != null) {
			// Work is done on the computation scheduler and results are delivered on the main
			// scheduler; the subscription is kept in disposable.
			this.disposable = this.fanshipApi.getVideoStreamingUrl(videoId).subscribeOn(RxSchedulers.getComputationScheduler())
					.observeOn(RxSchedulers.getMainScheduler())
					.subscribe(arg -> onSourceResponse(callback, autoStartWhenReady, arg), arg -> onSourceError(callback, arg));
		}
	}
}
