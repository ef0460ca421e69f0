package com.peldatia.vfan.feature.board.detail;

import android.text.TextUtils;

public enum EventType {
    DEFAULT,
    COMMENT_MENTIONED_BY_CELEB,
    COMMENT;

    /**
     * Only "commentfromceleb" maps to a specific type, and any other value, including null, gives
     * DEFAULT. COMMENT is never returned here.
     */
    public static EventType parse(final String value) {
        if (TextUtils.equals("commentfromceleb", value)) {
            return COMMENT_MENTIONED_BY_CELEB;
        }
        return DEFAULT;
    }
}
