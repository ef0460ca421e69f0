package com.naver.vapp.shared.feature.upload.model;

import androidx.annotation.Keep;

/**
 * Status API Model
 */
@Keep
public class StatusVideoHashCode extends Status {

	private Data[] data;

	/**
	 * Presets type to the VideoHashCode constant used to pick this class during deserialization.
	 */
	public StatusVideoHashCode() {
		this.setType(VodStatusSerializer.videoHashCodeType);
	}

	public Data[] getData() {
		return data;
	}
	public void setData(Data[] data) {
		this.data = data;
	}

	@Keep
	public static class Data {

		/**
		 * Hash strings are stored as received; no format or length is checked here.
		 */
		private String videoMD5;

		private String videoSHA256;

		public String getVideoMD5() {
			return videoMD5;
		}
		public String getVideoSHA256() {
			return videoSHA256;
		}
		public void setVideoMD5(String videoMD5) {
			this.videoMD5 = videoMD5;
		}

		public void setVideoSHA256(String videoSHA256) {
			this.videoSHA256 = videoSHA256;
		}

	}

}
