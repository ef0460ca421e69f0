package com.naver.vapp.shared.feature.upload.model;

import androidx.annotation.Keep;

/**
 * Status API Model
 */
@Keep
public class StatusThumbnails extends Status {
	private Data[] data;

	/**
	 * Presets type to the Thumbnails constant used to pick this class during deserialization.
	 */
	public StatusThumbnails() {
		this.setType(VodStatusSerializer.thumbnailsType);
	}

	public Data[] getData() {
		return data;
	}
	public void setData(Data[] data) {
		this.data = data;
	}

	@Keep
	public static class Data {

		private String path;

		public String getPath() {
			return path;
		}
		public void setPath(String path) {
			this.path = path;
		}
	}
}
