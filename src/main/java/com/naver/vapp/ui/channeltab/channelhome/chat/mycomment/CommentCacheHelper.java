package com.naver.vapp.ui.channeltab.channelhome.chat.mycomment;

import android.content.Context;

import com.naver.vapp.model.comment.CommentModel;

import java.util.List;

/**
 * Process-wide singleton; only the first context passed is used to open the database.
 */
public class CommentCacheHelper {

    private CommentDBWrapper dbWrapper = null;
    private volatile static CommentCacheHelper instance;

    private CommentCacheHelper(Context context) {
        this.dbWrapper = new CommentDBWrapper(context);
    }

    /**
     * Double-checked locking, which the volatile field makes safe for the published instance.
     */
    public static CommentCacheHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (CommentCacheHelper.class) {
                if (instance == null) {
                    instance = new CommentCacheHelper(context);
                }
            }
        }
        return instance;
    }

    public CommentCache createCache(String vNumber, String chatObjectId, List<CommentModel> comments) {
        // Null ids give no cache instead of a table named from "null".
        if (vNumber == null || chatObjectId == null) {
            return null;
        }
        return dbWrapper.replaceCache(vNumber, chatObjectId, comments);
    }

    public CommentCache getCache (String vNumber, String chatObjectId) {
        if (vNumber == null || chatObjectId == null) {
            return null;
        }
        return dbWrapper.getCache(vNumber, chatObjectId);
    }
}
