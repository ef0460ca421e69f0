package com.naver.vapp.base.playback.nplayer;

import com.naver.vapp.model.play.PlayInfoModel;

/**
 * A fixed PlayInfoModel with no secure parameter, a total bitrate of 0, and false for
 * encoding-complete and local-file.
 */
public class VfanPlayInfoModel implements PlayInfoModel {
	private final String playUrl;
	private final int qualityHeight;
	private final int qualityBitrate;
	private final String qualityName;

	public VfanPlayInfoModel(String playUrl, int qualityHeight, int qualityBitrate, String qualityName) {
		this.playUrl = playUrl;
		this.qualityHeight = qualityHeight;
		this.qualityBitrate = qualityBitrate;
		this.qualityName = qualityName;
	}

	@Override
	public String getPlayUrl() {
		return playUrl;
	}

	@Override
	public int getQualityBitrate() {
		return qualityBitrate;
	}

	@Override
	public int getQualityHeight() {
		return qualityHeight;
	}

	@Override
	public String getQualityName() {
		return qualityName;
	}

	@Override
	public String getSecureParam() {
		return null;
	}

	@Override
	public int getTotalBitrate() {
		return 0;
	}

	@Override
	public boolean isEncodingCompleted() {
		return false;
	}

	@Override
	public boolean isLocalFile() {
		return false;
	}
}
