package com.naver.vapp.model.v.common;

/**
 * Item type ids run from 0 to 14, and ITEMTYPE_MAX (15) is the count of types; adding a type means
 * raising ITEMTYPE_MAX as well.
 */
public interface ItemModel {

	int ITEMTYPE_VIDEO = 0;
	int ITEMTYPE_VIDEO_MORE = 1;
	int ITEMTYPE_BANNER = 2;
	int ITEMTYPE_CHANNEL_RANKING = 3;
	int ITEMTYPE_PLAYLIST_FREE = 4;
	int ITEMTYPE_PLAYLIST_PAID_LIST = 5;
	int ITEMTYPE_PLAYLIST_PAID_THUMB = 6;
	int ITEMTYPE_CHANNEL_LIST = 7;
	int ITEMTYPE_NO_CONTENT = 8;
	int ITEMTYPE_CHART_LARGE_VIDEO = 9;
	int ITEMTYPE_CHART_SMALL_VIDEO = 10;
	int ITEMTYPE_CHART_CHANNEL = 11;
	int ITEMTYPE_CHART_INFO = 12;
	int ITEMTYPE_TAG_LIST = 13;
	int ITEMTYPE_VIDEO_TOTAL_COUNT = 14;

	int ITEMTYPE_MAX = 15;

	int getItemType();
}
