package com.naver.vapp.model.store.sticker;

/**
 * What a sticker list is asked for: a channel or a video. The value is the name sent as the
 * "objectType" query parameter.
 */
public enum ObjectType {
    CHANNEL("CHANNEL"),
    VIDEO("VIDEO");

    private final String value;

    ObjectType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
