package com.naver.vapp.model.v.init;

import androidx.annotation.Keep;

/**
 * packSeq defaults to -1 so a response without it reads as "no latest sticker".
 */
@Keep
public class LatestStickerInfo
{
	private int packSeq = -1;
	private long latestNewReleaseTime = 0;

	public int getPackSeq()
	{
		return packSeq;
	}

	public long getTime()
	{
		return latestNewReleaseTime;
	}
}
