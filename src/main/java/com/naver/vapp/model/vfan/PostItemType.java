package com.naver.vapp.model.vfan;

/**
 * The values TEXT, PHOTO, VIDEO and UNKNOWN are compared in lower case.
 */
public enum PostItemType {
    TEXT,
    PHOTO,
    VIDEO,
    UNKNOWN;

    /**
     * Matches only lower-case input exactly, so "Photo" or null gives UNKNOWN.
     */
    public static PostItemType parse(String value) {
        for (PostItemType type : values()) {
            if (type.name().toLowerCase().equals(value)) {
                return type;
            }
        }
        return PostItemType.UNKNOWN;
    }

}
