package com.peldatia.vfan.feature.board.mediaviewer.video.context;

import com.peldatia.vfan.entity.board.Video;
import com.peldatia.vfan.feature.board.mediaviewer.video.VideoResolution;
import com.peldatia.vfan.util.Logger;
import com.peldatia.vfan.util.StringUtility;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.model.v.play.PlayInfoModel;
import com.naver.vapp.model.v.play.VideoQualityPolicyHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import tv.vlive.feature.playback.CaptionTextFormatter;
import tv.vlive.feature.playback.source.PlaybackSource;

/**
 * Holds the quality options of one video keyed by resolution, and caches the playback source once
 * built so later requests skip the network.
 */
public abstract class PlaySourceManager {
	private final static Logger logger = Logger.forTag("PlaySourceManager");

	public interface GetPlaySourceCallback {
		void onSuccess(PlaybackSource source, boolean isAutoPlay);
		void onFailure(FailReason reason);
	}

	public enum FailReason {
		NOT_ENCODED(R.string.vfan_photoviewer_message_video_encoding), 			// 인코딩이 완료되지 않음.
		NETWORK_DISCONNECTED(R.string.vfan_no_network_connection),	// 네트워크 접속이 끊김
		OTHER(R.string.vfan_photoviewer_message_cannot_load_video);	// 기타

		int resId;
		FailReason(int resId) {
			this.resId = resId;
		}

		public int getResId() {
			return this.resId;
		}
	}

	protected Map<VideoResolution, PlayInfoModel> playInfoMap;

	private PlaybackSource source;

	private final Video video;

	public PlaySourceManager(Video video) {
		// A TreeMap keeps the keys in the enum's declared order, so getResolutions returns them in
		// a stable order.
		playInfoMap = new TreeMap<>();
		this.video = video;
	}


	public void selectResolution(VideoResolution resolution, PlaySourceManager.GetPlaySourceCallback callbackWrapper) {
		PlayInfoModel info = playInfoMap.get(resolution);
		PlaybackSource source = createPlaybackSource(info);
		setSource(source);

		// AUTO clears the saved quality, so getCurrentResolution reports AUTO until a fixed
		// resolution is picked again.
		if (resolution == VideoResolution.AUTO) {
			VideoQualityPolicyHelper.setVideoQuality(null);
		} else {
			VideoQualityPolicyHelper.setVideoQuality(info);
		}

		if (callbackWrapper != null) {
			// Reports autoplay as true on every resolution switch, whatever the first request
			// asked for.
			callbackWrapper.onSuccess(source, true);
		}
	}

	public PlaybackSource getSource() {
		return source;
	}

	public abstract void requestSource(PlaySourceManager.GetPlaySourceCallback callbackWrapper, boolean isAutoPlay);

	public VideoResolution getCurrentResolution() {
		List<PlayInfoModel> infoList = new ArrayList<>(playInfoMap.values());
		PlayInfoModel defaultInfo = VideoQualityPolicyHelper.getLastSelectedQuality(infoList);
		if (defaultInfo == null) {
			return VideoResolution.AUTO;
		} else {
			return VideoResolution.fromLabel(defaultInfo.getQualityName());
		}
	}

	protected abstract PlaybackSource createPlaybackSource(PlayInfoModel info);

	/**
	 * Prefers the last quality the user picked, then the AUTO entry, then the default quality
	 * chosen from all entries; may return null when the map is empty.
	 */
	protected PlayInfoModel findPlayInfo() {
		List<PlayInfoModel> infoList = new ArrayList<>(playInfoMap.values());

		PlayInfoModel defaultInfo = VideoQualityPolicyHelper.getLastSelectedQuality(infoList);
		if (defaultInfo != null) {
			return defaultInfo;
		}

		// HLS streams are only used when the device can play them
		defaultInfo = playInfoMap.get(VideoResolution.AUTO);
		// The AUTO entry is skipped when it has no URL, or when its URL is an .m3u8 playlist and
		// the device cannot play HLS.
		if (defaultInfo == null || StringUtility.isEmpty(defaultInfo.getPlayUrl())
				|| (defaultInfo.getPlayUrl().toLowerCase(Locale.US).contains(".m3u8")
				&& !CaptionTextFormatter.isHlsSupported(VApplication.getContext()))) {
			defaultInfo = VideoQualityPolicyHelper.getDefaultVideoQualityInfo(infoList);
		}
		return defaultInfo;
	}

	public Video getVideo() {
		return video;
	}

	public List<VideoResolution> getResolutions() {
		return new ArrayList<>(playInfoMap.keySet());
	}

	public void setSource(PlaybackSource source) {
		this.source = source;
	}

}
