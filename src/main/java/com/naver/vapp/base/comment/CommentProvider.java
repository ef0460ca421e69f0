package com.naver.vapp.base.comment;

import com.naver.vapp.model.comment.CommentModel;
import com.naver.vapp.model.comment.TranslationModel;

import io.reactivex.Observable;

import java.util.List;

public interface CommentProvider {
    String MY_FILTER = "comment-my";
    String CELEB_FILTER = "comment-celeb";

    void setFilter(String filter);

    Observable<Long> getTotalRowsObservable();

    Observable<Long> deleteComment(long commentNo);

    boolean hasRights();

    Observable<List<CommentModel>> getNextComments(long startCommentId, int count);

    Observable<CommentModel> createComment(CommentModel comment);

    Observable<Long> reportComment(long commentNo);

    long getChannelSeq();

    String getFilter();

    String getId();

    long getVideoSeq();

    Observable<List<CommentModel>> getComments(int pageNo, int count);

    Observable<TranslationModel> translateComment(long commentNo, String sourceLanguage);

    Observable<List<CommentModel>> getCommentsAfter(final long commentNo, final int count);

    boolean isChatOnChannel();

    /**
     * Null-object wrapper: without a delegate, reads return empty streams, -1 or null, and writes
     * fail with UnsupportedOperationException.
     */
    class Adapter implements CommentProvider {
        private final CommentProvider delegate;
        /**
         * Kept so getFilter still returns the last filter when there is no delegate; with a
         * delegate the delegate's value wins, which may be normalized.
         */
        private String cachedFilter;

        public Adapter() {
            this(null);
        }

        public Adapter(CommentProvider delegate) {
            this.delegate = delegate;
        }

        @Override
        public void setFilter(String filter) {
            cachedFilter = filter;
            if (delegate != null) {
                delegate.setFilter(filter);
            }
        }

        @Override
        public Observable<Long> getTotalRowsObservable() {
            if (delegate != null) {
                return delegate.getTotalRowsObservable();
            }
            return Observable.empty();
        }

        @Override
        public Observable<Long> deleteComment(long commentNo) {
            if (delegate != null) {
                return delegate.deleteComment(commentNo);
            }
            return Observable.error(new UnsupportedOperationException());
        }

        @Override
        public boolean hasRights() {
            // False without a delegate, so no rights are ever granted by default.
            return delegate != null && delegate.hasRights();
        }

        @Override
        public Observable<List<CommentModel>> getNextComments(long startCommentId, int count) {
            if (delegate != null) {
                return delegate.getNextComments(startCommentId, count);
            }
            return Observable.empty();
        }

        @Override
        public Observable<CommentModel> createComment(CommentModel comment) {
            if (delegate != null) {
                return delegate.createComment(comment);
            }
            return Observable.error(new UnsupportedOperationException());
        }

        @Override
        public Observable<Long> reportComment(long commentNo) {
            if (delegate != null) {
                return delegate.reportComment(commentNo);
            }
            return Observable.error(new UnsupportedOperationException());
        }

        @Override
        public long getChannelSeq() {
            // -1 marks the absence of a delegate for both sequence getters.
            return delegate != null ? delegate.getChannelSeq() : -1;
        }

        @Override
        public String getFilter() {
            return (delegate != null) ? delegate.getFilter() : cachedFilter;
        }

        @Override
        public String getId() {
            return (delegate != null) ? delegate.getId() : null;
        }

        @Override
        public long getVideoSeq() {
            return (delegate != null) ? delegate.getVideoSeq() : -1;
        }

        @Override
        public Observable<List<CommentModel>> getComments(int pageNo, int count) {
            if (delegate != null) {
                return delegate.getComments(pageNo, count);
            }
            return Observable.empty();
        }

        @Override
        public Observable<TranslationModel> translateComment(long commentNo, String sourceLanguage) {
            if (delegate != null) {
                return delegate.translateComment(commentNo, sourceLanguage);
            }
            return Observable.error(new UnsupportedOperationException());
        }

        @Override
        public Observable<List<CommentModel>> getCommentsAfter(long commentNo, int count) {
            if (delegate != null) {
                return delegate.getCommentsAfter(commentNo, count);
            }
            return Observable.empty();
        }

        @Override
        public boolean isChatOnChannel() {
            return delegate != null && delegate.isChatOnChannel();
        }
    }
}
