package com.naver.vapp.ui.channeltab.channelhome.chat.mycomment;

import android.annotation.SuppressLint;

import com.naver.vapp.VApplication;
import com.naver.vapp.model.comment.CommentModel;
import com.naver.vapp.model.comment.CommentResultModel;
import com.naver.vapp.shared.V;
import com.naver.vapp.shared.api.VApi;
import com.naver.vapp.shared.api.conninfo.ConnInfoManager;
import com.naver.vapp.shared.api.wrapper.CommentApi;
import com.naver.vapp.shared.manager.LoginManager;
import com.naver.vapp.shared.rx.RxSchedulers;
import com.naver.vapp.ui.channeltab.channelhome.chat.etc.ChannelChatCommentManager;
import com.naver.vapp.ui.channeltab.channelhome.chat.etc.PollingIntervalManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves the current user's own comments for one chat. It reads from a local cache while one is
 * usable and otherwise fetches from the server.
 */
public class MyCommentController {
    private CommentCache commentCache;
    private String chatObjectId;

    public MyCommentController(String chatObjectId) {
        this.chatObjectId = chatObjectId;
        // The cache is keyed by the logged-in user id and this chat, so another user's list is
        // never served here. It may be null when nothing is stored.
        commentCache = CommentCacheHelper.getInstance(VApplication.getAppContext()).getCache(LoginManager.getUserId(), chatObjectId);

        if (commentCache != null) {
            long timestamp = commentCache.getCreatedMs();

            long currentTimeStamp = System.currentTimeMillis();
            // Drop a cache that is older than the server-configured sync interval
            if (currentTimeStamp - timestamp > ConnInfoManager.getInstance().getMyCommentListSyncInterval(V.getContext())) {
                // Clearing the cache makes the next loadComments go to the server.
                commentCache = null;
            }
        }
    }

    @SuppressLint("CheckResult")
    private void requestMyCommentList(final long commentNo, final int pageSize, final PollingIntervalManager intervalManager, final ChannelChatCommentManager.CommentCallback listener) {
        requestMyCommentPage(1, new ArrayList<>(), commentNo, pageSize, intervalManager, listener);
    }

    // Fetches page after page until one comes back short, so the cache is built from the full list.
    @SuppressLint("CheckResult")
    private void requestMyCommentPage(final int page, final List<CommentModel> collected, final long commentNo, final int pageSize, final PollingIntervalManager intervalManager, final ChannelChatCommentManager.CommentCallback listener) {
        CommentApi.from(V.getContext())
                .myList(chatObjectId, page, pageSize)
                .subscribeOn(RxSchedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(res -> {
                            List<CommentModel> pageList = res.isError() ? null : res.result.getCommentList();
                            if (pageList != null && !pageList.isEmpty() && pageList.size() >= pageSize) {
                                intervalManager.adjustInterval(res);
                                collected.addAll(pageList);
                                requestMyCommentPage(page + 1, collected, commentNo, pageSize, intervalManager, listener);
                            } else {
                                handleCommentResponse(intervalManager, commentNo, pageSize, listener, res, collected);
                            }
                        },
                        throwable -> listener.onCommentsLoaded(false, null, false, 0));
    }

    private void handleCommentResponse(final PollingIntervalManager intervalManager, final long commentNo, final int pageSize, final ChannelChatCommentManager.CommentCallback listener, VApi.CommentResponse res, final List<CommentModel> collected) throws Exception {
        // This runs before the error check, so the polling interval sees failed responses too.
        intervalManager.adjustInterval(res);

        if (res.isError()) {
            listener.onCommentsLoaded(false, null, false, 0);
        } else {
            List<CommentModel> commentList = ((CommentResultModel) res.result).getCommentList();
            if (commentList != null) {
                collected.addAll(commentList);
            }
            commentCache = CommentCacheHelper.getInstance(VApplication.getAppContext()).createCache(LoginManager.getUserId(), chatObjectId, collected);

            // If saving fails, report failure instead of calling loadComments. With a null cache,
            // loadComments would request again and loop.
            if (commentCache != null) {
                loadComments(commentNo, pageSize, intervalManager, listener);
            } else {
                listener.onCommentsLoaded(false, null, false, 0);
            }
        }
    }

    public void addComment(CommentModel comment) {
        // Without a cache, additions are ignored rather than starting a fetch.
        if (commentCache == null)
            return;

        commentCache.addComment(comment);
    }

    public void removeComment(long commentNo) {
        if (commentCache == null)
            return;

        commentCache.removeComment(commentNo);
    }

    public void loadComments(long cursorCommentNo, final int pageSize, PollingIntervalManager intervalManager,
                             ChannelChatCommentManager.CommentCallback listener) {
        if (commentCache == null) {
            requestMyCommentList(cursorCommentNo, pageSize, intervalManager, listener);
        } else {
            // One extra item is fetched to tell whether more pages exist
            List<CommentModel> comments = commentCache.getComments(cursorCommentNo, pageSize + 1);
            if (comments == null) {
                comments = new ArrayList<>();
            }
            // If pageSize is 20 and the cache returns 21, hasMore is true and only the first 20
            // are delivered. If it returns 20, hasMore is false. A null result counts as an empty
            // successful page.
            boolean hasMore = comments.size() > pageSize;
            listener.onCommentsLoaded(true, hasMore ? comments.subList(0, pageSize) : comments, hasMore, commentCache.getCommentCount());
        }
    }

}
