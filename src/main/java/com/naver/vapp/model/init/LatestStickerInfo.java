package com.naver.vapp.model.init;

import androidx.annotation.Keep;

/**
 * Holds -1 and 0 until JSON fills it, so a pack sequence of -1 means none was given.
 */
@Keep
public class LatestStickerInfo {
  private int packSeq = -1;
  private long latestNewReleaseTime = 0L;

  public int getPackSeq() {
    return packSeq;
  }

  public long getTime() {
    return latestNewReleaseTime;
  }
}
