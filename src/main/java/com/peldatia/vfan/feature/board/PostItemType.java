package com.peldatia.vfan.feature.board;

public enum PostItemType {
    TEXT,
    PHOTO,
    VIDEO,
    UNKNOWN;

    /**
     * Matches the lowercase constant name exactly; null, other casing or unknown names yield
     * UNKNOWN.
     */
    public static PostItemType fromName(String name) {
        for (PostItemType value : PostItemType.values()) {
            if (value.name().toLowerCase().equals(name)) {
                return value;
            }
        }
        return UNKNOWN;
    }
}
