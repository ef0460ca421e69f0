package tv.vlive.feature.comment.loader;

import androidx.annotation.NonNull;

import com.naver.vapp.model.v.comment.CommentModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public interface CommentLoader {

    String FILTER_CELEB_KEY = "tv.vlive.FILTER_CELEB";

    /**
     * Shared empty result with hasMore false. Its pageNo of Integer.MAX_VALUE is the value it
     * always carries, never a real page number.
     */
    Result EMPTY = new Result(Collections.emptyList(), false, Integer.MAX_VALUE);

    Observable<Result> loadPage(long page, int limit);

    Observable<Result> loadPrev(long commentNo, int limit);

    Observable<Result> loadNext(long commentNo, int limit);

    CommentLoader setFilter(String filter);

    String getFilter();

    /**
     * Immutable-reference snapshot of one load. Comments are copied and held in ascending
     * commentNo order, so the first is the lowest number and the last the highest.
     */
    class Result {

        @NonNull
        public final List<CommentModel> comments;
        public final boolean hasMore;
        public final long pageNo;

        /**
         * Results built here report page 0.
         */
        Result(@NonNull List<CommentModel> comments, boolean hasMore) {
            this(comments, hasMore, 0);
        }

        Result(@NonNull List<CommentModel> comments, boolean hasMore, long pageNo) {
            this.comments = new ArrayList<>(comments);
            this.hasMore = hasMore;
            this.pageNo = pageNo;
            // Sorting the copy keeps getFirstComment and getLastComment meaningful whatever order
            // the source list used; the caller's list is never reordered.
            Collections.sort(this.comments, (c1, c2) -> Long.compare(c1.commentNo, c2.commentNo));
        }

        /**
         * Returns null on an empty result, so callers must check emptiness first.
         */
        public CommentModel getFirstComment() {
            return comments.isEmpty() ? null : comments.get(0);
        }

        public CommentModel getLastComment() {
            return comments.isEmpty() ? null : comments.get(comments.size() - 1);
        }

        @Override
        public String toString() {
            StringBuilder buf = new StringBuilder();
            buf.append("Result: total=").append(comments.size())
                    .append(", hasMore=").append(hasMore)
                    .append(", pageNo=").append(pageNo)
                    .append('\n');
            for (CommentModel comment : comments) {
                buf.append('\t').append(comment.toString(true)).append('\n');
            }
            return buf.toString();
        }
    }

    /**
     * Forwards every call to the delegate when one is set. Without one, loads emit
     * UnsupportedOperationException and the filter is held locally.
     */
    abstract class Adapter implements CommentLoader {
        private CommentLoader delegate;
        private String filter;

        protected void setDelegate(CommentLoader delegate) {
            this.delegate = delegate;
        }

        @Override
        public Observable<Result> loadPage(long page, int limit) {
            return delegate != null ? delegate.loadPage(page, limit) : Observable.error(new UnsupportedOperationException());
        }

        @Override
        public Observable<Result> loadPrev(long commentNo, int limit) {
            return delegate != null ? delegate.loadPrev(commentNo, limit) : Observable.error(new UnsupportedOperationException());
        }

        @Override
        public Observable<Result> loadNext(long commentNo, int limit) {
            return delegate != null ? delegate.loadNext(commentNo, limit) : Observable.error(new UnsupportedOperationException());
        }

        @Override
        public CommentLoader setFilter(String filter) {
            if (delegate != null) {
                delegate.setFilter(filter);
            }
            // The filter is stored even when forwarded, so it survives until a delegate is set;
            // once a delegate exists, getFilter reports the delegate's value instead.
            this.filter = filter;
            return this;
        }

        @Override
        public String getFilter() {
            return delegate != null ? delegate.getFilter() : filter;
        }
    }
}
