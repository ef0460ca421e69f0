package com.naver.vapp.shared.feature.upload.model;

import androidx.annotation.Keep;

/**
 * Status API Model
 */
@Keep
public class StatusEncoding extends Status {

	private Data[] data;

	/**
	 * Presets type so an instance built in code matches what the deserializer expects for this
	 * class.
	 */
	public StatusEncoding() {
		this.setType(VodStatusSerializer.encodingType);
	}

	public Data[] getData() {
		return data;
	}
	public void setData(Data[] data) {
		this.data = data;
	}

	@Keep
	public static class Data {
		/*
		 * 인코딩 처리 완료 여부 (True : 완료)
		 */
		private boolean complete;

		/*
		 * 인코딩 프로세스 진행 중 여부 (True : 진행 중)
		 */
		private boolean encoding;

		/*
		 * 인코딩 처리 진행률 백분율
		 */
		private float percentage;

		private String qualityId;
		private float totalFrames;

		public boolean getEncoding() {
			return encoding;
		}
		public float getPercentage() {
			return percentage;
		}
		public String getQualityId() {
			return qualityId;
		}
		public float getTotalFrames() {
			return totalFrames;
		}
		public boolean isComplete() {
			return complete;
		}
		public void setComplete(boolean complete) {
			this.complete = complete;
		}
		public void setEncoding(boolean encoding) {
			this.encoding = encoding;
		}

		public void setPercentage(float percentage) {
			this.percentage = percentage;
		}
		public void setQualityId(String qualityId) {
			this.qualityId = qualityId;
		}
		public void setTotalFrames(float totalFrames) {
			this.totalFrames = totalFrames;
		}
	}
}
