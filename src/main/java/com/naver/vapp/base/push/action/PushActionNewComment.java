package com.naver.vapp.base.push.action;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.naver.vapp.base.scheme.host.NewComment;
import com.naver.vapp.model.vfan.post.ContentType;
import com.naver.vapp.shared.push.PushMessage;
import com.naver.vapp.shared.util.EnumUtils;

import org.jetbrains.annotations.NotNull;

/**
 * Handles comment pushes. isLikeComment comes from the caller, not from the payload.
 */
public class PushActionNewComment extends PushAction {

    private String postId;
    private String commentId;
    private String imageUrl;
    private boolean isLikeComment;
    private String parentCommentId;
    private ContentType contentType;

    public PushActionNewComment(PushMessage message, boolean isLikeComment){
        super(message);
        postId = message.getString("postIdV2");
        commentId = message.getString("commentIdV2");
        imageUrl = message.getString("imageUrl");
        parentCommentId = message.getString("parentCommentIdV2");
        // An unknown or absent contentType falls back to POST, so contentType is never null in
        // getScheme.
        contentType = EnumUtils.getEnumIgnoreCaseOrDefault(ContentType.class, message.getString("contentType"), ContentType.POST);
        this.isLikeComment = isLikeComment;
    }

    @Override
    public boolean canExecute(){
        // Both ids are required. parentCommentId may be null and is passed through as is.
        return !TextUtils.isEmpty(postId) && !TextUtils.isEmpty(commentId);
    }

    @NotNull
    @Override
    public String getScheme(){
        return NewComment.Scheme.build(postId, commentId, contentType.name(), parentCommentId, isLikeComment);
    }

    @Override
    public int getNotificationId(){
        // Keyed by comment, so each comment gets its own notification, and a repeat push for the
        // same comment replaces it.
        return commentId.hashCode();
    }

    @Nullable
    @Override
    public String getImageUrl(){
        return imageUrl;
    }
}
