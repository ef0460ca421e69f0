package com.naver.vapp.ui.comment.mycomment;

import com.naver.vapp.model.v.comment.CommentModel;

import java.util.Comparator;

/**
 * Column names of the own-comment cache table and the comment order used when merging lists.
 */
public class CommentEntry {
    public static final String ID_COLUMN = "_id";
    public static final String V_NO_COLUMN = "v_no";
    public static final String OBJECT_ID_COLUMN = "object_id";
    public static final String COMMENT_ID_COLUMN = "comment_id";
    /** Read back by CommentModel.createFromCursor. */
    public static final String COMMENT_RAW_COLUMN = "comment_raw";
    public static final String UPDATE_MS_COLUMN = "update_ms";

    /**
     * Larger comment numbers (newer comments) first; nulls last.
     */
    public static final Comparator<CommentModel> DESCENDING_BY_NO = (o1, o2) -> {
        if (o1 == null && o2 == null) {
            return 0;
        } else if (o1 == null) {
            return 1;
        } else if (o2 == null) {
            return -1;
        }
        return Long.compare(o2.commentNo, o1.commentNo);
    };
}
