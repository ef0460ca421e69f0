package com.naver.vapp.ui.channeltab.channelhome.chat.etc;

import android.util.LongSparseArray;

import com.naver.vapp.model.comment.CommentModel;
import com.naver.vapp.model.comment.CommentResultModel;
import com.naver.vapp.shared.api.conninfo.ConnInfoManager;
import com.naver.vapp.shared.extension.CommentModelExKt;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.shared.util.ListUtils;
import com.naver.vapp.shared.util.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Stores chat comments keyed by comment number: displayed ones, pending ones waiting to be
 * flushed, and ones appended locally. LongSparseArray keeps keys ascending, so index 0 holds the
 * lowest number and the last index the highest.
 */
public class CommentDataStorage {
    private static final Logger LOGGER = Logger.forTag(CommentDataStorage.class.getSimpleName());
    private static final String TAG = CommentDataStorage.class.getSimpleName();

    private LongSparseArray<CommentModel> displayComments = new LongSparseArray<>();

    private List<CommentModel> cachedComments;
    private LongSparseArray<CommentModel> pendingComments = new LongSparseArray<>();
    private ArrayList<CommentModel> appendedComments = new CommentList();
    private boolean hasPrevious;
    private long totalCount;

    private long firstCommentNo;
    private boolean celebMode;
    private Set<Integer> blockedUserSeqs = new HashSet<>();

    private int maxCommentCount;

    public CommentDataStorage() {
        maxCommentCount = ConnInfoManager.getInstance().getMaxCommentCount();
    }

    /**
     * Removes comments by blocked users in place, so the list passed in must be modifiable.
     */
    private void filterBlockedComments(List<CommentModel> commentList)
    {
        if (commentList == null || commentList.size() == 0 || blockedUserSeqs.size() == 0) {
            return;
        }


        Iterator<CommentModel> iter = commentList.iterator();
        while (iter.hasNext()) {
            CommentModel comment = iter.next();
            if (blockedUserSeqs.contains(comment.getWriteUserSeq())) {
                iter.remove();
            }
        }
    }

    /**
     * Non-positive seqs are not recorded as blocked, but matching displayed comments are still
     * removed. Pending and appended comments are left alone.
     */
    public void removeCommentsByUser(int userSeq)
    {
        if (userSeq > 0) {
            blockedUserSeqs.add(userSeq);
        }

        // Matches are collected first so the sparse array is not changed during the scan.
        List<CommentModel> removedComments = new ArrayList<>();
        for (CommentModel comment : ListUtils.fromLongSparseArray(displayComments)) {
            if (userSeq == comment.getWriteUserSeq()) {
                removedComments.add(comment);
            }
        }

        for (CommentModel comment: removedComments) {
            displayComments.remove(comment.getCommentNo());
        }
    }

    public void appendComment(CommentModel comment) {
        appendedComments.add(comment);
    }

    /**
     * Clamped at zero so repeated removals never make the count negative.
     */
    public long decrementTotalCount() {
        totalCount--;

        if (totalCount < 0) {
            totalCount = 0;
        }

        return totalCount;
    }

    /**
     * ArrayList that mirrors its items in a hash set so contains() is a hash lookup instead of a
     * scan. Every overridden mutator updates both.
     */
    public static class CommentList extends ArrayList<CommentModel> {
        private final Set<CommentModel> commentSet = new HashSet<CommentModel>();

        /**
         * Private, so only the outer class creates instances.
         */
        private CommentList() {
        }

        @Override
        public void add(int index, CommentModel comment) {
            super.add(index, comment);
            commentSet.add(comment);

        }

        @Override
        public boolean addAll(Collection<? extends CommentModel> c) {
            if (super.addAll(c)) {
                commentSet.addAll(c);
                return true;
            } else {
                return false;
            }
        }

        @Override
        public boolean add(CommentModel comment) {
            if (super.add(comment)) {
                commentSet.add(comment);
                return true;
            } else {
                return false;
            }
        }

        @Override
        public void clear() {
            super.clear();
            commentSet.clear();
        }

        @Override
        public boolean contains(Object object) {
            return commentSet.contains(object);
        }

        @Override
        public CommentModel remove(int index) {
            CommentModel comment = super.remove(index);
            if (comment != null) {
                commentSet.remove(comment);
            }

            return comment;
        }

        @Override
        public CommentModel set(int index, CommentModel comment) {
            CommentModel oldComment = super.set(index, comment);
            if (oldComment != null) {
                commentSet.remove(oldComment);
            }

            commentSet.add(comment);
            return oldComment;
        }

        /**
         * The set is rebuilt from the remaining items because the removed ones are not returned.
         */
        @Override
        public void removeRange(int fromIndex, int toIndex) {
            super.removeRange(fromIndex, toIndex);
            commentSet.clear();
            commentSet.addAll(this);
        }

        @Override
        public boolean remove(Object o) {
            if (super.remove(o)) {
                commentSet.remove(o);
                return true;
            }
            else {
                return false;
            }
        }

        @Override
        public boolean addAll(int index, Collection<? extends CommentModel> c) {
            if (super.addAll(index, c)) {
                commentSet.addAll(c);
                return true;
            }
            else {
                return false;
            }
        }
    }

    /**
     * Displayed comments come first in ascending number, then appended ones in insertion order.
     */
    public ArrayList<CommentModel> getAllComments()
    {
        int capacity = displayComments.size() +  appendedComments.size();
        ArrayList<CommentModel> comments = new ArrayList<>(capacity);
        ListUtils.appendLongSparseValues(comments, displayComments);

        if (appendedComments.size() > 0) {
            comments.addAll(appendedComments);
        }

        return comments;
    }


    /**
     * Returns the lowest-numbered comment that takes part in paging. If every comment ignores
     * paging, returns the lowest number overall. Returns -1 when nothing is displayed.
     */
    public long findFirstPagingCommentNo()
    {
        if (displayComments == null) {
            return -1;
        }

        long firstPagingCommentNo = -1;
        for (int i = 0; i < displayComments.size(); i++) {
            CommentModel model = displayComments.valueAt(i);
            if (!model.getIgnorePaging()) {
                return model.getCommentNo();
            }

            if (firstPagingCommentNo == -1) {
                firstPagingCommentNo = model.getCommentNo();
            }
        }

        return firstPagingCommentNo;
    }

    /**
     * Highest displayed comment number, or -1 when none.
     */
    public long getLastCommentNo()
    {
        return (displayComments != null && displayComments.size() > 0) ? displayComments.valueAt(displayComments.size() - 1).getCommentNo() : -1;
    }


    public long getFirstCommentNo()
    {
        return firstCommentNo;
    }

    /**
     * Locally appended comments are counted on top of the stored total.
     */
    public long getTotalCount() {
        return totalCount + appendedComments.size();
    }

    public boolean isHasPrevious() {
        return hasPrevious;
    }

    public long incrementTotalCount() {
        totalCount++;
        return totalCount;
    }

    public void removeComment(CommentModel comment) {
        if (displayComments.get(comment.getCommentNo()) != null) {
            displayComments.remove(comment.getCommentNo());
        }

        if (appendedComments.contains(comment)) {
            appendedComments.remove(comment);
        }
    }

    /**
     * Drops the lowest-numbered comments until at most maxCommentCount remain and marks that older
     * ones exist. For example, 105 displayed with a max of 100 drops the 5 oldest.
     */
    public boolean trimDisplayComments() {
        if (displayComments.size() <= maxCommentCount) {
            return false;
        }

        while (displayComments.size() > maxCommentCount) {
            displayComments.removeAt(0);
            hasPrevious = true;
        }

        LogManager.debug(TAG, "removeOldComment");
        return true;
    }

    public boolean hasPendingComments() {
        return pendingComments.size() > 0;
    }

    public void setCelebMode(boolean isCelebMode) {
        celebMode = isCelebMode;
    }

    public void setFirstCommentNo(long firstCommentNo) {
        this.firstCommentNo = firstCommentNo;
    }

    /**
     * Moves up to period pending comments into the display, lowest number first, and a period of 0
     * still moves one. While scrolling, a comment that does not fit under the max is dropped
     * instead of trimming older ones. Returns true whenever pending was non-empty.
     */
    public boolean flushPendingComments(int period, boolean isScrolling) {
        if (pendingComments.size() == 0) {
            return false;
        }

        if (period == 0) {
            period = 1;
        }


        while (period > 0 && pendingComments.size() > 0) {
            CommentModel comment = pendingComments.valueAt(0);
            pendingComments.removeAt(0);
            if (isScrolling) {
                if (displayComments.size() < maxCommentCount) {
                    displayComments.put(comment.getCommentNo(), comment);
                }
            } else {
                displayComments.put(comment.getCommentNo(), comment);
                trimDisplayComments();
            }

            period--;
        }

        return true;
    }

    /**
     * Keeps the lowest-numbered pending comments and drops the highest ones beyond the limit.
     */
    public void trimPendingComments(int maxPeriodComment) {
        if (pendingComments.size() > maxPeriodComment) {
            while (pendingComments.size() > maxPeriodComment) {
                pendingComments.removeAt(pendingComments.size() - 1);
            }
        }
    }

    /**
     * Null or empty input resets hasPrevious and the total. Returns how many were displayed on
     * first load, otherwise the size of the whole pending queue.
     */
    public int updateRecentComments(boolean isFirstLoading, List<CommentModel> recentCommentList, boolean hasPrevious, int totalCommentCount) {

        if (recentCommentList == null || recentCommentList.size() == 0) {
            this.hasPrevious = false;
            totalCount = 0;

            return 0;
        }


        // The server's hasPrevious is taken only while nothing is displayed, so later polls do not
        // overwrite paging state.
        if (displayComments.size() == 0) {
            this.hasPrevious = hasPrevious;
        }

        totalCount = totalCommentCount;
        filterBlockedComments(recentCommentList);

        // Pending is checked before display for the highest known number. With 120 as that number,
        // 118 is dropped, 120 is dropped as a duplicate and 121 is kept.
        long lastCommentNo = 0;
        if (pendingComments != null && pendingComments.size() > 0) {
            lastCommentNo = pendingComments.valueAt(pendingComments.size() - 1).getCommentNo();
        }
        else if (displayComments != null && displayComments.size() > 0) {
            lastCommentNo = displayComments.valueAt(displayComments.size() - 1).getCommentNo();
        }

        Iterator<CommentModel> commentIterator = recentCommentList.iterator();
        while (commentIterator.hasNext()) {
            CommentModel comment = commentIterator.next();

            // remove old comments that already display
            if (comment.getCommentNo() < lastCommentNo
                    || displayComments.get(comment.getCommentNo()) != null
                    || pendingComments.get(comment.getCommentNo()) != null) {
                commentIterator.remove();
            }
        }

        if (recentCommentList.size() == 0) {
            return 0;
        }

        // First load skips the pending queue and displays the comments at once.
        if (isFirstLoading) {
            for (CommentModel comment : recentCommentList) {
                displayComments.put(comment.getCommentNo(), comment);
            }

            return recentCommentList.size();
        } else {
            for (CommentModel comment : recentCommentList) {
                pendingComments.put(comment.getCommentNo(), comment);
            }

            return pendingComments.size();
        }
    }



    public void updateFromResult(CommentResultModel commentResult) {
        updateComments(commentResult.getCommentList());
    }

    /**
     * Input that is empty after filtering clears hasPrevious.
     */
    public void updateComments(List<CommentModel> recentComment) {
        filterBlockedComments(recentComment);

        if (ListUtils.isEmptyOrNull(recentComment)) {
            hasPrevious = false;

            return;
        }


        for (CommentModel comment : recentComment) {
            CommentModel prevComment = displayComments.get(comment.getCommentNo());
            if (prevComment != null) {
                // A copy that takes part in paging is not replaced by one that ignores paging.
                if (!prevComment.getIgnorePaging() && comment.getIgnorePaging()) {
                    continue;
                }
            }
            displayComments.put(comment.getCommentNo(), comment);
        }
    }

    /**
     * Comments without a positive number are ignored. In celeb mode the comment is displayed again
     * only for a celeb user or a celeb comment. In every case it leaves the appended and pending
     * sets.
     */
    public void updateComment(CommentModel comment, boolean isCelebUser) {
        if (comment.getCommentNo() > 0) {
            displayComments.remove(comment.getCommentNo());

            if (celebMode) {
                if (isCelebUser || CommentModelExKt.isCelebComment(comment)) {
                    displayComments.put(comment.getCommentNo(), comment);
                }
            } else {
                displayComments.put(comment.getCommentNo(), comment);
            }

            appendedComments.remove(comment);
            pendingComments.remove(comment.getCommentNo());
        }
    }
}
