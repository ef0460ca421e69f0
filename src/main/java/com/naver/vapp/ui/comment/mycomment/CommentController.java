package com.naver.vapp.ui.comment.mycomment;

import android.text.TextUtils;

import com.naver.support.util.ListUtils;
import com.naver.vapp.VApplication;
import com.naver.vapp.model.ModelResult;
import com.naver.vapp.model.v.comment.CommentApiResponseModel;
import com.naver.vapp.model.v.comment.CommentModel;
import com.naver.vapp.model.v.comment.TranslationApiResponseModelListener;
import com.naver.vapp.setting.VSettings;
import com.naver.vapp.ui.comment.ChannelChatCommentManager;
import com.naver.vapp.ui.common.model.PollingIntervalManager;
import com.naver.vapp.utils.LogManager;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import java.util.List;

import tv.vlive.feature.comment.CommentApi;

public class CommentController {
    private static final boolean debugLog = false;
    private String channelId;

    private boolean channelPlus = false;

    private CommentApi commentApi;
    private String keyword;

    public CommentController(String channelId) {
        this(channelId, false);
    }

    public void setKeyword(String keyword) {
        // An empty keyword is stored as null so later empty checks treat both the same.
        this.keyword = TextUtils.isEmpty(keyword) ? null : keyword;
    }

    public Object requestPreviousComments(long lastNo, int size,
                                          PollingIntervalManager manager, final ChannelChatCommentManager.CommentCallback callback) {
        if(callback == null) {
            return null;
        }

        String keyword = this.keyword;
        boolean channelPlus = this.channelPlus;
        return commentApi.listNextCommentsTranslated(channelId, lastNo, size, keyword, VSettings.getLanguageCode(), channelPlus, isChannelPlus())
                .doOnNext(manager::checkResult)
                .subscribe((CommentApiResponseModel model) -> {
                    List<CommentModel> out = extractComments(model);
                    // For previous pages, "has more" means the page returned any comments; a
                    // missing result also counts as more.
                    boolean hasMore = model.result == null || !ListUtils.isEmpty(model.result.commentList);
                    // Reads the page model only when the response is not an error and carries a
                    // result.
                    int totalCount = !model.isError() && model.result != null && model.result.pageModel != null ? model.result.pageModel.totalRows : 0;
                    callback.onResult(ModelResult.S_OK, out, hasMore, totalCount);
                }, (throwable) -> {
                    ModelResult result = ModelResult.E_FAIL;
                    result.setErrorResponse(throwable.getMessage());
                    callback.onResult(result, null, false, 0);
                });
    }

    public CommentController(String channelId, boolean channelPlus) {
        this.channelId = channelId;
        this.channelPlus = channelPlus;
        commentApi = new CommentApi(VApplication.getAppContext());
    }

    private List<CommentModel> extractComments(CommentApiResponseModel model) {
        if(model == null || model.isError() || model.result == null) {
            return null;
        }

        // Without a keyword only regular comments are returned; with one, manager comments are
        // merged in, deduplicated and ordered by comment number.
        if(TextUtils.isEmpty(keyword)) {
            return model.result.commentList;
        } else {
            boolean hasContent = !ListUtils.isEmpty(model.result.commentList);
            return ListUtils.concatDistinct(model.result.commentList,
                    ListUtils.forEach(model.result.managerCommentList, manager -> { manager.ignorePaging = hasContent; }),
                    (c1, c2) -> Long.compare(c1.commentNo, c2.commentNo));
        }
    }

    public Object requestComments(long lastNo, final int size,
                                final PollingIntervalManager manager, final ChannelChatCommentManager.CommentCallback callback) {
        if(callback == null) {
            return null;
        }

        return commentApi.listCommentsTranslated(channelId, lastNo, size, keyword, VSettings.getLanguageCode(), channelPlus, isChannelPlus())
                .doOnNext(manager::checkResult)
                .subscribe((CommentApiResponseModel model) -> {

                    List<CommentModel> out = extractComments(model);
                    // Here "has more" comes from the server's page model rather than from whether
                    // the page was empty.
                    boolean hasMore = model != null && !model.isError() && model.result.pageModel != null ? model.result.pageModel.hasPrevious() : false;
                    if(!TextUtils.isEmpty(keyword)) {
                        // 1개라도 등록된 메니저코멘트가 있는 경우에만
                        // 페이징을 무시한다.
                        if (model != null && model.result != null &&
                                !ListUtils.isEmpty(model.result.managerCommentList)) {
                            // Any manager comment forces "has more" so paging continues past them.
                            hasMore = true;
                        }
                    }

                    int totalCount = model != null && !model.isError() && model.result.pageModel != null ? model.result.pageModel.totalRows : 0;
                    callback.onResult(ModelResult.S_OK, out, hasMore, totalCount);
                }, (throwable) -> {
                    // The shared E_FAIL constant gets its message set, so the message is visible
                    // to every holder of that constant.
                    ModelResult result = ModelResult.E_FAIL;
                    result.setErrorResponse(throwable.getMessage());
                    callback.onResult(result, null, false, 0);
                });
    }

    private static void logFilteredPaging(CommentModel comment) throws Exception {
        LogManager.verbose("FILTER", (comment.ignorePaging ? "-" : " ")
                + " #" + comment.commentNo + " " + comment.getContents());
    }

    private static void logFiltered(CommentModel comment) throws Exception {
        LogManager.verbose("FILTER", (comment.ignorePaging ? "-" : " ")
                + " #" + comment.commentNo + " " + comment.getContents());

    }

    public Object requestTranslation(long commentNo, String languageFrom, String languageTo, TranslationApiResponseModelListener listener) {
        if (listener == null) {
            return null;
        }
        // Only translation is moved to io and back to the main thread; the comment requests
        // subscribe on their callers' schedulers.
        return commentApi.translateComment(channelId, commentNo, languageFrom, languageTo)
                .subscribeOn(RxSchedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(
                    translationApiResponseModel -> {
                        listener.onLoadModel(ModelResult.S_OK, translationApiResponseModel);
                    },
                    throwable -> {
                        listener.onLoadModel(ModelResult.E_FAIL, null);
                    }
                );
    }
    private boolean isChannelPlus() {
        return channelPlus;
    }
}
