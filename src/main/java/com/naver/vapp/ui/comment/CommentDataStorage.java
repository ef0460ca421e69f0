package com.naver.vapp.ui.comment;

import android.util.LongSparseArray;

import com.naver.support.util.ListUtils;
import com.naver.vapp.model.conninfo.ConnInfoManager;
import com.naver.vapp.model.v.comment.CommentModel;
import com.naver.vapp.model.v.comment.CommentResultModel;
import com.naver.vapp.utils.LogManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import tv.vlive.util.Logger;

/**
 * Keeps server comments keyed and sorted by commentNo, comments added on the client, and an
 * overflow buffer of comments waiting to be shown.
 */
public class CommentDataStorage {

    private static final String TAG = "CommentDataStorage";
    private static final Logger logger = Logger.forTag(CommentDataStorage.class.getSimpleName());

    // 서버로부터 받은 Comment의 리스트
    private LongSparseArray<CommentModel> comments = new LongSparseArray<>();
    // 클리에서 추가한 Comment의 리스트
    private ArrayList<CommentModel> appendedComments = new CommentList();
    private LongSparseArray<CommentModel> overflowComments = new LongSparseArray<>();
    private List<CommentModel> unusedComments;

    private boolean hasMore;
    private long offset;
    private long cursorNo;
    private int maxSize;
    private Set<Integer> blockedUserSeqs = new HashSet<>();
    private boolean mineOnly;

    public CommentDataStorage() {
        maxSize = ConnInfoManager.INSTANCE.getPollingMaxCommentCount();
    }

    /**
     * 코맨트 저장
     */
    public int addComments(boolean isPolling, List<CommentModel> lstComments, boolean hasMore, int offset) {
        // An empty reply means nothing is left, so paging stops and the offset goes back to 0.
        if (lstComments == null || lstComments.size() == 0) {
            this.hasMore = false;
            this.offset = 0;
            return 0;
        }

        // hasMore is taken only from the first load; later batches do not change it.
        if (comments.size() == 0) {
            this.hasMore = hasMore;
        }

        this.offset = offset;

        removeBlockedComments(lstComments);

        // The cutoff is the newest number already held, taken from overflow first, so only newer
        // comments get through. For example, with 105 as the newest held, numbers 100 to 110 are
        // cut down to 106 to 110.
        long last = 0;
        if (overflowComments != null && overflowComments.size() > 0) {
            CommentModel overflow = overflowComments.valueAt(overflowComments.size() - 1);
            last = overflow.commentNo;
        } else if (comments != null && comments.size() > 0) {
            CommentModel comment = comments.valueAt(comments.size() - 1);
            last = comment.commentNo;
        }

        Iterator<CommentModel> iterator = lstComments.iterator();
        while (iterator.hasNext()) {
            CommentModel model = iterator.next();
            if (model.commentNo < last || comments.get(model.commentNo) != null
                    || overflowComments.get(model.commentNo) != null) {
                iterator.remove();
            }
        }
        // lstComments의 항목중 해당 번호와 일치되면 삭제하고 새로운 코맨트만 남김

        if (lstComments.size() == 0) {
            return 0;
        }

        // Polled comments go straight to the visible list; other comments wait in overflow until
        // flushOverflow moves them over.
        if (isPolling) {
            for (CommentModel itemModel : lstComments) {
                comments.put(itemModel.commentNo, itemModel);
            }
            return lstComments.size();
        } else {
            for (CommentModel comment : lstComments) {
                overflowComments.put(comment.commentNo, comment);
            }
            // This returns the size of the whole overflow buffer, not the number of comments just
            // added.
            return overflowComments.size();
        }

    }

    public ArrayList<CommentModel> getAllComments() {
        int totalSize = comments.size() + appendedComments.size();
        ArrayList<CommentModel> all = new ArrayList<>(totalSize);
        ListUtils.addAllValues(all, comments);
        if (appendedComments.size() > 0) {
            all.addAll(appendedComments);
        }
        return all;
    }

    /**
     * Returns the oldest comment that takes part in paging. If every comment ignores paging, the
     * oldest comment is used; if there are none, -1.
     */
    public long getPagingCommentNo() {
        if (comments == null) {
            return -1;
        }
        long lastCommentNo = -1;
        for (int i = 0; i < comments.size(); i++) {
            CommentModel comment = comments.valueAt(i);
            if (!comment.ignorePaging) {
                lastCommentNo = comment.commentNo;
                break;
            }
            if (lastCommentNo == -1) {
                lastCommentNo = comment.commentNo;
            }
        }
        return lastCommentNo;
    }

    public long getLatestCommentNo() {
        if (comments == null || comments.size() <= 0) {
            return -1;
        }
        CommentModel comment = comments.valueAt(comments.size() - 1);
        return comment.commentNo;
    }

    public long getCursorNo() {
        return cursorNo;
    }

    public long getTotalCount() {
        return offset + appendedComments.size();
    }

    public boolean hasMoreComments() {
        return hasMore;
    }

    public long increaseOffset() {
        return ++offset;
    }

    public boolean trimOldComments() {
        // Only the oldest comments, which sit at index 0 in the sorted array, are dropped, and
        // hasMore is then set so they can be loaded again by paging.
        if (comments.size() <= maxSize) {
            return false;
        }
        while (comments.size() > maxSize) {
            comments.removeAt(0);
            hasMore = true;
        }
        LogManager.debug(TAG, "removeOldComment");
        return true;
    }

    public void trimOverflow(int count) {
        if (overflowComments.size() > count) {
            while (overflowComments.size() > count) {
                // Overflow is trimmed from the newest end, so the oldest waiting comments are the
                // ones kept.
                overflowComments.removeAt(overflowComments.size() - 1);
            }
        }
    }

    public void removeComment(CommentModel comment) {
        if (comments.get(comment.commentNo) != null) {
            comments.remove(comment.commentNo);
        }
        appendedComments.remove(comment);
    }

    private void removeBlockedComments(List<CommentModel> lstComments) {
        if (lstComments == null || lstComments.size() == 0 || blockedUserSeqs.size() == 0) {
            return;
        }
        Iterator<CommentModel> iterator = lstComments.iterator();
        while (iterator.hasNext()) {
            CommentModel commentModel = iterator.next();
            if (blockedUserSeqs.contains(commentModel.writeUserSeq)) {
                iterator.remove();
            }
        }
    }

    public void addCommentResult(CommentResultModel result) {
        storeComments(result.commentList);
    }

    public void storeComments(List<CommentModel> comments) {
        removeBlockedComments(comments);
        if (ListUtils.isEmpty(comments)) {
            hasMore = false;
            return;
        }
        for (CommentModel comment : comments) {
            CommentModel existedComment = this.comments.get(comment.commentNo);
            // An entry that already takes part in paging is never replaced by a copy that ignores
            // paging.
            if (existedComment != null && !existedComment.ignorePaging && comment.ignorePaging) {
                // 기존에 페이징대상이였는데...처리 패스
                continue;
            }
            this.comments.put(comment.commentNo, comment);
        }
    }

    public void appendComment(CommentModel comment) {
        this.appendedComments.add(comment);
    }

    public void updateComment(CommentModel comment, boolean fromViewer) {
        // Comments without a server number yet (0 or below) are left as they are.
        if (comment.commentNo > 0) {
            comments.remove(comment.commentNo);
            // In mine-only mode a comment is put back only if it is from the viewer or is mine;
            // otherwise the update just removes it.
            if (mineOnly) {
                if (fromViewer || comment.mine) {
                    this.comments.put(comment.commentNo, comment);
                }
            } else {
                comments.put(comment.commentNo, comment);
            }
            appendedComments.remove(comment);
            overflowComments.remove(comment.commentNo);
        }
    }

    public boolean flushOverflow(int amount, boolean shrink) {
        if (overflowComments.size() == 0) {
            return false;
        }
        // An amount of zero still flushes one comment.
        if (amount == 0) {
            amount = 1;
        }
        while (amount > 0 && overflowComments.size() > 0) {
            CommentModel comment = overflowComments.valueAt(0);
            overflowComments.removeAt(0);
            if (shrink) {
                // When shrinking, comments past maxSize are thrown away rather than trimmed, so
                // the older comments already shown stay.
                if (comments.size() < maxSize) {
                    comments.put(comment.commentNo, comment);
                }
            } else {
                comments.put(comment.commentNo, comment);
                trimOldComments();
            }
            amount--;
        }
        return true;
    }

    public void removeCommentsByUser(int writeUserSeq) {
        // A writeUserSeq of zero or below is not blocked for later batches, but its comments
        // already held are still removed.
        if (writeUserSeq > 0) {
            blockedUserSeqs.add(writeUserSeq);
        }
        List<CommentModel> temp = new ArrayList<>();
        for (CommentModel comment : ListUtils.toList(comments)) {
            if (writeUserSeq == comment.writeUserSeq) {
                temp.add(comment);
            }
        }
        for (CommentModel comment : temp) {
            comments.remove(comment.commentNo);
        }
    }

    public long decreaseOffset() {
        // The offset never goes below 0.
        if (--offset < 0) {
            offset = 0;
        }
        return offset;
    }

    public void setMineOnly(boolean mineOnly) {
        this.mineOnly = mineOnly;
    }

    public void setCursorNo(long cursorNo) {
        this.cursorNo = cursorNo;
    }

    /**
     * A list that keeps a HashSet next to it, so contains runs in constant time. Each change to
     * the list has to update the set as well.
     */
    private static class CommentList extends ArrayList<CommentModel> {
        private final Set<CommentModel> commentSet = new HashSet<>();

        @Override
        public boolean add(CommentModel object) {
            if (super.add(object)) {
                commentSet.add(object);
                return true;
            }
            return false;
        }

        @Override
        public boolean addAll(Collection<? extends CommentModel> collection) {
            if (super.addAll(collection)) {
                commentSet.addAll(collection);
                return true;
            }
            return false;
        }

        @Override
        public CommentModel set(int index, CommentModel model) {
            CommentModel prev = super.set(index, model);
            if (prev != null) {
                commentSet.remove(prev);
            }
            commentSet.add(model);
            return prev;
        }

        @Override
        public void clear() {
            super.clear();
            commentSet.clear();
        }

        @Override
        public boolean contains(Object o) {
            return commentSet.contains(o);
        }

        @Override
        protected void removeRange(int fromIndex, int toIndex) {
            super.removeRange(fromIndex, toIndex);
            // The set is rebuilt from the remaining entries, because the removed elements are not
            // known one by one.
            commentSet.clear();
            commentSet.addAll(this);
        }

        @Override
        public CommentModel remove(int index) {
            CommentModel removed = super.remove(index);
            if (removed != null) {
                commentSet.remove(removed);
            }
            return removed;
        }

        @Override
        public void add(int index, CommentModel element) {
            super.add(index, element);
            commentSet.add(element);
        }

        @Override
        public boolean addAll(int index, Collection<? extends CommentModel> collection) {
            if (super.addAll(index, collection)) {
                commentSet.addAll(collection);
                return true;
            }
            return false;
        }

        @Override
        public boolean remove(Object o) {
            boolean removed = super.remove(o);
            if (removed) {
                commentSet.remove(o);
            }
            return removed;
        }
    }
}
