package com.naver.vapp.shared.comment;

import android.provider.BaseColumns;

import com.naver.vapp.model.comment.CommentModel;

import java.util.Comparator;

public class CommentEntry
{
    /**
     * 댓글 테이블 칼럼명
     */
    public static final String COLUMN_ID = BaseColumns._ID;
    public static final String COLUMN_V_NO = "v_no";
    public static final String COLUMN_OBJECT_ID = "object_id";
    public static final String COLUMN_COMMENT_ID = "comment_id";
    public static final String COLUMN_COMMENT_RAW = "comment_raw";
    public static final String COLUMN_UPDATE_MS = "update_ms";

    /**
     * Nulls sort after every non-null model in both comparators; only the commentNo order flips.
     */
    public static final Comparator COMMENT_NO_ASCENDING = (Comparator<CommentModel>) (left, right) -> {
            if (left == null && right == null) {
                return 0;
            } else if (left != null && right == null) {
                return -1;
            } else if (left == null) {
                return 1;
            } else {
                return Long.compare(left.getCommentNo(), right.getCommentNo());
            }
    };
    public static final Comparator COMMENT_NO_DESCENDING = (Comparator<CommentModel>) (left, right) -> {
            if (left == null && right == null) {
                return 0;
            } else if (left != null && right == null) {
                return -1;
            } else if (left == null) {
                return 1;
            } else {
                // Arguments swapped to reverse the order while keeping the null handling
                // identical.
                return Long.compare(right.getCommentNo(), left.getCommentNo());
            }
    };
}
