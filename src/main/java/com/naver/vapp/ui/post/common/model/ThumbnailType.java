package com.naver.vapp.ui.post.common.model;

/**
 * ORIGIN carries an empty value, unlike the other types.
 */
public enum ThumbnailType {
    PHOTO_MEDIUM("e640"),
    PHOTO_LARGE("e1920"),
    SQUARE_SMALL("s320"),
    SQUARE_MEDIUM("s640"),
    ORIGIN("");

    private String type;

    ThumbnailType(String param) {
        type = param;
    }

    public String value() {
        return type;
    }
}
