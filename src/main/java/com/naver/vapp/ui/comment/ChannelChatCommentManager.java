package com.naver.vapp.ui.comment;

import android.text.TextUtils;

import com.naver.vapp.model.ModelResult;
import com.naver.vapp.model.conninfo.ConnInfoManager;
import com.naver.vapp.model.v.comment.CommentModel;
import com.naver.vapp.model.v.comment.TranslationApiResponseModelListener;
import com.naver.vapp.ui.comment.mycomment.CelebModeCommentController;
import com.naver.vapp.ui.comment.mycomment.CommentController;
import com.naver.vapp.ui.common.model.PollingIntervalManager;

import java.util.List;

import com.naver.vapp.shared.V;
import tv.vlive.feature.comment.CommentApi;
import tv.vlive.feature.comment.loader.CommentLoader;
import tv.vlive.util.Logger;

/**
 * Picks one of three sources for chat comments: celeb mode, a comment loader when one is set, or
 * the keyword controller.
 */
public class ChannelChatCommentManager {

    private static final Logger logger = Logger.create(ChannelChatCommentManager.class);

    private String channelId;
    private boolean celebMode;
    private CommentApi commentApi;
    private CommentController commentController;
    private CelebModeCommentController celebCommentController;
    private String filterText;
    private CommentLoader commentLoader;

    public ChannelChatCommentManager(String channelId, boolean celebMode) {
        this.channelId = channelId;
        this.commentApi = new CommentApi(V.getContext());
        this.commentController = new CommentController(channelId);
        this.celebCommentController = new CelebModeCommentController(channelId);
        this.celebMode = celebMode;
        refresh();
    }

    private void refresh() {

    }

    public void addComment(CommentModel commentModel) {
        celebCommentController.saveMyComment(commentModel);
    }

    public boolean isCelebMode() {
        return this.celebMode;
    }

    public void setCommentNo(long commentNo) {
        celebCommentController.deleteMyComment(commentNo);
    }

    public void setCelebMode(boolean isOn) {
        this.celebMode = isOn;
        // Turning celeb mode on clears the keyword filter, because the two modes cannot both be
        // active.
        if (this.celebMode) {
            filterText = "";
            commentController.setKeyword(null);
        }
        refresh();
    }

    public String getFilter() {
        return filterText;
    }

    public void setFilter(String filter) {
        this.filterText = filter;
        // A non-empty filter turns celeb mode off, which is the reverse of the rule in
        // setCelebMode.
        if (!TextUtils.isEmpty(this.filterText)) {
            this.celebMode = false;
        }
        commentController.setKeyword(this.filterText);
        refresh();
    }

    public Object loadPreviousComments(long lastCommentNo, PollingIntervalManager pollingIntervalManager, CommentCallback callback) {
        int pageSize = ConnInfoManager.INSTANCE.getCommentListPageSize();
        logger.verbose("requestPreviousCommentList: lastCommentNo=" + lastCommentNo + ", pageSize=" + pageSize +
                ", filter=" + (celebMode ? "celeb" : filterText));
        if (celebMode) {
            return celebCommentController.requestPreviousComments(lastCommentNo, pageSize,
                    pollingIntervalManager, callback);
        } else if (commentLoader != null) {
            return commentLoader.loadPrev(lastCommentNo, pageSize)
                    .subscribe(result -> {
                            // The loader reports no total count, so 0 is passed.
                            callback.onResult(ModelResult.S_OK, result.comments, result.hasMore, 0);
                    }, error -> {
                            callback.onResult(ModelResult.E_FAIL, null, false, 0);
                    });
        } else {
            return commentController.requestPreviousComments(lastCommentNo, pageSize,
                    pollingIntervalManager, callback);
        }
    }

    public Object loadLatestComments(int pageSize, PollingIntervalManager pollingIntervalManager, CommentCallback callback) {
        if (celebMode) {
            return celebCommentController.requestComments(0L, pageSize, pollingIntervalManager, callback);
        } else if (commentLoader != null) {
            // Loading the latest comments starts from page 1 on the loader path and from comment 0
            // on the controller paths.
            return commentLoader.loadPage(1L, pageSize)
                    .subscribe(result -> {
                        callback.onResult(ModelResult.S_OK, result.comments, result.hasMore, 0);
                    }, error -> {
                        callback.onResult(ModelResult.E_FAIL, null, false, 0);
                    });
        } else {
            return commentController.requestComments(0L, pageSize, pollingIntervalManager, callback);
        }
    }

    public Object translateComment(long commentNo, String fromLang, String toLang,
                                   TranslationApiResponseModelListener listener) {
        return commentController.requestTranslation(commentNo, fromLang, toLang, listener);
    }

    public interface CommentCallback {
        void onResult(ModelResult resultCode, List<CommentModel> list, boolean hasMore, int totalCountOnServer);
    }
}
