package com.naver.vapp.utils;

public final class TrackingUtil {

	private static final String trackingKey = "YOUR_TRACKING_KEY";
	private static final String trackingId  = "YOUR_TRACKING_ID";

	/**
	 * Holds only static constants; the private constructor stops instantiation.
	 */
	private TrackingUtil() {
	}

}
