package com.naver.gfpsdk.model.type;

/**
 * Distinguishes placement relative to content: before, during and after.
 */
public enum LinearAdType {
	PRE_ROLL,
	MID_ROLL,
	POST_ROLL,
}
