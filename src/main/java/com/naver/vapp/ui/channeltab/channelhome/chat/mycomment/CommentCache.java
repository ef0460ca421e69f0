package com.naver.vapp.ui.channeltab.channelhome.chat.mycomment;

import com.naver.vapp.model.comment.CommentModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Handle for one cached comment list keyed by vNumber and chatObjectId; all data lives in the
 * database.
 */
public class CommentCache {
    private long createdMs;
    private String vNumber;
    private String chatObjectId;
    private CommentDBWrapper dbWrapper;
    /**
     * -1 means the count is unknown and must be read from the database on the next call.
     */
    private int count = -1;

    public CommentCache(long createdMs, String vNumber, String chatObjectId, CommentDBWrapper ref) {
        this.createdMs = createdMs;
        this.dbWrapper = ref;
        this.vNumber = vNumber;
        this.chatObjectId = chatObjectId;
    }

    public long getCreatedMs() {
        return createdMs;
    }

    public void addComment(CommentModel comment) {
        if (comment == null) {
            return;
        }
        dbWrapper.addComment(vNumber, chatObjectId, comment);
        // Any change resets the cached count so the next getCommentCount reads it again.
        count = -1;
    }

    public List<CommentModel> getComments(long lastCommentNo, int pageSize) {
        List<CommentModel> comments = dbWrapper.queryComments(vNumber, chatObjectId, lastCommentNo, pageSize);
        // The wrapper returns null on no rows or error; callers always get a list.
        if (comments == null) {
            return new ArrayList<CommentModel>();
        }
        return comments;
    }

    public int getCommentCount() {
        if (this.count == -1) {
            this.count = dbWrapper.getTotalCount(vNumber, chatObjectId);
        }
        return this.count;
    }

    public void removeComment(long commentNo) {
        this.dbWrapper.removeComment(vNumber, chatObjectId, commentNo);
        this.count = -1;
    }
}
