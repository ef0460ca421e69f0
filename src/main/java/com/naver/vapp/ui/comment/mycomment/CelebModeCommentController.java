package com.naver.vapp.ui.comment.mycomment;

import com.naver.vapp.model.ModelResult;
import com.naver.vapp.model.v.comment.CommentModel;
import com.naver.vapp.ui.comment.ChannelChatCommentManager;
import com.naver.vapp.ui.common.model.PollingIntervalManager;
import com.naver.vapp.utils.LogManager;

import java.util.Collections;
import java.util.List;

import tv.vlive.feature.comment.loader.CommentLoader;

/**
 * Comment Controller for CelebMode. Merges the user's own comments into the fetched comment list.
 */

public class CelebModeCommentController {
    private static final String TAG = "CelebModeCommentController";

    private MyCommentController myCommentController;
    private CommentController commentController;
    private CommentLoader loader;

    public static final boolean debug = false;

    public CelebModeCommentController(String channelId) {
        myCommentController = new MyCommentController(channelId);
        commentController = new CommentController(channelId, true);
    }

    /**
     * With a loader set, its page result goes straight to the callback with total count 0;
     * otherwise server comments are fetched first and then merged with the locally cached own
     * comments.
     */
    public Object requestPreviousComments(final long lastNo, final int size, final PollingIntervalManager manager, final ChannelChatCommentManager.CommentCallback callback) {
        LogManager.debug(TAG, "requestPreviousCommentList lastNo:" + lastNo + " size:" + size);
        if(loader != null) {
            return loader.loadPrev(lastNo, size).subscribe(r -> callback.onResult(ModelResult.S_OK, r.comments, r.hasMore, 0),
                    e -> callback.onResult(ModelResult.E_FAIL, null, false, 0));
        } else {
            // The merge holder keeps the request arguments so the own-comment query uses the same
            // lastNo and size.
            final MergeCommentModel merged = new MergeCommentModel(lastNo, size, manager, callback);
            return commentController.requestPreviousComments(lastNo, size, manager, new ChannelChatCommentManager.CommentCallback() {
                @Override
                public void onResult(ModelResult result, List<CommentModel> out, boolean hasPrevious, int totalCount) {
                    if (result.isSuccess()) {
                        merged.merge(out, hasPrevious, totalCount);
                        requestMyComments(merged);
                    } else {
                        LogManager.debug(TAG, "requestPreviousCommentList onFetch:" + null);
                        callback.onResult(result, null, false, 0);
                    }
                }
            });
        }
    }

    public Object requestComments(final long lastNo, final int size, final PollingIntervalManager manager, final ChannelChatCommentManager.CommentCallback callback) {
        LogManager.debug(TAG, "requestCommentList lastNo:" + lastNo + " size:" + size);
        if(loader != null) {
            return loader.loadPage(lastNo, size).subscribe(r -> callback.onResult(ModelResult.S_OK, r.comments, r.hasMore, 0),
                    e -> callback.onResult(ModelResult.E_FAIL, null, false, 0));
        } else {
            final MergeCommentModel merged = new MergeCommentModel(lastNo, size, manager, callback);
            return commentController.requestComments(lastNo, size, manager, new ChannelChatCommentManager.CommentCallback() {
                @Override
                public void onResult(ModelResult result, List<CommentModel> out, boolean hasPrevious, int totalCount) {
                    if (result.isSuccess()) {
                        // An empty first page skips the own-comment merge, so cached own comments
                        // are not shown when the server has none.
                        if (out.size() == 0 && lastNo <= 0) {
                            LogManager.debug(TAG, "requestCommentList result:no celeb comment");
                            callback.onResult(ModelResult.S_OK, out, false, totalCount);
                            return;
                        }
                        merged.merge(out, hasPrevious, totalCount);
                        requestMyComments(merged);
                    } else {
                        LogManager.debug(TAG, "requestCommentList error");
                        callback.onResult(result, null, false, 0);
                    }
                }
            });
        }
    }

    public void saveMyComment(CommentModel comment) {
        myCommentController.cacheComment(comment);
    }

    public void deleteMyComment(long commentNo) {
        myCommentController.removeComment(commentNo);
    }

    private void requestMyComments(final MergeCommentModel merged) {
        LogManager.debug(TAG, "requestMyCommentListInternal lastNo:" + merged.lastNo + " size:" + merged.size);
        myCommentController.loadComments(merged.lastNo, merged.size, merged.manager, new ChannelChatCommentManager.CommentCallback() {
            @Override
            public void onResult(ModelResult result, List<CommentModel> out, boolean hasPrevious, int totalCount) {
                if (result.isSuccess()) {
                    merged.merge(out, hasPrevious, totalCount);
                }
                LogManager.debug(TAG, "requestMyCommentListInternal result:" + merged.toString());
                // Always reports success: a failed own-comment load still delivers the server
                // comments already merged.
                merged.callback.onResult(ModelResult.S_OK, merged.getComments(), merged.hasPrevious(), merged.totalCount);
            }
        });
    }

    /**
     * Accumulates server and own comments for one request, deduplicated by comment number and
     * sorted descending, trimmed to the requested size.
     */
    private class MergeCommentModel {
        public long lastNo;
        public int size;
        public PollingIntervalManager manager;
        public ChannelChatCommentManager.CommentCallback callback;

        private List<CommentModel> comments;
        private boolean hasMore;
        private int totalCount;

        public MergeCommentModel(long lastNo, int size, PollingIntervalManager manager, ChannelChatCommentManager.CommentCallback callback) {
            this.lastNo = lastNo;
            this.size = size;
            this.manager = manager;
            this.callback = callback;
        }

        public boolean hasPrevious() {
            // More than size merged comments means the trimmed list has older items still to show,
            // even if neither source reported more.
            return comments.size() > size || hasMore;
        }

        @Override
        public String toString() {
            String s = "mergedList:" + (getComments() != null ? getComments().size() : null);
            s += " hasPrev:" + hasPrevious();
            s += " total:" + totalCount;

            return s;
        }

        public void merge(List<CommentModel> out, boolean hasPrevious, int totalCount) {
            if (comments == null) {
                // The first list is stored as-is, not copied, and later merges add to it.
                comments = out;
                hasMore = hasPrevious;
                this.totalCount = totalCount;
                return;
            }

            if (out.size() > 0) {
                for (CommentModel comment : out) {
                    boolean exists = false;
                    for (CommentModel original : comments) {
                        // Deduplication is by commentNo only and is O(n·m), acceptable for
                        // page-sized lists.
                        if (original.commentNo == comment.commentNo) {
                            exists = true;
                            break;
                        }
                    }
                    if (!exists) {
                        comments.add(comment);
                    }
                }
            }

            Collections.sort(comments, CommentEntry.DESCENDING_BY_NO);

            // Keeps the larger total of the two sources rather than their sum.
            this.totalCount = this.totalCount > totalCount ? this.totalCount : totalCount;
            this.hasMore = this.hasMore || hasPrevious;
        }

        public List<CommentModel> getComments() {
            if (comments.size() > size) {
                // Returns a subList view backed by the merged list, not a copy.
                return comments.subList(0, size);
            } else {
                return comments;
            }
        }
    }
}
