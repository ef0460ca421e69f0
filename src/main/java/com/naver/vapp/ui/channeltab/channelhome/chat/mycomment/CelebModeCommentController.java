package com.naver.vapp.ui.channeltab.channelhome.chat.mycomment;

import androidx.annotation.NonNull;

import com.naver.vapp.model.comment.CommentModel;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.ui.channeltab.channelhome.chat.etc.ChannelChatCommentManager;
import com.naver.vapp.ui.channeltab.channelhome.chat.etc.PollingIntervalManager;
import com.naver.vapp.ui.channeltab.channelhome.chat.loader.CommentLoader;

import java.util.Collections;
import java.util.List;

/**
 * Combines celeb comments from CommentController (celebMode true) with the user's own comments
 * from MyCommentController into one page. When commentLoader is set, its result is passed straight
 * through without merging.
 */
public class CelebModeCommentController {
    private static final String logTag = CelebModeCommentController.class.getSimpleName();
    public static final boolean debugEnabled = false;
    private MyCommentController myCommentController;
    private CommentController commentController;
    private CommentLoader commentLoader;

    public CelebModeCommentController(String chatObjectId) {
        myCommentController = new MyCommentController(chatObjectId);
        commentController = new CommentController(chatObjectId, true);
    }

    /**
     * Collects both results for one page request. The first mergeComments adopts its list as is.
     * Later ones add only comments whose commentNo is not already present, then re-sort.
     */
    public class MergeCommentModel {
        public long lastCommentNo;
        public int pageSize;
        public PollingIntervalManager intervalManager;
        public ChannelChatCommentManager.CommentCallback callback;
        private List<CommentModel> comments;
        private boolean hasPrevious;
        private int totalCount;

        public MergeCommentModel(long lastCommentNo,
                                 int pageSize,
                                 PollingIntervalManager intervalManager,
                                 ChannelChatCommentManager.CommentCallback callback) {
            this.lastCommentNo = lastCommentNo;
            this.pageSize = pageSize;
            this.intervalManager = intervalManager;
            this.callback = callback;
        }

        public void mergeComments(@NonNull List<CommentModel> commentModelList, boolean hasPrevious, int totalCount) {
            if (this.comments == null) {
                // Stored by reference, and later merges add to it, so the first list must accept
                // add().
                this.comments = commentModelList;
                this.hasPrevious = hasPrevious;
                this.totalCount = totalCount;
            } else {
                int size = commentModelList.size();
                if (size > 0) {
                    // Linear duplicate scan costing n × m comparisons. A comment returned by both
                    // sources is kept once, taken from the earlier list.
                    for (CommentModel other : commentModelList) {
                        boolean isSame = false;
                        for (CommentModel c : comments) {
                            if (c.getCommentNo() == other.getCommentNo()) {
                                isSame = true;
                                break;
                            }
                        }
                        if (!isSame) {
                            comments.add(other);
                        }
                    }
                }
                Collections.sort(comments, CommentEntry.COMMENT_NO_ASC);
                // Takes the larger count, not the sum: 120 and 5 give 120. hasPrevious becomes
                // true if either source had older items.
                this.totalCount = (this.totalCount > totalCount) ? this.totalCount : totalCount;
                this.hasPrevious = this.hasPrevious || hasPrevious;
            }
        }

        public List<CommentModel> getComments() {
            // Returns at most pageSize items as a subList view of the merged list. Anything beyond
            // that is signalled through hasMore.
            if (comments.size() > pageSize) {
                return comments.subList(comments.size() - pageSize, comments.size());
            }
            return comments;
        }

        /**
         * Example: pageSize 30 with 35 merged comments gives 30 items and hasMore true, even when
         * neither source reported previous items.
         */
        public boolean hasMore() {
            return comments.size() > pageSize || hasPrevious;
        }

        public int getTotalCount(MergeCommentModel me) {
            return me.totalCount;
        }

        @Override
        public String toString() {
            String log = "mergedList:" + (getComments() != null ? getComments().size() : null);
            log += " hasPrev:" + hasMore() + " total:" + getTotalCount(MergeCommentModel.this);
            return log;
        }
    }

    public void addComment(CommentModel comment) {
        myCommentController.addComment(comment);
    }

    public void removeComment(long commentNo) {
        myCommentController.removeComment(commentNo);
    }

    /**
     * Without a loader, the celeb comments are fetched first and the user's own second. The
     * callback fires once, after both, with the merged page.
     */
    public Object requestCommentList(final int lastCommentNo,
                                     int pageSize,
                                     final PollingIntervalManager intervalManager,
                                     final ChannelChatCommentManager.CommentCallback callback) {
        LogManager.debug(logTag, "requestCommentList lastNo:" + lastCommentNo + " size:" + pageSize);

        if (commentLoader != null) {
            return commentLoader.loadPage(lastCommentNo, pageSize)
                          .subscribe(
                                  (result) -> callback.onCommentsLoaded(true, result.comments, result.hasMore, 0),
                                  (error) -> callback.onCommentsLoaded(false, null, false, 0));
        } else {
            MergeCommentModel mergeModel = new MergeCommentModel(lastCommentNo, pageSize, intervalManager, callback);
            return commentController.requestComments(lastCommentNo, pageSize, intervalManager,
                    new ChannelChatCommentManager.CommentCallback() {
                        @Override public void onCommentsLoaded(boolean result,
                                                               List<CommentModel> commentModelList,
                                                               boolean hasPrevious,
                                                               int totalCount) {
                            if (result) {
                                // An empty first page (lastCommentNo <= 0) is returned at once
                                // with hasPrevious false, and the user's own comments are not
                                // requested.
                                if (commentModelList.size() == 0 && lastCommentNo <= 0) {
                                    LogManager.debug(logTag, "requestCommentList result:no celeb comment");
                                    callback.onCommentsLoaded(result, commentModelList, false, totalCount);
                                    return;
                                } else {
                                    mergeModel.mergeComments(commentModelList, hasPrevious, totalCount);
                                }
                                // Requests the user's comments with the same lastCommentNo and
                                // pageSize, so both lists cover one page.
                                requestMyCommentList(CelebModeCommentController.this, mergeModel);
                            } else {
                                LogManager.debug(logTag, "requestCommentList error");
                                // A failed celeb request fails the whole page and skips the
                                // own-comment request.
                                callback.onCommentsLoaded(result, null, false, 0);
                            }
                        }
                    });
        }
    }

    private void requestMyCommentListInternal(final MergeCommentModel mergeModel) {
        LogManager.debug(logTag, "requestMyCommentListInternal lastNo:" + mergeModel.lastCommentNo + " size:" + mergeModel.pageSize);
        myCommentController.loadComments(mergeModel.lastCommentNo, mergeModel.pageSize, mergeModel.intervalManager,
                new ChannelChatCommentManager.CommentCallback() {
                    @Override public void onCommentsLoaded(boolean result, List<CommentModel> commentModelList, boolean hasPrevious, int totalCount) {
                        // A failed own-comment request does not fail the page. Success is still
                        // reported with the celeb comments merged earlier.
                        if (result) {
                            mergeModel.mergeComments(commentModelList, hasPrevious, totalCount);
                        }
                        LogManager.debug(logTag, "requestMyCommentListInternal result:" + mergeModel.toString());
                        mergeModel.callback.onCommentsLoaded(true, mergeModel.getComments(), mergeModel.hasMore(), mergeModel.getTotalCount(mergeModel));
                    }
                });
    }

    public Object requestPreviousCommentList(long lastCommentNo,
                                             int pageSize,
                                             final PollingIntervalManager intervalManager,
                                             final ChannelChatCommentManager.CommentCallback callback) {
        LogManager.debug(logTag, "requestPreviousCommentList lastNo:" + lastCommentNo + " size:" + pageSize);

        if (commentLoader != null) {
            return commentLoader.loadPrev(lastCommentNo, pageSize)
                           .subscribe(
                                   (result) -> callback.onCommentsLoaded(true, result.comments, result.hasMore, 0),
                                   (error) -> callback.onCommentsLoaded(false, null, false, 0));
        } else {
            MergeCommentModel mergeModel = new MergeCommentModel(lastCommentNo, pageSize, intervalManager, callback);
            // Older pages go through requestNextComments. Unlike the first page, an empty result
            // is still merged and followed by the own-comment request.
            return commentController.requestNextComments(lastCommentNo, pageSize, intervalManager,
                    new ChannelChatCommentManager.CommentCallback() {
                        @Override public void onCommentsLoaded(boolean result, List<CommentModel> commentModelList, boolean hasPrevious, int totalCount) {
                            if (result) {
                                mergeModel.mergeComments(commentModelList, hasPrevious, totalCount);
                                requestMyCommentList(CelebModeCommentController.this, mergeModel);
                            } else {
                                LogManager.debug(logTag, "requestPreviousCommentList onFetch:null");
                                callback.onCommentsLoaded(result, null, false, 0);
                            }
                        }
                    });
        }
    }

    public static String getLogTag() {
        return logTag;
    }

    public static void requestMyCommentList(CelebModeCommentController controller, MergeCommentModel model) {
        controller.requestMyCommentListInternal(model);
    }
}
