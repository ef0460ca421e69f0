package com.peldatia.vfan.helper.image;

public enum ThumbnailType {
 /**
  * The suffix is appended after "?type=" in thumbnail URLs. ORIGIN has none and is never appended.
  */
 PHOTO_MEDIUM("e640"), PHOTO_LARGE("e1920"),
 SQUARE_SMALL("s320"), SQUARE_MEDIUM("s640"),
 ORIGIN("");

  private String suffix;

  ThumbnailType(String suffix) {
    this.suffix = suffix;
  }

  public String getSuffix() {
    return suffix;
  }

}
