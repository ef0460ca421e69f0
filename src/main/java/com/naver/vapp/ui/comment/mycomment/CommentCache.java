package com.naver.vapp.ui.comment.mycomment;

import com.naver.vapp.model.v.comment.CommentModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Comment Cache. Use for My Comment feature.
 */

public class CommentCache {
    private CommentDBWrapper dbWrapper;
    private String cacheKey;
    private String cacheGroup;
    private long ownerNo;
    /**
     * -1 marks the count as unknown; any add or remove resets it so the next read queries the
     * database again.
     */
    private int cachedCount = -1;

    public CommentCache(long ownerNo, String cacheGroup, String cacheKey, CommentDBWrapper wrapper) {
        this.ownerNo = ownerNo;
        this.dbWrapper = wrapper;
        this.cacheGroup = cacheGroup;
        this.cacheKey = cacheKey;
    }

    public void addComment(CommentModel entry) {
        if (entry == null) {
            return;
        }

        dbWrapper.addComment(cacheGroup, cacheKey, entry);
        cachedCount = -1;
    }

    public long getOwnerNo() {
        return ownerNo;
    }

    public List<CommentModel> loadComments(long loadFrom, int limit) {
        List<CommentModel> out = dbWrapper.queryComments(cacheGroup, cacheKey, loadFrom, limit);
        // Callers always get a list; a null query result becomes an empty list.
        return out == null ? new ArrayList<>() : out;
    }

    public int getCommentCount() {
        if (cachedCount == -1) {
            cachedCount = dbWrapper.queryCommentTotalCount(cacheGroup, cacheKey);
        }

        return cachedCount;
    }

    public void removeComment(long commentNo) {
        dbWrapper.removeCommentByCommentNo(cacheGroup, cacheKey, commentNo);
        cachedCount = -1;
    }
}
