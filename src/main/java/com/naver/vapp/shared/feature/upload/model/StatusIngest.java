package com.naver.vapp.shared.feature.upload.model;

import androidx.annotation.Keep;

/**
 * Status API Model
 */
@Keep
public class StatusIngest extends Status {

	private Data[] data;

	/**
	 * Presets type to the Ingest constant used to pick this class during deserialization.
	 */
	public StatusIngest() {
		this.setType(VodStatusSerializer.ingestType);
	}


	public Data[] getData() {
		return data;
	}
	public void setData(Data[] data) {
		this.data = data;
	}

	@Keep
	public static class Data {

		private String encodeType;

		/*
		 * 업로드 서비스 ID
		 */
		private int serviceId;
		/*
		 * 업로드 동영상 아이디
		 */
		private String videoId;
		public String getEncodeType() {
			return encodeType;
		}

		public int getServiceId() {
			return serviceId;
		}

		public String getVideoId() {
			return videoId;
		}

		public void setEncodeType(String encodeType) {
			this.encodeType = encodeType;
		}

		public void setServiceId(int serviceId) {
			this.serviceId = serviceId;
		}

		public void setVideoId(String videoId) {
			this.videoId = videoId;
		}
	}
}
