package com.naver.vapp.shared.feature.upload.model;

import androidx.annotation.Keep;

/**
 * Status API Model
 */
@Keep
public class StatusHls extends Status {
	private Data[] data;

	/**
	 * Presets type to the Hls constant used to pick this class during deserialization.
	 */
	public StatusHls() {
		this.setType(VodStatusSerializer.hlsType);
	}

	public Data[] getData() {
		return data;
	}
	public void setData(Data[] data) {
		this.data = data;
	}

	@Keep
	public static class Data {

		private String qualityId;

		private String status;

		public String getQualityId() {
			return qualityId;
		}

		public String getStatus() {
			return status;
		}
		public void setQualityId(String qualityId) {
			this.qualityId = qualityId;
		}
		public void setStatus(String status) {
			this.status = status;
		}
	}
}
