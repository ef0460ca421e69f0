package com.naver.vapp.ui.comment.mycomment;

import com.naver.vapp.VApplication;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.model.ModelResult;
import com.naver.vapp.model.v.comment.CommentApiResponseModel;
import com.naver.vapp.model.v.comment.CommentModel;
import com.naver.vapp.ui.comment.ChannelChatCommentManager;
import com.naver.vapp.ui.common.model.PollingIntervalManager;
import com.naver.vapp.utils.LogManager;

import java.util.List;

import tv.vlive.feature.comment.CommentApi;

/**
 * The user's own comments in one chat, for CelebModeCommentController. They are fetched from the
 * server once and then served page by page from the local CommentCache, where new own comments
 * are added and deleted ones removed.
 */
public class MyCommentController {
    private static final String TAG = "MyCommentController";

    private final String chatObjectId;
    private CommentCache commentCache;

    public MyCommentController(String chatObjectId) {
        this.chatObjectId = chatObjectId;
        // Keyed by the logged-in user and this chat, so another user's list is never served.
        commentCache = CommentCacheHelper.getInstance(VApplication.getAppContext()).getCache(LoginManager.getUserId(), chatObjectId);
    }

    public void cacheComment(CommentModel comment) {
        // Without a cache the comment arrives with the next server fetch.
        if (commentCache != null) {
            commentCache.addComment(comment);
        }
    }

    public void removeComment(long commentNo) {
        if (commentCache != null) {
            commentCache.removeComment(commentNo);
        }
    }

    /**
     * Comments older than lastNo (0 or less: the newest), at most size of them. One extra item is
     * read to tell whether more pages exist.
     */
    public void loadComments(final long lastNo, final int size, final PollingIntervalManager manager,
                             final ChannelChatCommentManager.CommentCallback callback) {
        if (callback == null) {
            return;
        }
        if (commentCache == null) {
            requestMyComments(lastNo, size, manager, callback);
            return;
        }
        List<CommentModel> comments = commentCache.loadComments(lastNo, size + 1);
        boolean hasMore = comments.size() > size;
        callback.onResult(ModelResult.S_OK, hasMore ? comments.subList(0, size) : comments, hasMore, commentCache.getCommentCount());
    }

    private void requestMyComments(final long lastNo, final int size, final PollingIntervalManager manager,
                                   final ChannelChatCommentManager.CommentCallback callback) {
        new CommentApi(VApplication.getAppContext())
                .listMyComments(chatObjectId, 0, size)
                .subscribe((CommentApiResponseModel model) -> {
                    if (manager != null) {
                        manager.checkResult(model);
                    }
                    if (model == null || model.isError() || model.result == null) {
                        callback.onResult(ModelResult.E_FAIL, null, false, 0);
                        return;
                    }
                    commentCache = CommentCacheHelper.getInstance(VApplication.getAppContext())
                            .createCache(LoginManager.getUserId(), chatObjectId, model.result.commentList);
                    // A cache that could not be saved is reported as a failure; loading again
                    // would only repeat the request.
                    if (commentCache != null) {
                        loadComments(lastNo, size, manager, callback);
                    } else {
                        callback.onResult(ModelResult.E_FAIL, null, false, 0);
                    }
                }, throwable -> {
                    LogManager.error(TAG, "requestMyComments error", throwable);
                    callback.onResult(ModelResult.E_FAIL, null, false, 0);
                });
    }
}
