package com.naver.vapp.ui.channeltab.writing.service;

/**
 * Each type has a numeric value, used for lookup, and a purpose string.
 */
public enum PostingType {
    CREATE_POST(0, "create"),
    UPDATE_POST(1, "update");

    PostingType(int type, String purpose) {
        this.type = type;
        this.purpose = purpose;
    }

    private int type;
    private String purpose;

    public String getPurpose() {
        return purpose;
    }

    public int getValue() {
        return type;
    }

    /**
     * Looks up a type by its numeric value; an unknown value throws IllegalArgumentException.
     */
    public static PostingType valueOf(int type) {
        for (PostingType p : PostingType.values()) {
            if (p.getValue() == type) {
                return p;
            }
        }

        throw new IllegalArgumentException(PostingType.class.getSimpleName() + "[Invalid Code : " + type + "]");
    }
}
