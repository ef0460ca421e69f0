package com.naver.vapp.model.init;

import androidx.annotation.Keep;

/**
 * packCode stays null and packVersion stays 0 when the JSON leaves them out.
 */
@Keep
public class StickerVersionModel {
  private String packCode = null;
  private int packVersion = 0;

  public String getPackCode() {
    return packCode;
  }

  public int getPackVersion() {
    return packVersion;
  }
}
