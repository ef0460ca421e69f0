package com.naver.vapp.ui.channeltab.channelhome.chat.loader;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.naver.vapp.model.comment.CommentModel;
import com.naver.vapp.model.comment.CommentPageModelKt;
import com.naver.vapp.model.comment.CommentResultModel;
import com.naver.vapp.shared.V;
import com.naver.vapp.shared.api.VApi;
import com.naver.vapp.shared.api.exception.VCommentApiException;
import com.naver.vapp.shared.api.wrapper.CommentApi;
import com.naver.vapp.shared.settings.VSettings;
import com.naver.vapp.shared.util.ListUtils;
import com.naver.vapp.shared.util.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.List;

/**
 * Loads comments for one board through the comment API; only older comments and pages are
 * supported, newer loads are always empty.
 */
public class CboxCommentLoader implements CommentLoader {

    private final Logger logger = Logger.forClass(CboxCommentLoader.class);

    private final CommentApi api;

    private final String boardId;

    private final boolean includeManagerComments;

    private String filter;

    private boolean celebOnly;

    public CboxCommentLoader(@NonNull Context context, @NonNull String boardId) {
        this(CommentApi.from(context), boardId);
    }

    public CboxCommentLoader(@NonNull Context context, @NonNull String boardId, boolean includeManagerComments) {
        this(CommentApi.from(context), boardId, includeManagerComments);
    }

    public CboxCommentLoader(@NonNull CommentApi api, @NonNull String boardId) {
        this(api, boardId, false);
    }

    public CboxCommentLoader(@NonNull CommentApi api, @NonNull String boardId, boolean includeManagerComments) {
        this.api = api;
        this.boardId = boardId;
        this.includeManagerComments = includeManagerComments;

        logger.setPrefix("ID(" + boardId + ") ");
    }

    /**
     * The celeb filter constant becomes a separate celebOnly flag instead of a text filter; empty
     * or null clears both.
     */
    @Override
    public CommentLoader setFilter(String filter) {
        celebOnly = false;
        this.filter = null;
        if (!TextUtils.isEmpty(filter)) {
            if (CELEB_FILTER.equals(filter)) {
                celebOnly = true;
            } else {
                this.filter = filter;
            }
        }
        return this;
    }

    @Override
    public Observable<Result> loadPrev(long commentNo, int size) {
        // Loading older comments goes through the API's nextList call.
        final boolean useFilter = !TextUtils.isEmpty(filter);
        return api.nextList(V.getContext(), boardId, commentNo, size, filter, VSettings.getTranslationLanguage(), celebOnly)
            .flatMap((result)-> mapNextResponse(useFilter, result));
    }

    @Override
    public Observable<Result> loadNext(long commentNo, int size) {
        return Observable.just(CommentLoader.EMPTY_RESULT);
    }

    @Override
    public Observable<Result> loadPage(long pageNo, int size) {
        final boolean useFilter = !TextUtils.isEmpty(filter);
        return api.list(V.getContext(), boardId, (int) pageNo, size, filter, VSettings.getTranslationLanguage(), celebOnly)
            .flatMap((result)-> mapPageResponse(useFilter, result));
    }

    private ObservableSource mapPageResponse(final boolean useFilter, VApi.CommentResponse response) throws Exception {
        // Manager comments are merged only while a text filter is set and the loader was built to
        // include them.
        return toResultObservable(response, useFilter && includeManagerComments, true);
    }

    private ObservableSource mapNextResponse(final boolean useFilter, VApi.CommentResponse response) throws Exception {
        return toResultObservable(response, useFilter && includeManagerComments, false);
    }

    @Override
    public String getFilter() {
        if (celebOnly) {
            return CommentLoader.CELEB_FILTER;
        }
        return filter;
    }

    /**
     * Turns an API response into a single Result or an error: null gives code Integer.MAX_VALUE, a
     * code other than 1000 passes that code, and a missing result gives 9999.
     */
    public static Observable<Result> toResultObservable(VApi.CommentResponse<CommentResultModel> response,
                                                        boolean includeManager, boolean pageMode) {
        if (response == null) {
            return Observable.error(new VCommentApiException(Integer.MAX_VALUE));
        }

        if (response.code != 1000) {
            return Observable.error(new VCommentApiException(response.code));
        }

        if (response.result == null) {
            return Observable.error(new VCommentApiException(9999));
        }

        boolean hasMore;
        long pageNo;
        // Without page info, hasMore only reflects whether this response had any comments.
        if (!pageMode || response.result.getPageModel() == null) {
            pageNo = 0;
            hasMore = !ListUtils.isEmptyOrNull(response.result.getCommentList());
        } else {
            pageNo = response.result.getPageModel().getPage();
            hasMore = CommentPageModelKt.hasPrevious(response.result.getPageModel());
        }

        List<CommentModel> comments;
        if (ListUtils.isEmptyOrNull(response.result.getManagerCommentList()) || !includeManager) {
            comments = response.result.getCommentList();
        } else {
            // Manager comments are flagged to ignore paging and merged with the regular ones in
            // comment number order.
            comments = ListUtils.union(
                response.result.getCommentList(),
                ListUtils.forEachSafe(response.result.getManagerCommentList(), it -> it.setIgnorePaging(true)),
                (o1, o2) -> Long.compare(o1.getCommentNo(), o2.getCommentNo())
            );
        }

        return Observable.just(new Result(comments, hasMore, pageNo));
    }
}
