package tv.vlive.feature.comment.loader;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.naver.support.util.ListUtils;
import com.naver.vapp.model.v.comment.CommentApiResponseModel;
import com.naver.vapp.model.v.comment.CommentModel;
import com.naver.vapp.setting.VSettings;

import io.reactivex.Observable;

import java.util.List;

import tv.vlive.api.exception.CommentException;
import tv.vlive.feature.comment.CommentApi;
import tv.vlive.util.Logger;

/**
 * Loads comments for one objectId through CommentApi.
 */
public class CboxCommentLoader implements CommentLoader {
    private final Logger LOG = Logger.create(CboxCommentLoader.class);
    private final CommentApi api;
    private final String objectId;
    private String filter;
    private boolean celebFilterOn;
    private final boolean includeManagerComments;

    /**
     * "tv.vlive.FILTER_CELEB" is not sent as a filter; it turns on the celeb flag instead. Any
     * other non-empty value becomes the server filter. Null or empty clears both.
     */
    @Override
    public CommentLoader setFilter(String filter) {
        celebFilterOn = false;
        this.filter = null;
        if( !TextUtils.isEmpty(filter) ) {
            if( "tv.vlive.FILTER_CELEB".equals(filter) ) {
                celebFilterOn = true;
            } else {
                this.filter = filter;
            }
        }
        return this;
    }

    @Override
    public String getFilter() {
        return celebFilterOn ? "tv.vlive.FILTER_CELEB" : filter;
    }

    public CboxCommentLoader(@NonNull Context context, @NonNull String objectId) {
        this(new CommentApi(context), objectId);
    }

    public CboxCommentLoader(@NonNull Context context, @NonNull String objectId, boolean includeManagerComments) {
        this(new CommentApi(context), objectId, includeManagerComments);
    }

    public CboxCommentLoader(@NonNull CommentApi api, @NonNull String objectId) {
        this(api, objectId, false);
    }

    public CboxCommentLoader(@NonNull CommentApi api, @NonNull String objectId, boolean includeManagerComments) {
        this.api = api;
        this.objectId = objectId;
        this.includeManagerComments = includeManagerComments;
        LOG.setPrefix("ID(" + objectId + ") ");
    }

    @Override
    public Observable<Result> loadPage(long pageNo, int size) {
        // Any non-empty server filter is treated as the user's own comments. Manager comments are
        // merged only then, and only if this loader was built with includeManagerComments.
        boolean isMyComment = !TextUtils.isEmpty(filter);
        // pageNo goes into the commentNo argument of listComments.
        return api.listComments(objectId, pageNo, size, filter, VSettings.getLanguageCode(), celebFilterOn)
                .flatMap(model -> toCommentResult(model, isMyComment && includeManagerComments, true));
    }

    /**
     * Always EMPTY, so newer comments never come from this loader.
     */
    @Override
    public Observable<Result> loadNext(long commentId, int size) {
        // Dummy
        return Observable.just(CommentLoader.EMPTY);
    }

    @Override
    public Observable<Result> loadPrev(long commentId, int size) {
        boolean isMyComment = !TextUtils.isEmpty(filter);
        // Older comments are requested starting from commentId.
        return api.listNextComments(objectId, commentId, size, filter, VSettings.getLanguageCode(), celebFilterOn)
                .flatMap(model -> toCommentResult(model, isMyComment && includeManagerComments, false));
    }

    /**
     * A null model fails with Integer.MAX_VALUE, and a code other than 1000 fails with that code.
     * A missing result or list fails with 9999.
     */
    static Observable<Result> toCommentResult(CommentApiResponseModel model, boolean includeManagerComments, boolean forPage) {
        if( model == null ) {
            return Observable.error(new CommentException(Integer.MAX_VALUE));
        } else if( model.code.value != 1000 ) {
            return Observable.error(new CommentException(model.code.value));
        }
        else if( model.result == null || model.result.commentList == null ) {
            return Observable.error(new CommentException(9999));
        }
        int pageNo = 0;
        boolean hasMore;
        // Page requests that carry a page model use hasPrevious. Otherwise any non-empty list
        // means more, so paging ends only after one empty fetch.
        if( forPage && model.result.pageModel != null ) {
            pageNo = model.result.pageModel.page;
            hasMore = model.result.pageModel.hasPrevious();
        }else {
            hasMore = !ListUtils.isEmpty(model.result.commentList);
        }
        // Manager comments are flagged ignorePaging in place and merged with commentList, with
        // commentNo as the comparison for concatDistinct.
        List<CommentModel> results = model.result.managerCommentList != null && includeManagerComments
                ? ListUtils.concatDistinct(model.result.commentList, ListUtils.forEach(model.result.managerCommentList, it -> {
                    it.ignorePaging = true;
                }), (o1, o2) -> Long.compare(o1.commentNo, o2.commentNo))
                : model.result.commentList;
        return Observable.just(new Result(results, hasMore, pageNo));
    }
}
