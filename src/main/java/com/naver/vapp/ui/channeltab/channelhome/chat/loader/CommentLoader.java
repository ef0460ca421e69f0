package com.naver.vapp.ui.channeltab.channelhome.chat.loader;

import androidx.annotation.NonNull;

import com.naver.vapp.base.extension.CommentModelExKt;
import com.naver.vapp.model.comment.CommentModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Source of comment pages navigated by comment number (prev/next) or page number.
 */
public interface CommentLoader {

    String CELEB_FILTER = "tv.vlive.FILTER_CELEB";

    /**
     * Empty result with no more data; its page number is Integer.MAX_VALUE.
     */
    Result EMPTY_RESULT = new Result(Collections.emptyList(), false, Integer.MAX_VALUE);

    CommentLoader setFilter(String filter);

    Observable<Result> loadPrev(long commentNo, int size);

    Observable<Result> loadNext(long commentNo, int size);

    Observable<Result> loadPage(long pageNo, int size);

    String getFilter();

    public class Result {

        @NonNull
        public final List<CommentModel> comments;

        public final boolean hasMore;

        public final long pageNo;

        public Result(@NonNull List<CommentModel> comments, boolean hasMore) {
            this(comments, hasMore, 0);
        }

        /**
         * The list is copied and sorted ascending by comment number, so the first is the oldest
         * and the last the newest.
         */
        public Result(@NonNull List<CommentModel> comments, boolean hasMore, long pageNo) {
            this.comments = new ArrayList<>(comments);
            this.hasMore = hasMore;
            this.pageNo = pageNo;

            Collections.sort(this.comments, (lhs, rhs) -> Long.compare(lhs.getCommentNo(), rhs.getCommentNo()));
        }

        public CommentModel getFirstComment() {
            if (comments.isEmpty()) {
                return null;
            }
            return comments.get(0);
        }

        public CommentModel getLastComment() {
            if (comments.isEmpty()) {
                return null;
            }
            return comments.get(comments.size() - 1);
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Result: total=").append(comments.size()).append(", hasMore=").append(hasMore).append(", pageNo=").append(pageNo).append('\n');
            for (CommentModel comment : comments) {
                sb.append('\t').append(CommentModelExKt.toDebugString(comment, true)).append('\n');
            }
            return sb.toString();
        }
    }

    /**
     * Base loader that forwards to an optional delegate; with none set, loads fail with
     * UnsupportedOperationException and the filter set here is returned.
     */
    abstract class Adapter implements CommentLoader {

        private CommentLoader delegate;

        private String filter;

        @Override
        public CommentLoader setFilter(String filter) {
            if (delegate != null) {
                delegate.setFilter(filter);
            }
            this.filter = filter;
            return this;
        }

        @Override
        public Observable<Result> loadPrev(long commentNo, int size) {
            if (delegate != null) {
                return delegate.loadPrev(commentNo, size);
            }
            return Observable.error(new UnsupportedOperationException());
        }

        @Override
        public Observable<Result> loadNext(long commentNo, int size) {
            if (delegate != null) {
                return delegate.loadNext(commentNo, size);
            }
            return Observable.error(new UnsupportedOperationException());
        }

        @Override
        public Observable<Result> loadPage(long pageNo, int size) {
            if (delegate != null) {
                return delegate.loadPage(pageNo, size);
            }
            return Observable.error(new UnsupportedOperationException());
        }

        public void setDelegate(CommentLoader loader) {
            this.delegate = loader;
        }

        @Override
        public String getFilter() {
            if (delegate != null) {
                return delegate.getFilter();
            }
            return filter;
        }
    }
}
