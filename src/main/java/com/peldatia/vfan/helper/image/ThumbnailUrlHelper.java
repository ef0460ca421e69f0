package com.peldatia.vfan.helper.image;

/**
 * Thumbnail URL 변환 기능을 제공
 */
public class ThumbnailUrlHelper {
  private static final String TYPE_QUERY = "?type=";

  /**
   * Thumbnail 타입에 해당하는 URL을 반환한다.
   */
  public static String getThumbnailUrl(String url, ThumbnailType thumbnailType) {
    if (url == null || url.length() <= 0) {
      return "";
    }

    // Only values starting with "http" get the query. Other strings are returned as is.
    if (!url.startsWith("http")) {
      return url;
    }

    if (thumbnailType == null || thumbnailType == ThumbnailType.ORIGIN) {
      return url;
    }

    // This always appends with "?". A URL that already has a query string gets a second "?".
    return url.concat(TYPE_QUERY).concat(thumbnailType != null ? thumbnailType.getSuffix() : "");
  }
}
