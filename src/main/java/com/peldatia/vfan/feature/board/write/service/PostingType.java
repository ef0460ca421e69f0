package com.peldatia.vfan.feature.board.write.service;

/**
 * Kind of posting; code is a numeric form and value a string form of each kind.
 */
public enum PostingType {

    CREATE_POST(0, "create"),
    UPDATE_POST(1, "update");

    private int code;
    private String value;

    PostingType(int code, String value) {
        this.code = code;
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public int getCode() {
        return code;
    }

    /**
     * Linear scan over the constants; an unknown code throws instead of returning null.
     */
    public static PostingType fromCode(int code) {
        PostingType[] types = PostingType.values();
        for (PostingType type : types) {
            if (type.getCode() == code) {
                return type;
            }
        }
        throw new IllegalArgumentException(PostingType.class.getSimpleName() + "[Invalid Code : " + code + "]");
    }

}
