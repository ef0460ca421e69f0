package com.naver.vapp.ui.comment.mycomment;

import android.content.Context;

import com.naver.vapp.model.v.comment.CommentModel;

import java.util.List;

/**
 * CommentCache Helper. Use to create/access Comment Cache.
 */

public class CommentCacheHelper {
    private CommentDBWrapper dbWrapper;

    private CommentCacheHelper(Context context) {
        dbWrapper = new CommentDBWrapper(context);
    }

    /**
     * Double-checked lazy singleton; volatile is needed so other threads see a fully constructed
     * instance.
     */
    private volatile static CommentCacheHelper instance = null;
    static public CommentCacheHelper getInstance(Context context) {
        if(instance == null) {
            synchronized (CommentCacheHelper.class) {
                if(instance == null) {
                    // The first caller's context is kept by the database wrapper for the life of
                    // the process.
                    instance = new CommentCacheHelper(context);
                }
            }
        }
        return instance;
    }

    public CommentCache getCache(String channelCode, String cacheKey) {
        // Either key being null yields null rather than a cache.
        if (channelCode == null || cacheKey == null) {
            return null;
        }

        return dbWrapper.getCommentCache(channelCode, cacheKey);
    }

    public CommentCache createCache(String channelCode, String cacheKey, List<CommentModel> models) {
        if (channelCode == null || cacheKey == null) {
            return null;
        }

        return dbWrapper.openCommentCache(channelCode, cacheKey, models);
    }
}
