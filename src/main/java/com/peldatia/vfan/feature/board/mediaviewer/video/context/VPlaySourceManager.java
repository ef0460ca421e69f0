package com.peldatia.vfan.feature.board.mediaviewer.video.context;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.peldatia.vfan.entity.board.Video;
import com.peldatia.vfan.feature.board.mediaviewer.video.VideoResolution;
import com.peldatia.vfan.util.Logger;
import com.peldatia.vfan.util.NetworkUtility;
import com.peldatia.vfan.util.StringUtility;
import com.naver.vapp.model.v.play.AdaptiveVodPlayInfoModel;
import com.naver.vapp.model.v.play.PlayInfoModel;
import com.naver.vapp.ui.end.model.EndVodPlayInfoModel;
import com.naver.vapp.ui.end.model.EndVodPlayInfoStreamModel;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import java.util.ArrayList;

import tv.vlive.api.exception.VApiException;
import tv.vlive.application.ApiManager;
import tv.vlive.feature.playback.CaptionTextFormatter;
import tv.vlive.feature.playback.source.PlaybackSource;

public class VPlaySourceManager extends PlaySourceManager {
	private final static Logger vPlayLogger = Logger.forTag("VPlaySourceManager");

	private final int vodType;
	private String secureParam;
	private final Context context;

	public VPlaySourceManager(Video video, int vodType, Context context) {
		super(video);
		this.vodType = vodType;
		this.context = context;
	}

	/**
	 * True when the valid video list has entries, or else when the first stream of the stream list
	 * has at least one video; a null model is false.
	 */
	private boolean hasValidVideos(EndVodPlayInfoModel playInfo) {
		if (playInfo == null) {
			return false;
		}

		if (playInfo.getValidVideoListSize() > 0) {
			return true;
		} else {
			if (playInfo.getVideoStreamSize() < 1) {
				return false;
			}

			EndVodPlayInfoStreamModel infoModel = playInfo.getVideoStreamList().get(0);
			return (infoModel.videos != null && infoModel.videos.size() > 0);
		}
	}

	private void populatePlayInfos(EndVodPlayInfoModel responseModel) {
		// The map is cleared so a response never mixes with earlier entries.
		this.playInfoMap.clear();

		PlayInfoModel adaptivePlayInfo = new AdaptiveVodPlayInfoModel(responseModel);
		// AUTO is added only when the adaptive model yields a non-empty URL.
		if (StringUtility.isNotEmpty(adaptivePlayInfo.getPlayUrl())) {
			playInfoMap.put(VideoResolution.AUTO, adaptivePlayInfo);
		}

		for (PlayInfoModel info : responseModel.getValidVideoList()) {
			VideoResolution resolution = VideoResolution.fromLabel(info.getQualityName());
			// Qualities with unknown names or empty URLs are dropped.
			if (resolution != null && !StringUtility.isEmpty(info.getPlayUrl())) {
				playInfoMap.put(resolution, info);
			}
		}

		ArrayList<EndVodPlayInfoStreamModel> videoStreamList = responseModel.getVideoStreamList();
		if (videoStreamList == null || videoStreamList.isEmpty()) {
			return;
		}

		EndVodPlayInfoStreamModel endVodPlayInfoStreamModel = videoStreamList.get(0);
		if (endVodPlayInfoStreamModel == null || endVodPlayInfoStreamModel.videos == null) {
			return;
		}

		// Entries from the first stream are added after the valid video list, so they replace
		// entries with the same resolution.
		for (PlayInfoModel info : endVodPlayInfoStreamModel.videos) {
			VideoResolution resolution = VideoResolution.fromLabel(info.getQualityName());
			if (resolution != null && !StringUtility.isEmpty(info.getPlayUrl())) {
				playInfoMap.put(resolution, info);
			}
		}
	}

	@SuppressLint("CheckResult")
	@Override
	public void requestSource(GetPlaySourceCallback callbackWrapper, boolean isAutoPlay) {
		if (getSource() != null) {
			callbackWrapper.onSuccess(getSource(), isAutoPlay);
			return;
		}

		// Checks connectivity before subscribing, so no request is sent while offline.
		if (!NetworkUtility.isNetworkConnected()) {
			callbackWrapper.onFailure(FailReason.NETWORK_DISCONNECTED);
			return;
		}

		String uploadId = getVideo().getUploadInfo().getVideoId();

		ApiManager.from(context).getPlaybackService().vodPlayInfoById(uploadId, CaptionTextFormatter.getVodRequestParam(context), CaptionTextFormatter.getVodRequestExtraParam(context), vodType)
						.subscribeOn(RxSchedulers.backgroundScheduler())
						.observeOn(RxSchedulers.mainThreadScheduler())
						.subscribe(responseModel -> {
							if (!hasValidVideos(responseModel)) {
								callbackWrapper.onFailure(FailReason.NOT_ENCODED);
								vPlayLogger.logError("responseModel : %s", responseModel);
								return;
							}

							PlaybackSource playbackSource = createSourceFromModel(responseModel);
							if (playbackSource == null) {
								callbackWrapper.onFailure(FailReason.OTHER);
								vPlayLogger.logError("responseModel : %s", responseModel);
								return;
							}

							setSource(playbackSource);
							callbackWrapper.onSuccess(playbackSource, isAutoPlay);

						}, throwable -> handleError(throwable, callbackWrapper));
	}

	/**
	 * Every error is reported as OTHER; code and message are read only from VApiException and stay
	 * 0 and empty otherwise.
	 */
	private void handleError(Throwable throwable, GetPlaySourceCallback callbackWrapper) {
		int errorCode = 0;
		String errorMsg = "";

		if (throwable instanceof VApiException) {
			VApiException exception = (VApiException) throwable;
			errorCode = exception.getCode();
			errorMsg = throwable.getMessage();
		}

		callbackWrapper.onFailure(FailReason.OTHER);

		vPlayLogger.logError("errorCode : %s, errorMsg : %s", errorCode, errorMsg);
	}

	@Override
	protected PlaybackSource createPlaybackSource(PlayInfoModel info) {
		PlaybackSource source = new PlaybackSource(info.getPlayUrl())
						.userAgent(CaptionTextFormatter.getUserAgent(context));

		// The secure parameter of the last response is appended to every source, including ones
		// built later by selectResolution.
		if (!TextUtils.isEmpty(secureParam)) {
			source.addAdditionalQuery(secureParam);
		}
		return source;
	}

	private PlaybackSource createSourceFromModel(EndVodPlayInfoModel model) {
		if (model == null) {
			return null;
		}

		populatePlayInfos(model);
		// Stored before findPlayInfo and createPlaybackSource, since createPlaybackSource reads
		// it.
		secureParam = model.getSecureParam();

		PlayInfoModel playInfo = findPlayInfo();
		if (playInfo == null || playInfo.getPlayUrl() == null) {
			vPlayLogger.logError("Fail to get context, EndVodPlayInfoModel : %s, PlayInfoModel : %s", model, playInfo);
			return null;
		}
		return createPlaybackSource(playInfo);
	}
}
