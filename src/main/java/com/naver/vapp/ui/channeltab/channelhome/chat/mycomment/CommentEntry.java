package com.naver.vapp.ui.channeltab.channelhome.chat.mycomment;

import com.naver.vapp.model.comment.CommentModel;

import java.util.Comparator;

/**
 * Column names and comparators shared by the comment cache tables.
 */
public class CommentEntry {
    public static final String ID_COLUMN = "_id";
    public static final String COMMENT_ID_COLUMN = "comment_id";
    public static final String COMMENT_RAW_COLUMN = "comment_raw";
    public static final String V_NO_COLUMN = "v_no";
    public static final String OBJECT_ID_COLUMN = "object_id";
    public static final String UPDATE_MS_COLUMN = "update_ms";

    /**
     * Nulls sort last; non-null comments sort by comment number, smallest first.
     */
    public static final Comparator COMMENT_NO_ASC = (Comparator<CommentModel>) (o1, o2) -> {
        if (o1 == null && o2 == null) {
            return 0;
        } else if (o1 != null && o2 == null) {
            return -1;
        } else if (o1 == null) {
            return 1;
        }
        return Long.compare(o1.getCommentNo(), o2.getCommentNo());
    };

    /**
     * Same null handling as COMMENT_NO_ASC, but larger comment numbers come first.
     */
    public static final Comparator COMMENT_NO_DESC = (Comparator<CommentModel>) (o1, o2) -> {
        if (o1 == null && o2 == null) {
            return 0;
        } else if (o1 != null && o2 == null) {
            return -1;
        } else if (o1 == null) {
            return 1;
        }
        return Long.compare(o2.getCommentNo(), o1.getCommentNo());
    };
}
