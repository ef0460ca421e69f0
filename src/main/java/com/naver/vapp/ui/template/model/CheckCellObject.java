package com.naver.vapp.ui.template.model;

import androidx.annotation.NonNull;

import tv.vlive.ui.live.model.EncoderQuality;

/**
 * Row model for one encoder quality. Only checked can change; the quality and enabled flag are
 * fixed.
 */
public class CheckCellObject {
	public final EncoderQuality encoderQuality;
	public final boolean enabled;
	public boolean checked;

	public CheckCellObject(@NonNull EncoderQuality encoderQuality, boolean enabled, boolean checked) {
		this.encoderQuality = encoderQuality;
		this.enabled = enabled;
		this.checked = checked;
	}
}
