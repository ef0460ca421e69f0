package com.naver.gfpsdk.model.type;

/**
 * Tells how BannerView sizes itself; only FIXED keeps both dimensions constant.
 */
public enum BannerViewLayoutType {
	/**
	 * BannerView has a fixed size.
	 */
	FIXED,
	/**
	 * BannerView has a flexible width.
	 */
	FLUID_WIDTH,
	/**
	 * BannerView has a flexible height.
	 */
	FLUID_HEIGHT,
	/**
	 * BannerView has a flexible width and height.
	 */
	FLUID
}
