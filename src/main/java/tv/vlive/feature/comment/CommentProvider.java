package tv.vlive.feature.comment;

import com.naver.vapp.model.v.comment.CommentModel;
import com.naver.vapp.model.v.comment.TranslationModel;

import io.reactivex.Observable;

import java.util.List;

/**
 * Source of comments for one object as seen by the UI. TYPE_MY and TYPE_CELEB are the two provider
 * type keys.
 */
public interface CommentProvider {
    String TYPE_MY = "comment-my";
    String TYPE_CELEB = "comment-celeb";

    String getId();

    String getFilter();

    void setFilter(String filter);

    int getTotalCount();

    boolean isWritable();

    int getCount();

    boolean hasMore();

    boolean isLoading();

    boolean isCeleb();

    Observable<List<CommentModel>> getCommentsPage(int page, int pageNumber);

    Observable<CommentModel> writeComment(CommentModel model);

    Observable<Long> removeComment(long commentId);

    Observable<TranslationModel> translateComment(long commentId, String targetLanguageCode);

    Observable<List<CommentModel>> getNextComments(long priorId, int contentSize);

    Observable<Long> getNewerCommentNo(long commentNo);

    Observable<List<CommentModel>> getPrevComments(long commentId, int contentSize);

    Observable<Long> getLatestCommentNo();

    // The calls of the live chat (tv.vlive.ui.comment.ChatView and ChatFragment).

    /**
     * Whether comments written here carry the channel seq (a chat on the channel).
     */
    boolean usesChannelSeq();

    boolean isChannel();

    boolean isReportable();

    int getChannelSeq();

    int getVideoSeq();

    Observable<Long> observeCommentCount();

    Observable<Long> report(long commentNo);

    /**
     * Forwarding base. With a null delegate it acts as an empty provider: null id, -1 counts,
     * false flags, and empty streams for reads. Writes, removal, translation and getNewerCommentNo
     * fail with UnsupportedOperationException, while getLatestCommentNo only completes empty.
     * Subclasses override what they support.
     */
    class Adapter implements CommentProvider {
        private final CommentProvider delegate;
        /**
         * Kept locally so getFilter works without a delegate. When a delegate exists, its value is
         * returned instead.
         */
        private String filter;

        public Adapter() {
            this(null);
        }

        public Adapter(CommentProvider delegate) {
            this.delegate = delegate;
        }

        @Override
        public String getId() {
            return delegate != null ? delegate.getId() : null;
        }

        @Override
        public String getFilter() {
            return delegate != null ? delegate.getFilter() : filter;
        }

        @Override
        public void setFilter(String filter) {
            // Stored locally first, so the value survives even if the delegate is absent.
            this.filter = filter;
            if( delegate != null ) {
                delegate.setFilter(filter);
            }
        }

        @Override
        public int getTotalCount() {
            // -1 means unknown, distinct from a real count of zero.
            return delegate != null ? delegate.getTotalCount() : -1;
        }

        @Override
        public boolean isWritable() {
            return delegate != null && delegate.isWritable();
        }

        @Override
        public int getCount() {
            return delegate != null ? delegate.getCount() : -1;
        }

        @Override
        public boolean hasMore() {
            return delegate != null && delegate.hasMore();
        }

        @Override
        public boolean isLoading() {
            return delegate != null && delegate.isLoading();
        }

        @Override
        public boolean isCeleb() {
            return delegate != null && delegate.isCeleb();
        }

        @Override
        public Observable<List<CommentModel>> getCommentsPage(int page, int pageNumber) {
            return delegate != null ? delegate.getCommentsPage(page, pageNumber) : Observable.empty();
        }

        @Override
        public Observable<CommentModel> writeComment(CommentModel model) {
            return delegate != null ? delegate.writeComment(model) : Observable.error(new UnsupportedOperationException());
        }

        @Override
        public Observable<Long> removeComment(long commentId) {
            return delegate != null ? delegate.removeComment(commentId) : Observable.error(new UnsupportedOperationException());
        }

        @Override
        public Observable<TranslationModel> translateComment(long commentId, String targetLanguageCode) {
            return delegate != null ? delegate.translateComment(commentId, targetLanguageCode) : Observable.error(new UnsupportedOperationException());
        }

        @Override
        public Observable<List<CommentModel>> getNextComments(long priorId, int contentSize) {
            return delegate != null ? delegate.getNextComments(priorId, contentSize) : Observable.empty();
        }

        @Override
        public Observable<Long> getNewerCommentNo(long commentNo) {
            return delegate != null ? delegate.getNewerCommentNo(commentNo) : Observable.error(new UnsupportedOperationException());
        }

        @Override
        public Observable<List<CommentModel>> getPrevComments(long commentId, int contentSize) {
            return delegate != null ? delegate.getPrevComments(commentId, contentSize) : Observable.empty();
        }

        @Override
        public Observable<Long> getLatestCommentNo() {
            return delegate != null ? delegate.getLatestCommentNo() : Observable.empty();
        }

        @Override
        public boolean usesChannelSeq() {
            return delegate != null && delegate.usesChannelSeq();
        }

        @Override
        public boolean isChannel() {
            return delegate != null && delegate.isChannel();
        }

        @Override
        public boolean isReportable() {
            return delegate != null && delegate.isReportable();
        }

        @Override
        public int getChannelSeq() {
            return delegate != null ? delegate.getChannelSeq() : -1;
        }

        @Override
        public int getVideoSeq() {
            return delegate != null ? delegate.getVideoSeq() : -1;
        }

        @Override
        public Observable<Long> observeCommentCount() {
            return delegate != null ? delegate.observeCommentCount() : Observable.empty();
        }

        @Override
        public Observable<Long> report(long commentNo) {
            return delegate != null ? delegate.report(commentNo) : Observable.error(new UnsupportedOperationException());
        }
    }
}
