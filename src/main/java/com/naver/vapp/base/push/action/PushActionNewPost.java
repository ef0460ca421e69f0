package com.naver.vapp.base.push.action;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.naver.vapp.base.scheme.host.NewPost;
import com.naver.vapp.shared.push.PushMessage;

import org.jetbrains.annotations.NotNull;

public class PushActionNewPost extends PushAction {

    private String postId;
    private String imageUrl;

    public PushActionNewPost(PushMessage message){
        super(message);
        // The V2 key is the one read here.
        postId = message.getString("postIdV2");
        imageUrl = message.getString("imageUrl");
    }

    @Override
    public boolean canExecute(){
        // The image URL is optional. Only postId is required.
        return !TextUtils.isEmpty(postId);
    }

    @NotNull
    @Override
    public String getScheme(){
        return NewPost.Scheme.build(postId);
    }

    @Override
    public int getNotificationId(){
        // Posts share the hash space with PushActionView, which also uses postId.hashCode(), so
        // both kinds for one post map to the same id.
        return postId.hashCode();
    }


    @Nullable
    @Override
    public String getImageUrl(){
        return imageUrl;
    }
}
