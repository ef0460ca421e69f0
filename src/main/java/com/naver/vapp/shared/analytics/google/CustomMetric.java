package com.naver.vapp.shared.analytics.google;

/**
 * Index and value pair handed to Google Analytics as a custom metric on a screen or event hit.
 */
public class CustomMetric {
	public int index;
	public float value;

	public CustomMetric(int index, float value) {
		this.index = index;
		this.value = value;
	}
}
