package com.naver.vapp.ui.channeltab.channelhome.chat.etc;

import android.text.TextUtils;

import com.naver.vapp.model.comment.CommentModel;
import com.naver.vapp.model.comment.TranslationModel;
import com.naver.vapp.shared.V;
import com.naver.vapp.shared.api.VApi;
import com.naver.vapp.shared.api.conninfo.ConnInfoManager;
import com.naver.vapp.shared.api.wrapper.CommentApi;
import com.naver.vapp.shared.util.Logger;
import com.naver.vapp.ui.channeltab.channelhome.chat.loader.CommentLoader;
import com.naver.vapp.ui.channeltab.channelhome.chat.mycomment.CelebModeCommentController;
import com.naver.vapp.ui.channeltab.channelhome.chat.mycomment.CommentController;

import io.reactivex.Observable;

import java.util.List;

public class ChannelChatCommentManager {
    private static final Logger logger = Logger.forClass(ChannelChatCommentManager.class);

    private String chatObjectId;
    private String languageFilter;
    private boolean celebMode;

    private CommentApi commentApi;
    private CommentLoader commentLoader;

    private CommentController commentController;
    private CelebModeCommentController celebModeCommentController;

    /**
     * Both controllers are built up front for the same chat object id, so switching celeb mode
     * later never needs a new controller.
     */
    public ChannelChatCommentManager(String chatObjectId, boolean chatForCelebMode) {
        this.chatObjectId = chatObjectId;
        commentApi = CommentApi.from(V.getContext());
        commentController = new CommentController(chatObjectId);
        celebModeCommentController = new CelebModeCommentController(chatObjectId);

        celebMode = chatForCelebMode;
        init();
    }

    private void init() {
    }

    /**
     * A non-empty filter forces celeb mode off. A null or empty filter leaves the mode unchanged
     * but is still stored and passed on.
     */
    public void setLanguageFilter(String languageFilter) {
        this.languageFilter = languageFilter;

        if (! TextUtils.isEmpty(languageFilter)) {
            celebMode = false;
        }

        commentController.setLanguageFilter(this.languageFilter);
        init();
    }

    /**
     * Turning celeb mode on clears the filter, to empty here and to null in the controller.
     * Turning it off keeps whatever filter was stored.
     */
    public void setCelebMode(boolean isCelebMode) {
        celebMode = isCelebMode;
        if (celebMode) {
            languageFilter = "";
            commentController.setLanguageFilter(null);
        }

        init();
    }

    public String getLanguageFilter() {
        return languageFilter;
    }

    public boolean isCelebMode() {
        return celebMode;
    }

    public Observable<VApi.CommentResponse<TranslationModel>> translateComment(long commentNo, String lang, String translationLanguageCode) {
        return commentController.translateComment(commentNo, lang, translationLanguageCode);
    }

    public interface CommentCallback {
        void onCommentsLoaded(boolean fromUser, List<CommentModel> commentList, boolean hasPrevious, int totalCommentCount);
    }

    /**
     * Adds and removals go only to the celeb-mode controller, whatever the current mode.
     */
    public void addComment(CommentModel newComment) {
        celebModeCommentController.addComment(newComment);

    }

    public void removeComment(long commentNo) {
        celebModeCommentController.removeComment(commentNo);
    }

    /**
     * Celeb mode takes precedence. Otherwise the loader is used when set, else the plain
     * controller. The returned object depends on which path ran.
     */
    public Object requestLatestCommentList(int requestCount, PollingIntervalManager pollingIntervalManager, final CommentCallback callback) {
        if (celebMode) {
            return celebModeCommentController.requestCommentList(0, requestCount, pollingIntervalManager, callback);
        }

        if (commentLoader != null) {
            // Loader results always report fromUser true and a total count of 0. On error the
            // callback gets false and a null list.
            return commentLoader.loadPage(1L, requestCount).subscribe(it ->
                    callback.onCommentsLoaded(true, it.comments, it.hasMore, 0)
            , it -> {
            callback.onCommentsLoaded(false, null, false, 0);
            });

        } else {
            return commentController.requestComments(0, requestCount, pollingIntervalManager, callback);
        }
    }

    public Object requestPreviousCommentList(long lastCommentNo, PollingIntervalManager pollingIntervalManager, final CommentCallback callback) {
        // The page size is read from connection info on every call.
        int pageSize = ConnInfoManager.getInstance().getCommentListPageSize(V.getContext());

        logger.verbose("requestPreviousCommentList: lastCommentNo=" + lastCommentNo + ", pageSize=" + pageSize + ", filter=" + (celebMode ? "celeb" : languageFilter));
        if (celebMode) {
            return   celebModeCommentController.requestPreviousCommentList(lastCommentNo, pageSize, pollingIntervalManager, callback);
        }

        if (commentLoader != null) {
            return commentLoader.loadPrev(lastCommentNo, pageSize).subscribe(it ->
                            callback.onCommentsLoaded(true, it.comments, it.hasMore, 0)
                    , it -> {
                        callback.onCommentsLoaded(false, null, false, 0);
                    });

        } else {

            return commentController.requestNextComments(lastCommentNo, pageSize, pollingIntervalManager, callback);
        }
    }
}
