package com.naver.vapp.ui.post.common.model;

import java.util.Locale;

public enum PostItemType {
    TEXT,
    PHOTO,
    VIDEO,
    UNKNOWN;

    /**
     * Matches lowercase names exactly ("photo" gives PHOTO); "Photo" or null give UNKNOWN.
     */
    public static PostItemType parse(String data) {
        for (PostItemType type : PostItemType.values()) {
            if (type.name().toLowerCase(Locale.ROOT).equals(data)) return type;
        }
        return UNKNOWN;
    }
}
