package com.naver.vapp.ui.post.util;

import com.naver.vapp.ui.post.common.model.ThumbnailType;

/**
 * 대응되는 썸네일 코드가 있다면 사용하고, 없다면 원래 URL를 반환합니다.
 */
public class ThumbnailUrlHelper {
    private static final String queryPrefix = "?type=";

    /**
     * 대응되는 썸네일 코드가 있다면 사용하고, 없다면 원래 URL를 반환합니다.
     * URL이 비어 있으면 빈 문자열을 반환합니다.
     */
    public static String appendThumbnailType(String firstPath, ThumbnailType thumbnailType) {
        if (firstPath == null || firstPath.length() == 0) {
            return "";
        }

        if (thumbnailType == null || thumbnailType == ThumbnailType.ORIGIN) {
            return firstPath;
        }

        // Appends with "?type=", so a URL that already has a query string gets a second "?".
        // Example: "a.jpg" with value "w640" gives "a.jpg?type=w640".
        return firstPath.concat(queryPrefix).concat(thumbnailType.value());
    }
}
