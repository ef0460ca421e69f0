package com.peldatia.vfan.feature.board.mediaviewer.video.context;

import android.content.Context;

import com.peldatia.vfan.api.apis.PostApis;
import com.peldatia.vfan.api.caller.ApiCallbackForUiThread;
import com.peldatia.vfan.api.caller.ApiCaller;
import com.peldatia.vfan.api.entity.ApiError;
import com.peldatia.vfan.entity.board.Video;
import com.peldatia.vfan.entity.board.VideoStreamingUrl;
import com.peldatia.vfan.feature.board.mediaviewer.video.VideoResolution;
import com.peldatia.vfan.util.Logger;
import com.peldatia.vfan.util.StringUtility;
import com.naver.vapp.model.v.play.PlayInfoModel;
import com.naver.vapp.model.v.play.VideoQualityPolicyHelper;

import java.util.ArrayList;

import tv.vlive.feature.playback.CaptionTextFormatter;
import tv.vlive.feature.playback.source.PlaybackSource;

public class SosPlaySourceManager extends PlaySourceManager {
	private final static Logger sosLogger = Logger.forTag("SosPlaySourceManager");
	private final Context context;
	private final PostApis postApis;

	public SosPlaySourceManager(Video video, Context context) {
		super(video);
		this.context = context;
		this.postApis = ApiCaller.getInstance().createApi(PostApis.class);
	}

	/**
	 * Rebuilds the map from scratch on every call, so stale entries from an earlier response never
	 * remain.
	 */
	private void applyStreamingUrl(VideoStreamingUrl url) {
		this.playInfoMap.clear();

		if (StringUtility.isNotEmpty(url.getDownloadUrlForLowQuality())) {
			PlayInfoModel info = new VfanPlayInfoModel(url.getDownloadUrlForLowQuality(), 360, -1, "360P");
			playInfoMap.put(VideoResolution.R360P, info);
		}

		if (StringUtility.isNotEmpty(url.getDownloadUrlForHighQuality())) {
			PlayInfoModel info = new VfanPlayInfoModel(url.getDownloadUrlForHighQuality(), 480, -1, "480P");
			playInfoMap.put(VideoResolution.R480P, info);
		}

		// AUTO here is not adaptive; it points at whichever of the 360P or 480P entries the
		// default policy picks, and may be null when neither URL is present.
		PlayInfoModel defaultInfo = VideoQualityPolicyHelper.getDefaultVideoQualityInfo(new ArrayList<>(playInfoMap.values()));
		playInfoMap.put(VideoResolution.AUTO, defaultInfo);
	}

	@Override
	public void requestSource(GetPlaySourceCallback callbackWrapper, boolean isAutoPlay) {
		// A cached source is returned at once, with this call's autoplay flag.
		if (getSource() != null) {
			callbackWrapper.onSuccess(getSource(), isAutoPlay);
			return;
		}

		postApis.getVideoStreamingUrl(getVideo().getVideoId()).enqueue(new ApiCallbackForUiThread<VideoStreamingUrl>() {
			@Override
			public void onSuccess(VideoStreamingUrl data) {
				// A missing or invalid response is read as a video whose encoding has not
				// finished.
				if (data != null && data.isValid()) {
					PlaybackSource source = createSourceFromUrl(data);
					if (source != null) {
						setSource(source);
						callbackWrapper.onSuccess(source, isAutoPlay);
					} else {
						callbackWrapper.onFailure(FailReason.OTHER);
					}
				} else {
					callbackWrapper.onFailure(FailReason.NOT_ENCODED);
				}
			}

			@Override
			public void onError(ApiError error) {
				callbackWrapper.onFailure(FailReason.OTHER);
				sosLogger.logError("error : %s, video : %s",error.getErrorMessage(), getVideo());
			}

			@Override
			public void onNetworkDisconnected() {
				callbackWrapper.onFailure(FailReason.NETWORK_DISCONNECTED);
			}

			@Override
			public void onPermissionDenied() {
				callbackWrapper.onFailure(FailReason.OTHER);
				sosLogger.logError("onPermissionDenied, video : %s", getVideo());
			}
		});
	}

	private PlaybackSource createSourceFromUrl(VideoStreamingUrl model) {
		// Fills the map first, because findPlayInfo reads from it.
		applyStreamingUrl(model);
		PlayInfoModel playInfo = findPlayInfo();

		// A null entry or URL becomes a null source, which the caller reports as OTHER.
		if (playInfo == null || playInfo.getPlayUrl() == null) {
			sosLogger.logError("Fail to get source, EndVodPlayInfoModel : %s, PlayInfoModel : %s", model, playInfo);
			return null;
		}

		return createPlaybackSource(playInfo);
	}

	@Override
	protected PlaybackSource createPlaybackSource(PlayInfoModel info) {
		return new PlaybackSource(info.getPlayUrl())
				.userAgent(CaptionTextFormatter.getUserAgent(context));
	}
}
