package com.naver.vapp.model.v.common;

/**
 * Two-value enum; the ordinal follows declaration order.
 */
public enum CreatorType {
	USER, CHANNEL;
}
