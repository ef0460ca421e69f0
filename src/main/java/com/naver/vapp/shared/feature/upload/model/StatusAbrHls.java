package com.naver.vapp.shared.feature.upload.model;

import androidx.annotation.Keep;

/**
 * Status API Model
 */
@Keep
public class StatusAbrHls extends Status {

	/**
	 * Presets type to the AbrHls constant used to pick this class during deserialization.
	 */
	public StatusAbrHls() {
		this.setType(VodStatusSerializer.abrHlsType);
	}
}
